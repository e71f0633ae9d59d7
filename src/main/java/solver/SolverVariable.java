/*
 * A variable with no state, told apart by identity as a map key.
 */
package solver;

public class SolverVariable {
}
