/*
 * Joins stack trace elements one per line, each ending in a newline; an empty trace gives "".
 */
package stacktrace;

public class StackTraceSerializer {
    public String serialize(StackTraceElement[] stackTrace) {
        StringBuilder sb = new StringBuilder();
        for (StackTraceElement element : stackTrace) {
            sb.append(element).append('\n');
        }
        return sb.toString();
    }
}
