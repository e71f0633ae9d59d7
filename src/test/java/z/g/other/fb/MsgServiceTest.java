/*
 * Robolectric test of MsgService's token handling against a local StandInBackend. It checks that a
 * new token is stored in PrefsStore and in PushRegistry, and that PushRegistry marks it
 * registered. After a report sent through ApiClient with a PushCallback, PushRegistry must record
 * the token as saved. A second token must then also be recorded and reach the backend's token map.
 */
package z.g.other.fb;

import static app.config.ConfigManagerTest.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.nio.file.Paths;

import app.client.ApiClient;
import app.config.ConfigManager;
import app.crypto.AesCipher;
import app.stats.ReportInfo;
import backend.StandInBackend;
import config.AppConfig;
import prefs.PrefsStore;
import push.PushCallback;
import push.PushRegistry;

@RunWith(RobolectricTestRunner.class)
public class MsgServiceTest {

    /**
     * The move-up reminder registers the token with the server as JumpListAdapter sends it (the
     * move-up list itself stops before, at its config under a hidden key); once that was accepted,
     * a new token is sent.
     */
    @Test
    public void aNewTokenIsKeptAndSentOnceTheServerHasAcceptedOne() throws Exception {
        ConfigManager.application = RuntimeEnvironment.getApplication();
        // PushRegistry keeps its instance and saved token in static fields. Both are cleared so
        // that values left by an earlier test in the same JVM cannot satisfy the checks below.
        PushRegistry.instance = null;
        PushRegistry.savedToken = null;
        StandInBackend backend = StandInBackend.start(0, Paths.get("stubs/server/data.json"));
        // The URL is built from backend.port(), read after start, because the port passed to start
        // is 0.
        AppConfig.load(ConfigManager.application).serverUrl = "http://127.0.0.1:" + backend.port();
        try {
            MsgService service = Robolectric.setupService(MsgService.class);
            service.onNewToken("token-1");
            assertEquals("token-1", PrefsStore.getString("FIREBASE_TOKEN", null));
            assertEquals("token-1", PushRegistry.getInstance().token);
            assertTrue(PushRegistry.getInstance().registered);
            // At this point the token is registered but not yet recorded as saved; the report sent
            // below is what leads to that.
            assertNull(PushRegistry.savedToken);

            ReportInfo info = new ReportInfo();
            info.token = PushRegistry.getInstance().token;
            info.sign = AesCipher.encrypt("com.example.puzzle" + "u1" + AppConfig.getAppKey() + AppConfig.getSecret()); // Base64 that ends in a line break
            info.method = "post";
            info.path = "";
            ApiClient.getInstance().send(info, "", new PushCallback(PushRegistry.getInstance(), (success, result) -> { }));
            // The answer arrives asynchronously, so the test polls with await instead of asserting
            // at once.
            await(() -> "token-1".equals(PushRegistry.savedToken));

            service.onNewToken("token-2");
            await(() -> "token-2".equals(PushRegistry.savedToken));
            assertTrue(backend.tokens.containsKey("token-2"));
        } finally {
            // This runs even when an assertion fails, so the backend is stopped and the static
            // PushRegistry instance does not carry into later tests.
            backend.stop();
            PushRegistry.instance = null;
        }
    }
}
