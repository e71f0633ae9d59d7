/*
 * Holds a single process-wide int state in a static field.
 */
package messaging;

public class Messaging {
    public static int state;
}
