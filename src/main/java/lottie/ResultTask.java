package lottie;

import java.util.LinkedHashSet;
import java.util.Set;

/**
 * A background load whose result goes to its success or failure listeners.
 */
public class ResultTask {
    public final Set<ResultListener> successListeners = new LinkedHashSet<>();
    public final Set<ResultListener> failureListeners = new LinkedHashSet<>();
    public volatile TaskResult result;
}
