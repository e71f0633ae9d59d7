package scheduling;

/** The cache a LocalStore keeps beside its event store. */
public interface LocalCache {
}
