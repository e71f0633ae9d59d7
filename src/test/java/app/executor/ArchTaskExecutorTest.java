package app.executor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.lifecycle.MutableLiveData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ArchTaskExecutorTest {

    @Test
    public void postValueFromAWorkerLandsOnTheMainThreadWithTheLastValue() throws Exception {
        final MutableLiveData<String> data = new MutableLiveData<>();
        Thread worker = new Thread(new Runnable() {
            @Override
            public void run() {
                data.postValue("first");
                data.postValue("second");
            }
        });
        worker.start();
        worker.join();
        assertNull(data.getValue());

        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("second", data.getValue());
        assertTrue(ArchTaskExecutor.getInstance().isMainThread());
    }
}
