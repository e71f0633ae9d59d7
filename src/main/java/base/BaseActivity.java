package base;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.lang.reflect.Method;

import window.WindowParams;

/**
 * The base of the app's activities: sets the window up from {@link #customizeWindow}, holds the
 * root page, routes the back key through the pages, and registers the activity on the event bus
 * when it has {@code @Subscribe} methods.
 */
public class BaseActivity extends FragmentActivity {
    public final String tag = getClass().getSimpleName();
    public BaseFragment rootFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WindowParams params = new WindowParams();
        customizeWindow(params);
        params.applyTo(getWindow(), null);
        if (hasSubscribers() && !EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void onDestroy() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }

    /** The window hook: the activity fills in how its window should look. */
    public void customizeWindow(WindowParams params) {
    }

    /** Back pressed and no page took it: true when the activity handled it itself. */
    public boolean handleBack() {
        return false;
    }

    @Override
    public void onBackPressed() {
        if (rootFragment != null && rootFragment.onBackPressed()) {
            return;
        }
        if (!handleBack()) {
            super.onBackPressed();
        }
    }

    /** Puts the outermost page into the activity's content. */
    public void attachRootFragment(BaseFragment fragment) {
        rootFragment = fragment;
        getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, fragment)
                .setPrimaryNavigationFragment(fragment)
                .commit();
    }

    /** Shows fragment as a dialog over the activity. */
    public void showFragment(BaseFragment fragment) {
        fragment.show(getSupportFragmentManager(), fragment.getClass().getSimpleName());
    }

    private boolean hasSubscribers() {
        for (Method method : getClass().getMethods()) {
            if (method.isAnnotationPresent(Subscribe.class)) {
                return true;
            }
        }
        return false;
    }
}
