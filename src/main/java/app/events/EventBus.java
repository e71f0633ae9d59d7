/*
 * Listener registry contract in which each listener receives an event's source, name, Bundle
 * payload and timestamp.
 */
package app.events;

import android.os.Bundle;

public interface EventBus {
    void addListener(EventListener listener);

    interface EventListener {
        void onEvent(String source, String eventName, Bundle bundle, long timestamp);
    }
}
