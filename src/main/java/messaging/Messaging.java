package messaging;

/**
 * The messaging client's state; reading {@link #state} loads this class first.
 */
public class Messaging {
    public static int state;
}
