package runtime;

/** An event to send. */
public class Request {
}
