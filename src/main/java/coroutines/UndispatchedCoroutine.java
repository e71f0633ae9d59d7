/*
 * Empty class with no members or behaviour of its own.
 */
package coroutines;

public class UndispatchedCoroutine {
}
