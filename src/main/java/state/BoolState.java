/*
 * Constructed from a boolean; it stores no state.
 */
package state;

public class BoolState {
    public BoolState(boolean value) {
    }
}
