package callback;

/** Told when an event was scheduled. */
public interface Callback {
}
