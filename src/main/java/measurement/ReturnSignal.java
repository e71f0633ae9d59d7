package measurement;

/**
 * The value of a return statement: it ends the sequence being evaluated.
 */
public class ReturnSignal extends Value {
    public final Value value;

    public ReturnSignal(Value value) {
        this.value = value;
    }
}
