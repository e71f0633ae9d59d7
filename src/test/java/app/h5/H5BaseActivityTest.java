/*
 * Robolectric tests of H5BaseActivity, the web page screen. open() launches it with the page
 * address in the "url" extra and runs it through setup. The tests cover: the JavaScript object
 * "OfferWall", whose close finishes the activity only while the first site is loaded; handleUrl,
 * which keeps web links inside the WebView and opens other schemes with ACTION_VIEW; key handling;
 * and a guard that finishes a second launch coming within a second of the first.
 */
package app.h5;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;

import app.config.ConfigManager;

import offer.OfferBridge;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class H5BaseActivityTest {

    @Before
    public void setUp() {
        ConfigManager.application = RuntimeEnvironment.getApplication();
        // Zeroing the last launch time means the first launch in each test is never treated as a
        // repeat.
        H5BaseActivity.lastLaunchTime = 0;
    }

    private static H5BaseActivity open(String url) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), H5BaseActivity.class).putExtra("url", url);
        // setup() takes the activity through create, start and resume, so the WebView exists and
        // has loaded the URL.
        return Robolectric.buildActivity(H5BaseActivity.class, intent).setup().get();
    }

    @Test
    public void thePageClosesTheActivityThroughItsOfferWallObject() {
        H5BaseActivity activity = open("https://example.com/wall");
        assertEquals("https://example.com/wall", shadowOf(activity.webView).getLastLoadedUrl());
        OfferBridge bridge = (OfferBridge) shadowOf(activity.webView).getJavascriptInterface("OfferWall");
        assertFalse(activity.isFinishing());

        bridge.close();
        // Idling the main looper lets any work the bridge posted there run before finishing is
        // checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void pagesOfAnotherSiteTheViewGoesOnToCannotUseTheOfferWallObject() {
        H5BaseActivity activity = open("https://example.com/wall");
        OfferBridge bridge = (OfferBridge) shadowOf(activity.webView).getJavascriptInterface("OfferWall");
        // After the view moves to another host, the same bridge object's close must do nothing.
        activity.webView.loadUrl("https://other.example.net/page");

        bridge.close();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(activity.isFinishing());
    }

    @Test
    public void appLinksOpenOutsideWithTheirSchemeLowercasedAndWebLinksStayInside() {
        H5BaseActivity activity = open("https://example.com/wall");
        // A false return means the WebView loads the link itself.
        assertFalse(activity.handleUrl("https://example.com/next"));

        // Only the scheme is lowercased; the rest keeps its case, for example "Com.Example.Game".
        assertTrue(activity.handleUrl("Market://details?id=Com.Example.Game"));
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, started.getAction());
        assertEquals("market://details?id=Com.Example.Game", started.getDataString());
    }

    @Test
    public void keysTheWebViewDoesNotUseGoToTheSystemAndBackWithoutHistoryLeaves() {
        H5BaseActivity activity = open("https://example.com/wall");
        // A false return hands the volume key on to the system.
        assertFalse(activity.onKeyDown(KeyEvent.KEYCODE_VOLUME_UP, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP)));

        // A back press, with its down and up events, in a WebView with no history finishes the
        // activity.
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aSecondLaunchWithinASecondFinishesAtOnce() {
        // Reuses the first launch's intent, so the second launch is identical apart from its
        // timing.
        Intent intent = open("https://example.com/wall").getIntent();
        ActivityController<H5BaseActivity> second = Robolectric.buildActivity(H5BaseActivity.class, intent);
        // Setting the last launch to now makes the second create fall within one second of it.
        H5BaseActivity.lastLaunchTime = System.currentTimeMillis();
        H5BaseActivity again = second.create().get();
        assertTrue(again.isFinishing());
        // The early finish happens before the WebView is made.
        assertNull(again.webView);
    }
}
