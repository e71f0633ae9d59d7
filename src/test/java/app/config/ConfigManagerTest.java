/*
 * Robolectric tests of how ConfigManager registers the user and loads the remote config from a
 * local backend that serves stubs/server/data.json. setUp resets ConfigManager's and
 * ConfigRegistry's static state and clears the channel. It points AppConfig's serverUrl at the
 * backend and sets configCallback to record the success flag in configured. Each test starts a
 * request and then waits with await until the callback has fired. The tests then check the saved
 * user, the ranking store and the LocalValueConfig preference, both when the server answers and
 * when the answer fails or lacks the value config.
 */
package app.config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.nio.file.Paths;
import java.util.TimeZone;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

import app.filter.AppFilter;
import app.reward2.AppSession;
import app.user.UserInfo;
import app.view.TimeUtil;
import backend.StandInBackend;
import config.AppConfig;
import coroutines.ConfigRegistry;
import prefs.PrefsStore;

@RunWith(RobolectricTestRunner.class)
public class ConfigManagerTest {
    StandInBackend backend;
    /**
     * Null until configCallback runs, so "not null" means the config flow has finished, whether it
     * succeeded or failed.
     */
    AtomicReference<Boolean> configured = new AtomicReference<>();

    @Before
    public void setUp() throws Exception {
        ConfigManager.application = RuntimeEnvironment.getApplication();
        AppFilter.context = ConfigManager.application;
        AppFilter.getInstance().channel = "";
        ConfigManager.userInfo = null;
        ConfigManager.cachedConfig = null;
        ConfigRegistry.store = null;
        ConfigManager.configCallback = (success, user) -> configured.set(success);
        backend = StandInBackend.start(0, Paths.get("stubs/server/data.json"));
        AppConfig.load(ConfigManager.application).serverUrl = "http://127.0.0.1:" + backend.port();
    }

    @After
    public void tearDown() {
        backend.stop();
        // Passing null restores the JVM's own default zone after the first test changes it.
        TimeZone.setDefault(null);
    }

    /**
     * Polls for up to 15 seconds, idling the main looper every 20 ms so posted callbacks can run,
     * then fails with "timed out" if the condition still doesn't hold.
     */
    public static void await(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 15000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
        assertTrue("timed out", done.getAsBoolean());
    }

    @Test
    public void registrationFetchesTheUserAndTheRemoteConfig() throws Exception {
        AppFilter.getInstance().channel = "campaign";
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Shanghai")); // the device sends "CST"
        // The user request and the deep-link config request are both started before the wait, and
        // the callback ends that wait.
        ConfigManager.getUserInfo();
        ConfigManager.fetchDeepLinkConfig();
        await(() -> configured.get() != null);
        UserInfo user = ConfigManager.userInfo;
        assertTrue(user.userId.startsWith("u"));
        // The time the app reports must be within a minute of the local clock.
        assertEquals(System.currentTimeMillis(), TimeUtil.getCurrentTime(), 60000); // the server clock
        // The user is also saved as an object in preferences under UINFO_KEY, with the same id.
        assertEquals(user.userId, PrefsStore.getObject("UINFO_KEY", UserInfo.class).userId);
        // "campaign" is a reward channel in the backend's data, so the config marks a reward user.
        assertTrue(user.enabled);
        // the first day of use: the redeem items that unlock on it are open
        assertEquals(1, AppSession.getCurrentDay());
        assertTrue(ConfigManager.cachedConfig.contains("typeConfigs"));
    }

    @Test
    public void loadConfigAppliesTheServersValueConfig() throws Exception {
        ConfigManager.loadConfig(true);
        await(() -> configured.get() != null);
        // Entry 8 in the type dictionary comes from the backend's value config.
        assertTrue(ConfigRegistry.rankingStore.config.getTypeDict().containsKey(8));
        assertTrue(PrefsStore.getString("LocalValueConfig", "").contains("typeConfigs"));
    }

    @Test
    public void anErrorAnswerFallsBackToTheLocalConfig() throws Exception {
        // The backend answers 404 under an unknown prefix.
        AppConfig.getInstance().serverUrl += "/missing";
        ConfigManager.loadConfig(true);
        await(() -> configured.get() != null);
        // The callback still reports success even though the server answered with an error.
        assertTrue(configured.get());
        // The settings file has no local value config, so no currencies are known.
        assertNotNull(ConfigRegistry.rankingStore);
        assertNull(ConfigRegistry.rankingStore.config.typeConfigs);
        assertNull(PrefsStore.getString("LocalValueConfig", null));
    }

    @Test
    public void anAnswerWithoutTheValueConfigFallsBackToTheLocalConfig() throws Exception {
        // A well-formed answer whose only item is TrackThrottle, with no typeConfigs value config
        // in it.
        byte[] answer = "{\"code\":0,\"data\":[{\"id\":1,\"items\":[{\"key\":\"TrackThrottle\",\"value\":\"1\"}]}]}".getBytes();
        // Registers /table on the backend's HTTP server, which answers 200 with exactly these
        // bytes and then closes the exchange.
        backend.server.createContext("/table", exchange -> {
            exchange.sendResponseHeaders(200, answer.length);
            exchange.getResponseBody().write(answer);
            exchange.close();
        });
        ConfigManager.loadConfig(true);
        await(() -> configured.get() != null);
        assertNotNull(ConfigRegistry.rankingStore);
    }
}
