/*
 * Robolectric test of the queue guide from NoviceGuide. Home replaces the home screen's view with
 * a FrameLayout holding one 300×120 row placed 600 px down. It leaves the inherited onViewCreated,
 * onResume and onPause empty and records whatever openFragment receives. The test shows the guide
 * first for a view outside the home screen and then for the row. It then taps the bubble off the
 * highlighted hole and on it, checking that only the second tap dismisses the guide and opens the
 * move-up list for the item.
 */
package app.redeem;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.graphics.RectF;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import app.config.ConfigManager;
import app.guide.GuideBubble;
import app.offers.RedeemItem;
import base.BaseFragment;
import g.f.c.n.ui.p.HomeFragment;
import g.f.c.n.ui.p.JumpListFragment;
import online.gamefusion.play.R;

@RunWith(RobolectricTestRunner.class)
public class NoviceGuideTest {
    /** The home screen with one row; the real one stops at its hidden status-bar colour. */
    public static class Home extends HomeFragment {
        View row;
        BaseFragment opened;

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle state) {
            // Sets the static instance to this screen, so code that reads HomeFragment.instance
            // finds it.
            instance = this;
            FrameLayout root = new FrameLayout(inflater.getContext());
            row = new View(inflater.getContext());
            // 300 by 120 px, with gravity 0; the next line then pushes the row 600 px down.
            root.addView(row, new FrameLayout.LayoutParams(300, 120, 0));
            ((FrameLayout.LayoutParams) row.getLayoutParams()).topMargin = 600;
            return root;
        }

        @Override
        public void onViewCreated(View view, Bundle state) {
        }

        @Override
        public void onResume() {
        }

        @Override
        public void onPause() {
        }

        /**
         * Stores the fragment instead of showing it, so the test can check its type and its
         * jumpConfig.
         */
        @Override
        public void openFragment(BaseFragment fragment, int requestCode) {
            opened = fragment;
        }
    }

    /**
     * Sends a down and an up event at the same instant and the same point, in the view's own
     * coordinates.
     */
    static void tap(View view, float x, float y) {
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, y, 0));
    }

    @Test
    public void theQueueGuideHighlightsTheRowAndATapOnItOpensTheMoveUpList() {
        ConfigManager.application = RuntimeEnvironment.getApplication();
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        Home home = new Home();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, home).commitNow();
        // Idling the main looper runs work posted during the commit, so the row is laid out before
        // the guide measures it.
        ShadowLooper.idleMainLooper();
        RedeemItem item = new RedeemItem();

        NoviceGuide.showQueueGuide(new View(activity), item); // not on the home screen: no guide
        assertNull(NoviceGuide.guideBubble);

        NoviceGuide.showQueueGuide(home.row, item);
        GuideBubble bubble = NoviceGuide.guideBubble;
        // The bubble is added to the activity's decor view, above all of its content.
        assertSame(activity.getWindow().getDecorView(), bubble.getParent());
        TextView tip = bubble.findViewById(R.id.novice_discover_des);
        assertEquals(activity.getString(R.string.novice_queue_des), tip.getText().toString());

        // A further idle lets the bubble lay out, so the hole for the first highlight has its
        // final position.
        ShadowLooper.idleMainLooper();
        RectF hole = bubble.holeOf(bubble.getPage().highlights.get(0));
        // 200 px below the hole's bottom lies outside the 120 px row.
        tap(bubble, hole.centerX(), hole.bottom + 200); // off the row: the guide stays
        assertSame(bubble, NoviceGuide.guideBubble);
        tap(bubble, hole.centerX(), hole.centerY());

        assertNull(bubble.getParent());
        assertNull(NoviceGuide.guideBubble);
        // The tap on the hole opened a JumpListFragment whose jumpConfig is the same item passed
        // to the guide.
        assertSame(item, ((JumpListFragment) home.opened).jumpConfig);
    }
}
