/*
 * Any value that is not a Failure counts as a success, and exceptionOrNull returns null for it.
 */
package base;

public class Result {
    public static Throwable exceptionOrNull(Object result) {
        return result instanceof Failure ? ((Failure) result).exception : null;
    }

    public static class Failure {
        public final Throwable exception;

        public Failure(Throwable exception) {
            this.exception = exception;
        }
    }
}
