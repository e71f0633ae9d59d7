package solver;

import java.util.LinkedHashMap;

/**
 * One row of the linear system: the sum of variables times their factors, plus a constant.
 */
public class ArrayRow {
    public final LinkedHashMap<SolverVariable, Float> variables = new LinkedHashMap<>();
    public float constantValue;
}
