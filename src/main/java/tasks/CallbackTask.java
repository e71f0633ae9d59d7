/*
 * Packs a target, an int code, an argument and a type selector into a Runnable, and run picks the
 * action by type. Types 0 and 1 deliver code and arg to a profile-installer diagnostics callback,
 * and types 2 through 6 hand them to static helpers of the ad library. Every other type switches a
 * TabBarFragment to the tab at index code, then runs arg as a completion Runnable. Each case casts
 * target and arg to its own types, so a mismatched pairing makes run fail with a
 * ClassCastException.
 */
package tasks;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Lifecycle;
import androidx.profileinstaller.ProfileInstaller;

import com.applovin.exoplayer2.l.p_2;
import com.applovin.impl.sdk.utils.m_2;
import com.applovin.mediation.nativeAds.adPlacer.MaxAdPlacer;
import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdRewardListener;
import com.applovin.sdk.AppLovinPostbackListener;

import java.util.Collection;
import java.util.concurrent.CopyOnWriteArraySet;

import base.BaseFragment;
import com.navigation.androidx.FragmentAnimation;
import com.navigation.androidx.TabBar;
import com.navigation.androidx.TabBarFragment;

// Runnable whose action is selected by type
public final class CallbackTask implements Runnable {
    public final int type;
    public final Object target;
    public final int code;
    public final Object arg;


    /**
     * Takes code before arg, while the second constructor takes arg before code; both fill the
     * same fields, so callers must match the order of the one they use.
     */
    public CallbackTask(Object target, int code, Object arg, int type) {
        this.type = type;
        this.target = target;
        this.code = code;
        this.arg = arg;
    }

    @Override
    public final void run() {
        // Cases 0 and 1 make the same call and differ only in the type number.
        switch (type){
            case 0: {
                ProfileInstaller.DiagnosticsCallback owner = (ProfileInstaller.DiagnosticsCallback) target;
                owner.onResultReceived(code, arg);
                return;
            }
            case 1: {
                ProfileInstaller.DiagnosticsCallback callback = (ProfileInstaller.DiagnosticsCallback) target;
                callback.onResultReceived(code, arg);
                return;
            }
            case 2: {
                com.applovin.exoplayer2.d.g_2.a_2.b(
                        (com.applovin.exoplayer2.d.g_2.a_2) target,
                        (com.applovin.exoplayer2.d.g_2) arg,
                        code);
                return;
            }
            case 3: {
                p_2.b(
                        (CopyOnWriteArraySet) target,
                        code,
                        (p_2.a_2) arg);
                return;
            }
            case 4: {
                m_2.A((AppLovinPostbackListener) target, (String) arg, code);
                return;
            }
            case 5: {
                AppLovinAdRewardListener listener = (AppLovinAdRewardListener) target;
                AppLovinAd ad = (AppLovinAd) arg;
                m_2.s(listener, ad, code);
                return;
            }
            case 6: {
                MaxAdPlacer placer = (MaxAdPlacer) target;
                Collection collection = (Collection) arg;
                MaxAdPlacer.c(placer, code, collection);
                return;
            }
            default: {
                // Switches the tab bar to the tab at index code
                TabBarFragment tabHost = (TabBarFragment) target;
                Runnable done = (Runnable) arg;
                TabBar tabBar = tabHost.tabBar;
                if (tabBar != null) {
                    tabBar.setSelectedIndex(code);
                }
                // An already selected tab only runs the completion callback: with selectedIndex 2
                // and code 2, no transaction is built and no selection callback fires.
                if (tabHost.selectedIndex == code) {
                    if (done != null) {
                        done.run();
                    }
                } else {
                    // Because selectedIndex is updated before the transaction, a repeat call with
                    // the same code, even one made from inside done, takes the short path above.
                    tabHost.selectedIndex = code;

                    FragmentManager fragmentManager = tabHost.getChildFragmentManager();
                    // The primary navigation fragment may be null, for example when none has been
                    // set yet; the check below then skips the hide and the animation setup.
                    BaseFragment from = (BaseFragment) fragmentManager.getPrimaryNavigationFragment();

                    // code must be a valid key into fragments; the fragment found becomes the
                    // primary navigation fragment, is shown and is capped at RESUMED.
                    BaseFragment to = tabHost.fragments.get(code);

                    FragmentTransaction ft = fragmentManager.beginTransaction();
                    ft.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
                    ft.setPrimaryNavigationFragment(to);
                    // Both fragments get TAB_SWITCH, and the outgoing one is capped at STARTED,
                    // only when there is an outgoing fragment and it is added.
                    if (from != null && from.isAdded()) {
                        to.animation = from.animation = FragmentAnimation.TAB_SWITCH;
                        ft.setMaxLifecycle(from, Lifecycle.State.STARTED);
                        ft.hide(from);
                    }
                    // With the outgoing fragment capped at STARTED and the incoming one at
                    // RESUMED, only the visible tab is resumed, and the hidden one stays started
                    // but not resumed.
                    ft.setMaxLifecycle(to, Lifecycle.State.RESUMED);
                    // show throws for a fragment bound to another FragmentManager.
                    ft.show(to);
                    // commit only schedules the transaction, so done runs before the fragment
                    // switch has actually been applied.
                    ft.commit();
                    if (done != null) {
                        done.run();
                    }

                    com.navigation.androidx.StackFragment container = to.getNavigationContainer();
                    // A fragment without a navigation container triggers neither selection
                    // callback.
                    if (container != null) {
                        // Selection callbacks fire only when the container's getTabBarFragment() is this tab
                        // host.
                        if (container.getTabBarFragment() == tabHost) {
                            container.getRootFragment();
                            // onSelectionChanged when getTopFragment() and getRootFragment() differ, otherwise
                            // onSelectionMatched.
                            if (container.getTopFragment() != container.getRootFragment()) {
                                tabHost.onSelectionChanged();
                            } else {
                                tabHost.onSelectionMatched();
                            }
                        }
                    }
                }
                return;
            }
        }
    }

    public CallbackTask(Object target, Object arg, int code, int type) {
        this.type = type;
        this.target = target;
        this.arg = arg;
        this.code = code;
    }
}
