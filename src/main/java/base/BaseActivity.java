/*
 * A base activity that lets subclasses adjust window parameters before they are applied. It
 * registers itself with the default EventBus only when it has a @Subscribe method, and unregisters
 * in onDestroy. A back press goes first to the root fragment, then to handleBack, and only then to
 * the default behavior.
 */
package base;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.lang.reflect.Method;

import window.WindowParams;

public class BaseActivity extends FragmentActivity {
    public final String tag = getClass().getSimpleName();
    public BaseFragment rootFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WindowParams params = new WindowParams();
        customizeWindow(params);
        // Applied after customizeWindow so that subclass changes take effect; no view is passed.
        params.applyTo(getWindow(), null);
        // The isRegistered check avoids EventBus's error on a second registration, and subscriber
        // checks avoid the error it raises for a class with no @Subscribe methods.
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

    public void customizeWindow(WindowParams params) {
    }

    public boolean handleBack() {
        return false;
    }

    @Override
    public void onBackPressed() {
        // A root fragment that consumes the back press ends it here.
        if (rootFragment != null && rootFragment.onBackPressed()) {
            return;
        }
        if (!handleBack()) {
            super.onBackPressed();
        }
    }

    public void attachRootFragment(BaseFragment fragment) {
        rootFragment = fragment;
        // The fragment fills the content area and becomes the primary navigation fragment, so
        // back-stack pops go through its child fragments.
        getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, fragment)
                .setPrimaryNavigationFragment(fragment)
                .commit();
    }

    public void showFragment(BaseFragment fragment) {
        fragment.show(getSupportFragmentManager(), fragment.getClass().getSimpleName());
    }

    private boolean hasSubscribers() {
        // getMethods lists public methods, inherited ones included, which is where EventBus looks
        // for subscribers.
        for (Method method : getClass().getMethods()) {
            if (method.isAnnotationPresent(Subscribe.class)) {
                return true;
            }
        }
        return false;
    }
}
