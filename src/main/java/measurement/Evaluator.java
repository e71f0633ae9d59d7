/*
 * Evaluates a Value in a variable scope and gives back a Value.
 */
package measurement;

import app.constraints.VariableScope;

public interface Evaluator {
    Value evaluate(VariableScope scope, Value value);
}
