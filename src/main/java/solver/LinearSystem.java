/*
 * Collects linear constraint rows over solver variables. Each helper builds an ArrayRow of
 * variable factors plus a constant and appends it to rows in call order.
 */
package solver;

import java.util.ArrayList;

public class LinearSystem {
    public final ArrayList<ArrayRow> rows = new ArrayList<>();

    public ArrayRow createRow() {
        return new ArrayRow();
    }

    public void addConstraint(ArrayRow row) {
        rows.add(row);
    }

    /** a = b + margin */
    public void addEquality(SolverVariable a, SolverVariable b, int margin, int strength) {
        addConstraint(row(a, b, margin, strength));
    }

    /** a >= b + margin */
    public void addGreaterThan(SolverVariable a, SolverVariable b, int margin, int strength) {
        addConstraint(row(a, b, margin, strength));
    }

    /** a <= b + margin */
    public void addLowerThan(SolverVariable a, SolverVariable b, int margin, int strength) {
        // Swaps a and b and negates the margin, giving the row b - a + margin, e.g. margin 3 gives
        // constant 3.
        addConstraint(row(b, a, -margin, strength));
    }

    public void addCentering(SolverVariable a, SolverVariable b, int m1, float bias, SolverVariable c, SolverVariable d, int m2, int strength) {
        ArrayRow row = createRow();
        // With bias 0.5 and margins 4 and 2, the factors are 0.5, -0.5, 0.5, -0.5 and the constant
        // is 0.5*4 - 0.5*2 = 1.
        row.variables.put(a, 1.0f - bias);
        row.variables.put(b, bias - 1.0f);
        row.variables.put(c, bias);
        row.variables.put(d, -bias);
        row.constantValue = (1.0f - bias) * m1 - bias * m2;
        addConstraint(row);
    }

    /**
     * Builds the row a - b - margin, e.g. margin 8 gives factors 1 and -1 and constant -8. If a
     * and b are the same variable, the second put overwrites the first and leaves only -1.
     */
    public ArrayRow row(SolverVariable a, SolverVariable b, int margin, int strength) {
        ArrayRow row = createRow();
        row.variables.put(a, 1.0f);
        row.variables.put(b, -1.0f);
        row.constantValue = -margin;
        return row;
    }
}
