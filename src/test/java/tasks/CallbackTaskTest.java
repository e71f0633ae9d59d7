/*
 * Robolectric test: running a CallbackTask for a TabBarFragment whose selectedIndex is already 1,
 * passing null and index 1, must leave selectedIndex at 1.
 */
package tasks;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import com.navigation.androidx.TabBarFragment;

@RunWith(RobolectricTestRunner.class)
public class CallbackTaskTest {
    @Test
    public void reselectingTheCurrentTabWithoutACallbackKeepsIt() {
        TabBarFragment tabs = new TabBarFragment();
        tabs.selectedIndex = 1;
        new CallbackTask(tabs, null, 1, 7).run();
        assertEquals(1, tabs.selectedIndex);
    }
}
