/*
 * Runs a local HttpServer on a free port. A request to "/slow" blocks until the release latch
 * opens and then answers "ok". A request to any other path answers 500 with an AesCipher-encrypted
 * body, produced with the server URL as encrypt's second argument. The tests check the error
 * path's callback thread and log, the dispatcher pool's overflow queue, and a priority runnable on
 * a separate TaskPool. tearDown opens the latch before stopping the server, so that blocked
 * handlers can return.
 */
package network;

import static app.config.ConfigManagerTest.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.os.Looper;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

import app.crypto.AesCipher;
import app.filter.AppFilter;

@RunWith(RobolectricTestRunner.class)
public class HttpTaskTest {
    HttpServer server;
    String url;
    final CountDownLatch release = new CountDownLatch(1);

    @Before
    public void setUp() throws IOException {
        AppFilter.context = RuntimeEnvironment.getApplication();
        // Port 0 lets the system choose a free port, which the URL field reads back below.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // A cached pool lets all of the slow requests block in handlers at the same time.
        server.setExecutor(Executors.newCachedThreadPool());
        server.createContext("/", this::answer);
        server.start();
        url = "http://127.0.0.1:" + server.getAddress().getPort();
    }

    @After
    public void tearDown() {
        release.countDown();
        server.stop(0);
    }

    void answer(HttpExchange exchange) throws IOException {
        byte[] body;
        int status = 200;
        try {
            if (exchange.getRequestURI().getPath().equals("/slow")) {
                release.await();
                body = "ok".getBytes(StandardCharsets.UTF_8);
            } else {
                status = 500;
                // Changes the '-' and '_' characters in the cipher's output to '+' and '/', the
                // form the client is expected to decrypt.
                body = AesCipher.encrypt("quota exceeded", url).replace('-', '+').replace('_', '/').getBytes(StandardCharsets.UTF_8);
            }
        } catch (Exception e) {
            // Wrapped in an IOException because the handler interface can only throw IOException.
            throw new IOException(e);
        }
        exchange.sendResponseHeaders(status, body.length);
        exchange.getResponseBody().write(body);
        exchange.close();
    }

    @Test
    public void anErrorStatusGoesToOnErrorOnTheMainThreadAndItsBodyIsLoggedDecrypted() throws Exception {
        AtomicInteger code = new AtomicInteger();
        AtomicReference<Throwable> error = new AtomicReference<>();
        AtomicReference<Thread> thread = new AtomicReference<>();
        HttpTask task = new HttpTask(url + "/task", 2);
        task.body = "{}";
        task.callback = new HttpTask.HttpCallback() {
            @Override
            public void onError(int status, Throwable e) {
                code.set(status);
                thread.set(Thread.currentThread());
                error.set(e);
            }

            @Override
            public void onSuccess(int status, String response) {
                code.set(status);
            }
        };
        task.executeAsync(true);
        // await polls until the error callback has run.
        await(() -> error.get() != null);

        assertEquals(500, code.get());
        // The callback runs on the main looper's thread, not on the pool thread that sent the
        // request.
        assertSame(Looper.getMainLooper().getThread(), thread.get());
        assertTrue(error.get().getMessage().endsWith("sc=500"));
        // The log line under "AppLog" carries the decrypted body.
        assertTrue(ShadowLog.getLogsForTag("AppLog").stream().anyMatch(log -> log.msg.endsWith("Error enrcypt:quota exceeded")));
    }

    @Test
    public void requestsBeyondTheFullPoolAreParkedAndSentLater() throws Exception {
        int total = 6 + 16 + 2; // the pool's most threads, its queue, and two more
        AtomicInteger answered = new AtomicInteger();
        // With every request blocked on "/slow", 6 tasks occupy the threads, 16 fill the queue,
        // and the last 2 are parked in taskQueue.
        for (int i = 0; i < total; i++) {
            HttpTask task = new HttpTask(url + "/slow", 1);
            task.callback = new HttpTask.HttpCallback() {
                @Override
                public void onError(int status, Throwable e) {
                }

                @Override
                public void onSuccess(int status, String response) {
                    answered.incrementAndGet();
                }
            };
            task.executeAsync(true);
        }
        TaskPool pool = TaskPool.pools.get("gamehall_thread_pool");
        // The dispatcher runs tasks on the pool registered under "gamehall_thread_pool".
        assertSame(TaskDispatcher.pool.executor, pool);
        assertFalse(pool.taskQueue.isEmpty());

        release.countDown();
        // Opening the latch lets all 24 requests answer, and once they have, no task is left
        // parked.
        await(() -> answered.get() == total);
        assertTrue(pool.taskQueue.isEmpty());
    }

    @Test
    public void aPriorityTaskRunsInAPoolWithACallback() throws Exception {
        // A separate single-thread pool whose callback overrides nothing.
        TaskPool pool = new TaskPool(1, 1, 1L, TimeUnit.SECONDS, false, new TaskPool.PoolCallback() {
        });
        CountDownLatch ran = new CountDownLatch(1);
        pool.executor.execute(new ThreadPoolBase.PriorityRunnable() {
            @Override
            public void run() {
                ran.countDown();
            }
        });
        assertTrue(ran.await(5, TimeUnit.SECONDS));
        // Shutting down stops the pool's thread from outliving the test.
        pool.executor.shutdown();
    }
}
