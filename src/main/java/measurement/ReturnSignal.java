package measurement;

/** The value of a return statement: it ends the sequence being evaluated. */
public class ReturnSignal extends Value {
}
