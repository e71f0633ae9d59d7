package androidx.lifecycle;

import java.io.Closeable;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

/**
 * Base class holding keyed values and a set of {@link Closeable}s.
 */
public abstract class ViewModel {

    public final Map<String, Object> tags = new HashMap<>();
    /**
     * LinkedHashSet keeps insertion order and holds each Closeable once, ignoring duplicates.
     */
    public final Set<Closeable> closeables = new LinkedHashSet<>();

    /**
     * Hook for subclasses; does nothing by default.
     */
    public void onCleared() {
    }
}
