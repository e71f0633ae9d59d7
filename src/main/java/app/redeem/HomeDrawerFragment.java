/*
 * Hosts a content fragment and a menu fragment in a DrawerLayout whose menu opens from the end
 * edge. Both children must be set before the view is created; onViewCreated adds them on first
 * creation, and the getters find them again by container id. The fragment listens to its own
 * drawer: slide offsets drive flags that decide when notifyVisibilityChanged fires, and open or
 * close events post a FragmentTransactionRunnable that moves primary navigation and the menu's
 * lifecycle. Saved widths set the menu's right margin.
 */
package app.redeem;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;

import base.BaseFragment;
import app.base.FragmentUtils;
import app.core.AppHelper;
import app.nav.NavActions;
import strings.StringDecoder;

import online.gamefusion.play.R;

public class HomeDrawerFragment extends BaseFragment implements DrawerLayout.DrawerListener {

    public static final String DRAWER_WIDTH_KEY = StringDecoder.decode("", "");
    public static final String MENU_WIDTH_KEY = StringDecoder.decode("", "");
    public DrawerLayout drawerLayout;
    public BaseFragment menuFragment;
    public BaseFragment contentFragment;
    public int drawerWidthDp = 64;
    public int menuWidthPx;
    /**
     * These flags make onDrawerSlide announce once per opening, once when leaving the fully open
     * state, and again on reaching closed.
     */
    public boolean wasMenuOpen;
    public boolean menuOpenedNotified;
    public boolean menuClosed =true;

    public boolean menuFullyOpen =false;

    @Override
    public boolean isFullScreen() {
        return false;
    }

    @Override
    public BaseFragment getChildPage() {
        return getContentFragment();
    }

    @Override
    public View onCreateView(LayoutInflater i, ViewGroup c, Bundle b) {
        View v = i.inflate(R.layout.fragment_drawer, c, false);
        drawerLayout = v.findViewById(R.id.drawer);
        drawerLayout.addDrawerListener(this);
        if (b != null) {
            drawerWidthDp = b.getInt(DRAWER_WIDTH_KEY, 64);
            menuWidthPx = b.getInt(MENU_WIDTH_KEY);
        }
        FrameLayout menu = drawerLayout.findViewById(R.id.drawer_menu);
        ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) menu.getLayoutParams();
        int width = AppHelper.getScreenWidth(requireContext());
        int minM = AppHelper.dpToPx(requireContext(), drawerWidthDp);
        // The dp floor is clamped into 0..screen width. A menu width outside 1..screen width,
        // including an unset 0, becomes the screen width.
        minM = minM > width ? width : (minM < 0 ? 0 : minM);
        menuWidthPx = menuWidthPx > 0 && menuWidthPx <= width ? menuWidthPx : width;
        // Example with screen width 1080 and dpToPx giving 192 for 64 and 600 for 200: max(192,
        // 1080 - 600) - 192 = 288.
        lp.rightMargin = Math.max(minM, width - AppHelper.dpToPx(requireContext(), menuWidthPx)) - AppHelper.dpToPx(requireContext(), 64.0F);
        return v;
    }

    @Override
    public boolean onBackPressed() {
        if (isMenuOpen()) {
            // The press is consumed: the drawer closes, and NavActions.GO_BACK runs only after it
            // has closed.
            runWhenDrawerClosed(NavActions.GO_BACK);
            return true;
        }
        return super.onBackPressed();
    }

    @Override
    public void onDestroyView() {
        // Pairs the addDrawerListener in onCreateView, which runs again for each new view.
        drawerLayout.removeDrawerListener(this);
        super.onDestroyView();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Resyncs the flags with the drawer's real state; an open menu counts as fully open.
        menuFullyOpen = wasMenuOpen = isMenuOpen();
        menuClosed = ! isMenuOpen();
    }

    @Override
    public void onSaveInstanceState(Bundle b) {
        super.onSaveInstanceState(b);
        b.putInt(DRAWER_WIDTH_KEY, drawerWidthDp);
        b.putInt(MENU_WIDTH_KEY, menuWidthPx);
    }

    @Override
    public boolean useDarkStatusBar() {
        return super.useDarkStatusBar();
    }

    @Override
    public void onDrawerSlide(View v, float f) {
        // A nonzero offset announces once when leaving closed (guarded by wasMenuOpen) or once
        // when leaving full open (guarded by menuOpenedNotified).
        if (f != 0) {
            if (menuClosed) {
                if (!wasMenuOpen) {
                    wasMenuOpen = true;
                    notifyVisibilityChanged();
                }
            } else if (menuFullyOpen && !menuOpenedNotified) {
                menuOpenedNotified = true;
                notifyVisibilityChanged();
            }
        }

        // Trace: going from 0 to 0.3 announces, reaching 1 arms the next announcement, 0.8
        // announces, and 0 resets every flag and announces.
        if (f == 0) {
            menuClosed = true;
            menuFullyOpen = false;
            wasMenuOpen = false;
            notifyVisibilityChanged();
        } else if (f == 1) {
            menuFullyOpen = true;
            menuClosed = false;
            menuOpenedNotified = false;
        }
    }

    @Override
    public void onDrawerClosed(View v) {
        // Mode 1 makes the content primary and holds the menu at STARTED; the transaction is
        // posted through UiThread rather than committed inside this callback.
        FragmentTransactionRunnable command = new FragmentTransactionRunnable(this, 1);
        UiThread.post(command);
    }

    @Override
    public void onDrawerOpened(View v) {
        FragmentTransactionRunnable command = new FragmentTransactionRunnable(this, 0);
        UiThread.post(command);
    }

    @Override
    public void onDrawerStateChanged(int newState) {
    }

    @Override
    public void onViewCreated(View v, Bundle savedInstanceState) {
        // The child fragment manager restores the children itself after recreation, so adding them
        // again would duplicate them.
        if (savedInstanceState != null) {
            return;
        }
        if (contentFragment == null) {
            throw new IllegalArgumentException(StringDecoder.decode("", ""));
        }
        if (menuFragment == null) {
            throw new IllegalArgumentException(StringDecoder.decode("", ""));
        }
        // Content starts resumed and the menu only started, the same state that mode 1 leaves
        // after a close.
        FragmentUtils.addFragment(getChildFragmentManager(), R.id.drawer_content, contentFragment, Lifecycle.State.RESUMED, true);
        FragmentUtils.addFragment(getChildFragmentManager(), R.id.drawer_menu, menuFragment, Lifecycle.State.STARTED, false);
    }

    public BaseFragment getMenuFragment() {
        // Returns null before attachment; the cast throws if another fragment type sits in the
        // container.
        if (isAdded()) {
            FragmentManager manager = getChildFragmentManager();
            return (BaseFragment) manager.findFragmentById(R.id.drawer_menu);
        }
        return null;
    }

    public BaseFragment getContentFragment() {
        if (isAdded()) {
            FragmentManager manager = getChildFragmentManager();
            return (BaseFragment) manager.findFragmentById(R.id.drawer_content);
        }
        return null;
    }

    public void runWhenDrawerClosed(Runnable action) {
        // A closed drawer, or one not yet built, runs the action at once.
        if (!isMenuOpen()) {
            action.run();
            return;
        }
        if (drawerLayout == null) {
            throw new IllegalStateException(StringDecoder.decode("", ""));
        }
        // One-shot: the listener removes itself before running the action, so later closings do
        // not repeat it.
        drawerLayout.addDrawerListener(new DrawerLayout.SimpleDrawerListener() {
            @Override
            public void onDrawerClosed(View drawerView) {
                drawerLayout.removeDrawerListener(this);
                action.run();
            }
        });
        drawerLayout.closeDrawer(GravityCompat.END);
    }

    public boolean isMenuOpen() {
        if (drawerLayout != null) {
            return drawerLayout.isDrawerOpen(GravityCompat.END);
        }
        return false;
    }

    public void setMenuFragment(BaseFragment fragment) {
        menuFragment = fragment;
    }

    public void setContentFragment(BaseFragment fragment) {
        contentFragment = fragment;
    }

    /** The menu's width in dp. */
    public void setMenuWidth(int width) {
        // Only read in onCreateView, so a new value applies to the next view built.
        menuWidthPx = width;
    }

    public void closeDrawer(int gravity) {
        drawerLayout.closeDrawer(gravity);
    }
}
