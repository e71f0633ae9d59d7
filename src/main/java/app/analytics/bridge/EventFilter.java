package app.analytics.bridge;

import java.util.HashSet;
import java.util.Set;

/** Events that the bridges do not forward. */
public final class EventFilter {
    public static final Set<String> excludedEvents = new HashSet<>();
}
