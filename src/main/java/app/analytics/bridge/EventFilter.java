/*
 * Holds one static, mutable set of event names that any code can read or change.
 */
package app.analytics.bridge;

import java.util.HashSet;
import java.util.Set;

public final class EventFilter {
    public static final Set<String> excludedEvents = new HashSet<>();
}
