/*
 * Notified with each new value of type T.
 */
package tracking;

public interface ConstraintListener<T> {
    void onConstraintChanged(T newValue);
}
