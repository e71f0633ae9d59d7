package scheduling;

/** Schedules the upload work for stored events. */
public interface CallbackWrapper {
}
