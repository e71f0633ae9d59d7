package measurement;

import app.constraints.VariableScope;

/**
 * Evaluates a value in a scope.
 */
public interface Evaluator {
    Value evaluate(VariableScope scope, Value value);
}
