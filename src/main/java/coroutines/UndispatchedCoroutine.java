package coroutines;

/**
 * A computation that runs in its caller's thread.
 */
public class UndispatchedCoroutine {
}
