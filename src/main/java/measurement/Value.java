package measurement;

/**
 * A value of the expression language; {@link #UNDEFINED} stands for none.
 */
public class Value {
    public static final Value UNDEFINED = new Value();
}
