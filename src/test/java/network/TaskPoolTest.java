package network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

@RunWith(RobolectricTestRunner.class)
public class TaskPoolTest {

    @Test
    public void tasksBeyondAFullQueueAreParkedAndRunLater() throws Exception {
        TaskPool pool = new TaskPool(1, 1, 60L, TimeUnit.SECONDS, false, new PoolListener(null));
        synchronized (TaskPool.pools) {
            TaskPool.pools.put("test_pool", pool);
        }
        CountDownLatch gate = new CountDownLatch(1);
        AtomicInteger ran = new AtomicInteger();
        int total = 1 + 16 + 2;
        CountDownLatch done = new CountDownLatch(total);
        for (int i = 0; i < total; i++) {
            pool.executor.execute(() -> {
                try {
                    gate.await();
                } catch (InterruptedException ignored) {
                }
                ran.incrementAndGet();
                done.countDown();
            });
        }
        assertEquals(2, pool.taskQueue.size());
        gate.countDown();
        assertTrue(done.await(15, TimeUnit.SECONDS));
        assertEquals(total, ran.get());
        assertTrue(pool.taskQueue.isEmpty());
        synchronized (TaskPool.pools) {
            TaskPool.pools.remove("test_pool");
        }
    }
}
