/*
 * Registers StartupLoader as the config callback. It then fetches the deep-link config for a user
 * with no id, or loads the config for a known one. The agreement answer is stored under
 * AGREED_KEY, so later launches skip the dialog. navigateToMain forwards the launching intent's
 * data and extras to MainActivity and finishes this activity.
 */
package g.f.c.n.ui.p;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;

import app.config.ConfigManager;
import app.redeem.LaunchCallback;
import app.reward.RewardItemManager;

import base.BaseActivity;
import base.BaseFragment;

import com.navigation.androidx.Navigator;
import com.navigation.androidx.StackFragment;

import network.ResultCallback;

import prefs.PrefsStore;

/** The config load and the agreement run side by side: progressDone marks that one has ended; the other then opens MainActivity. */
public class LaunchActivity extends BaseActivity implements Navigator {
    public static final String AGREED_KEY = "launch_agreed";

    public boolean progressDone;
    /**
     * dialogShowing stays true from showAgreement until open is called or a positive answer
     * arrives. onBackPressed uses it to tell whether the agreement is still on screen.
     */
    public boolean dialogShowing;
    public boolean agreed;
    public StackFragment stack;

    public static class StartupLoader implements ResultCallback {
        public final LaunchActivity outer;

        public StartupLoader(LaunchActivity outer) {
            this.outer = outer;
        }

        @Override
        public void onResult(boolean success, Object userInfo) {
            // Each config result counts one more open and persists the updated user info before
            // the items load.
            ConfigManager.getUserInfo().openCount++;
            PrefsStore.putObject("UINFO_KEY", ConfigManager.getUserInfo());
            // Item loading continues in StartupCallback, which is given this loader.
            RewardItemManager.loadItems(new StartupCallback(this));
        }
    }

    public static void navigateToMain(LaunchActivity activity) {
        Intent start = activity.getIntent();
        activity.startActivity(new Intent(activity, MainActivity.class).setData(start.getData()).putExtras(start));
        activity.finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        stack = new StackFragment();
        attachRootFragment(stack);

        agreed = PrefsStore.getBoolean(AGREED_KEY, false);
        ConfigManager.configCallback = new StartupLoader(this);
        if (TextUtils.isEmpty(ConfigManager.getUserInfo().userId)) {
            ConfigManager.fetchDeepLinkConfig();
        } else {
            ConfigManager.loadConfig(true);
        }
        // With agreement already stored, the agreement half counts as done at once.
        if (agreed) {
            progressDone = true;
        } else {
            showAgreement();
        }
    }

    public void showAgreement() {
        dialogShowing = true;
        showFragment(new AgreeFragment(this, new ResultCallback() {
            @Override
            public void onResult(boolean success, Object result) {
                agreed = success;
                PrefsStore.putBoolean(AGREED_KEY, success);
                // If progressDone is already set, the answer goes straight to LaunchCallback with
                // the same flag and result. Otherwise a yes marks agreement done and a no shows
                // the screen again.
                if (progressDone) {
                    new LaunchCallback(LaunchActivity.this).onResult(success, result);
                } else if (success) {
                    dialogShowing = false;
                    progressDone = true;
                } else {
                    showAgreement();
                }
            }
        }));
    }

    @Override
    public void open(Fragment fragment) {
        dialogShowing = false;
        // The cast requires every opened fragment to be a BaseFragment.
        stack.addFragment((BaseFragment) fragment);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // back from a page of the agreement: ask again
        if (!agreed && !dialogShowing && !isFinishing()) {
            showAgreement();
        }
    }
}
