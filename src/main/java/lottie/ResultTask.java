/*
 * Keeps ordered, duplicate-free sets of success and failure listeners, and a result in a volatile
 * field so writes show across threads.
 */
package lottie;

import java.util.LinkedHashSet;
import java.util.Set;

public class ResultTask {
    public final Set<ResultListener> successListeners = new LinkedHashSet<>();
    public final Set<ResultListener> failureListeners = new LinkedHashSet<>();
    public volatile TaskResult result;
}
