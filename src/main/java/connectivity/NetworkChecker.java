package connectivity;

/** Reading {@link #value} makes sure this class is loaded. */
public class NetworkChecker {
    public static int value;
}
