// Stand-in for androidx.lifecycle:lifecycle-runtime (LifecycleRegistry).
package androidx.lifecycle;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class LifecycleRegistry extends Lifecycle {
    private final LifecycleOwner owner;
    private final Map<LifecycleObserver, ObserverState> observers = new LinkedHashMap<>();
    private State state = State.INITIALIZED;

    public LifecycleRegistry(LifecycleOwner provider) {
        owner = provider;
    }

    @Override
    public void addObserver(LifecycleObserver observer) {
        ObserverState entry = new ObserverState(observer, state == State.DESTROYED ? State.DESTROYED : State.INITIALIZED);
        if (observers.containsKey(observer)) {
            return;
        }
        observers.put(observer, entry);
        while (entry.state.compareTo(state) < 0 && observers.get(observer) == entry) {
            entry.dispatch(Event.upFrom(entry.state));
        }
    }

    @Override
    public void removeObserver(LifecycleObserver observer) {
        observers.remove(observer);
    }

    @Override
    public State getCurrentState() {
        return state;
    }

    /**
     * No main-thread check in this stub; the library's registry throws IllegalStateException when
     * it is called off the main thread.
     */
    public void handleLifecycleEvent(Event event) {
        moveToState(event.getTargetState());
    }

    private void moveToState(State next) {
        if (state == next) {
            return;
        }
        state = next;
        List<ObserverState> entries = new ArrayList<>(observers.values());
        boolean down = entries.isEmpty() || entries.get(0).state.compareTo(next) > 0;
        for (int i = 0; i < entries.size(); i++) {
            ObserverState entry = entries.get(down ? entries.size() - 1 - i : i);
            while (entry.state.compareTo(state) > 0 && observers.get(entry.observer) == entry) {
                entry.dispatch(Event.downFrom(entry.state));
            }
            while (entry.state.compareTo(state) < 0 && observers.get(entry.observer) == entry) {
                entry.dispatch(Event.upFrom(entry.state));
            }
        }
    }

    private class ObserverState {
        final LifecycleObserver observer;
        final LifecycleEventObserver target;
        State state;

        ObserverState(LifecycleObserver observer, State initial) {
            this.observer = observer;
            this.target = Lifecycling.lifecycleEventObserver(observer);
            this.state = initial;
        }

        void dispatch(Event event) {
            if (event == null) {
                // INITIALIZED has no event down to DESTROYED.
                state = LifecycleRegistry.this.state;
                return;
            }
            state = event.getTargetState();
            target.onStateChanged(owner, event);
        }
    }
}
