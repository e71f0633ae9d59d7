package solver;

/**
 * A variable of the linear system: one anchor's position.
 */
public class SolverVariable {
}
