// Stand-in for androidx.lifecycle:lifecycle-livedata-core (LiveData).
package androidx.lifecycle;

import android.os.Looper;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

public abstract class LiveData<T> {
    static final Object NOT_SET = new Object();

    final Object mDataLock = new Object();
    volatile Object mData = NOT_SET;
    volatile Object mPendingData = NOT_SET;
    int mVersion = -1;
    private final Map<Observer<? super T>, ObserverWrapper> mObservers = new LinkedHashMap<>();

    final Runnable mPostValueRunnable = new Runnable() {
        @SuppressWarnings("unchecked")
        @Override
        public void run() {
            Object newValue;
            synchronized (mDataLock) {
                newValue = mPendingData;
                mPendingData = NOT_SET;
            }
            setValue((T) newValue);
        }
    };

    public void observe(LifecycleOwner owner, Observer<? super T> observer) {
        assertMainThread("observe");
        if (owner.getLifecycle().getCurrentState() == Lifecycle.State.DESTROYED) {
            return;
        }
        ObserverWrapper wrapper = new ObserverWrapper(owner, observer);
        ObserverWrapper existing = mObservers.get(observer);
        if (existing != null) {
            if (existing.owner != owner) {
                throw new IllegalArgumentException("Cannot add the same observer with different lifecycles");
            }
            return;
        }
        mObservers.put(observer, wrapper);
        owner.getLifecycle().addObserver(wrapper);
    }

    public void removeObserver(Observer<? super T> observer) {
        assertMainThread("removeObserver");
        ObserverWrapper removed = mObservers.remove(observer);
        if (removed != null) {
            removed.owner.getLifecycle().removeObserver(removed);
            removed.active = false;
        }
    }

    @SuppressWarnings("unchecked")
    public T getValue() {
        Object data = mData;
        return data != NOT_SET ? (T) data : null;
    }

    protected void postValue(T value) {
        boolean postTask;
        synchronized (mDataLock) {
            postTask = mPendingData == NOT_SET;
            mPendingData = value;
        }
        if (postTask) {
            new android.os.Handler(Looper.getMainLooper()).post(mPostValueRunnable);
        }
    }

    protected void setValue(T value) {
        assertMainThread("setValue");
        mVersion++;
        mData = value;
        dispatchingValue(null);
    }

    static void assertMainThread(String methodName) {
        if (Looper.getMainLooper().getThread() != Thread.currentThread()) {
            throw new IllegalStateException("Cannot invoke " + methodName + " on a background thread");
        }
    }

    /**
     * Not guarded against reentry here: a setValue from inside onChanged dispatches nested,
     * whereas the library marks the running dispatch invalid and restarts it.
     */
    void dispatchingValue(ObserverWrapper initiator) {
        if (initiator != null) {
            considerNotify(initiator);
            return;
        }
        for (ObserverWrapper wrapper : new ArrayList<>(mObservers.values())) {
            considerNotify(wrapper);
        }
    }

    @SuppressWarnings("unchecked")
    private void considerNotify(ObserverWrapper wrapper) {
        if (!wrapper.active) {
            return;
        }
        if (!wrapper.shouldBeActive()) {
            wrapper.activeStateChanged(false);
            return;
        }
        if (wrapper.lastVersion >= mVersion) {
            return;
        }
        wrapper.lastVersion = mVersion;
        wrapper.observer.onChanged((T) mData);
    }

    class ObserverWrapper implements LifecycleEventObserver {
        final LifecycleOwner owner;
        final Observer<? super T> observer;
        boolean active;
        int lastVersion = -1;

        ObserverWrapper(LifecycleOwner owner, Observer<? super T> observer) {
            this.owner = owner;
            this.observer = observer;
        }

        boolean shouldBeActive() {
            return owner.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED);
        }

        @Override
        public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
            if (owner.getLifecycle().getCurrentState() == Lifecycle.State.DESTROYED) {
                removeObserver(observer);
                return;
            }
            activeStateChanged(shouldBeActive());
        }

        void activeStateChanged(boolean newActive) {
            if (newActive == active) {
                return;
            }
            // The library also counts active observers and calls onActive and onInactive as that
            // count leaves or reaches zero; this stub keeps no count.
            active = newActive;
            if (active) {
                dispatchingValue(this);
            }
        }
    }
}
