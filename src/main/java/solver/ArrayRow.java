package solver;

import java.util.LinkedHashMap;

/** The sum of the variables times their factors, plus the constant. */
public class ArrayRow {
    public final LinkedHashMap<SolverVariable, Float> variables = new LinkedHashMap<>();
    public float constantValue;
}
