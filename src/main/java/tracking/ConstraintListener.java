package tracking;

/**
 * Told when a tracked constraint changes.
 */
public interface ConstraintListener<T> {
    void onConstraintChanged(T newValue);
}
