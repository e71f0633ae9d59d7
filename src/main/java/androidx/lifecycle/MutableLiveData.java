package androidx.lifecycle;

import app.executor.ArchTaskExecutor;

/**
 * {@link LiveData} that exposes methods to set and to post its value.
 *
 * @param <T> The type of data held by this instance
 */
public class MutableLiveData<T> extends LiveData<T> {
    @Override
    public void setValue(T value) {
        LiveData.assertMainThread("setValue");
        // Bump the version before storing and dispatching, so observers that already received the
        // previous version pick up this value.
        mVersion++;
        mData = value;
        dispatchingValue(null);
    }

    public void postValue(T value) {
        boolean postTask;
        synchronized (mDataLock) {
            // A value still pending means a dispatch is already queued.
            postTask = mPendingData == LiveData.NOT_SET;
            mPendingData = value;
        }
        // Only the first pending value schedules a dispatch; later ones replace it.
        if (postTask) {
            ArchTaskExecutor.getInstance().delegate.postToMainThread(mPostValueRunnable);
        }
    }
}
