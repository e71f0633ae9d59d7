package app.events;

import android.os.Bundle;

/** The analytics event source the bridges listen to. */
public interface EventBus {
    void addListener(EventListener listener);

    /** Told of each analytics event: its origin, name, parameters and time. */
    interface EventListener {
        void onEvent(String source, String eventName, Bundle bundle, long timestamp);
    }
}
