package functions;

/** What to run, with the cause, when a resumed value arrives after a cancellation. */
public interface CancellationHandler extends Function1 {
}
