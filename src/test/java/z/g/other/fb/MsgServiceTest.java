package z.g.other.fb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.config.ConfigManager;
import prefs.PrefsStore;
import push.PushRegistry;

@RunWith(RobolectricTestRunner.class)
public class MsgServiceTest {

    @Test
    public void aNewTokenIsKeptAndRegisteredButNotSentBeforeOneWasSaved() {
        ConfigManager.application = RuntimeEnvironment.getApplication();
        PushRegistry.instance = null;
        PushRegistry.savedToken = null;

        Robolectric.setupService(MsgService.class).onNewToken("token-1");

        assertEquals("token-1", PrefsStore.getString("FIREBASE_TOKEN", null));
        assertEquals("token-1", PushRegistry.getInstance().token);
        assertTrue(PushRegistry.getInstance().registered);
        assertNull(PushRegistry.savedToken);
        PushRegistry.instance = null;
    }
}
