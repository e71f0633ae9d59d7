package state;

/**
 * A fixed true or false state.
 */
public class BoolState {
    public final boolean value;

    public BoolState(boolean value) {
        this.value = value;
    }
}
