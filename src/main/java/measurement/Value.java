/*
 * Base value type with one shared UNDEFINED instance.
 */
package measurement;

public class Value {
    public static final Value UNDEFINED = new Value();
}
