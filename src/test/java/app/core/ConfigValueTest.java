/*
 * Robolectric test of AppUtils' typed lookups into a module's extraJson, parsed from the config
 * given to ConfigRegistry.init. It reads int, boolean, double, string, object and array values
 * from a single module named chat. It then checks the defaults for a missing key or a missing
 * module: 0, false and null.
 */
package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import chatmodel.ChatQuestion;

import coroutines.ConfigRegistry;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ConfigValueTest {

    @Test
    public void readsTypedKeysOfAModuleAndDefaultsTheMissingOnes() {
        ConfigRegistry.init("{\"moduleConfigs\":[{\"name\":\"chat\",\"extraJson\":"
                + "{\"count\":3,\"on\":1,\"rate\":0.5,\"title\":\"Help\",\"q\":{\"text\":\"hi\"},\"all\":[{\"text\":\"a\"},{\"text\":\"b\"}]}}]}");

        assertEquals(3, AppUtils.getInt("chat", "count"));
        // The value is stored as the number 1 and read back as true.
        assertTrue(AppUtils.getBoolean("chat", "on"));
        assertEquals(0.5, AppUtils.getDouble("chat", "rate"), 0);
        assertEquals("Help", AppUtils.getString("chat", "title"));
        // Nested objects and arrays are deserialized straight into the requested class.
        ChatQuestion q = AppUtils.getConfigValue("chat", "q", ChatQuestion.class);
        assertEquals("hi", q.text);
        ChatQuestion[] all = AppUtils.getConfigValue("chat", "all", ChatQuestion[].class);
        assertEquals("b", all[1].text);

        // A missing key in an existing module defaults to 0.
        assertEquals(0, AppUtils.getInt("chat", "none"));
        assertFalse(AppUtils.getBoolean("other", "on"));
        assertNull(AppUtils.getString("other", "title"));
        assertNull(AppUtils.getConfigValue("other", "q", ChatQuestion.class));
    }
}
