package state;

/**
 * A fixed true or false state.
 */
public class BoolState {
    public BoolState(boolean value) {
    }
}
