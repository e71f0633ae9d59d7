/*
 * Shared window styling, view binding, title bar setup and navigation helpers for the app's
 * fragments. On each resume, a page that owns the window takes the status bar color, the light
 * status bar choice and its own tweaks from itself or its child page, then applies them. Back
 * presses travel down to the child page, and closeDialog travels up to the nearest ancestor shown
 * as a dialog. All the show and open methods open the fragment as a dialog, while startFragment
 * pushes it onto the enclosing StackFragment.
 */
package base;

import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.navigation.androidx.FragmentAnimation;
import com.navigation.androidx.StackFragment;

import g.f.c.n.ui.p.ToolbarHolder;

import window.TitleBar;
import window.WindowParams;

/** Added into a container (the root, a stack, a pager, the drawer) it is a page; shown through {@link #showDialog}, a dialog. */
public class BaseFragment extends DialogFragment {
    /**
     * Set by bindViews and released in onDestroyView, so bound views are not held once the view is
     * gone.
     */
    public Unbinder unbinder;
    public TitleBar titleBar;
    public FragmentAnimation animation;

    public void bindViews(View view) {
        unbinder = ButterKnife.bind(this, view);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // requestWindowFeature works only before content is set, so the title area is removed
        // here, at dialog creation.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        return dialog;
    }

    /**
     * Prefers the dialog's window; a page with no dialog falls back to the activity's, and a
     * detached fragment gets null.
     */
    public Window getWindow() {
        Dialog dialog = getDialog();
        if (dialog != null) {
            return dialog.getWindow();
        }
        FragmentActivity activity = getActivity();
        return activity == null ? null : activity.getWindow();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Styling is reapplied on every resume, so returning to a page restores its own status
        // bar; onPageShown runs in either case.
        if (isFullScreen()) {
            notifyVisibilityChanged();
        }
        onPageShown();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }

    public void onPageShown() {
    }

    public void configureWindow(WindowParams params) {
    }

    /** Whether this page decides the window's look itself; a container leaves it to its child page. */
    public boolean isFullScreen() {
        return true;
    }

    public BaseFragment getChildPage() {
        return null;
    }

    public boolean useDarkStatusBar() {
        return false;
    }

    public int getStatusBarColor() {
        Window window = getWindow();
        // With no window it returns 0, a fully transparent color.
        return window == null ? 0 : window.getStatusBarColor();
    }

    public void notifyVisibilityChanged() {
        // When there is a child page, its color, status bar choice, configureWindow hook and view
        // are used, but the window is still this fragment's.
        BaseFragment page = getChildPage() != null ? getChildPage() : this;
        WindowParams params = new WindowParams();
        params.statusBarColor = page.getStatusBarColor();
        params.lightStatusBar = page.useDarkStatusBar();
        page.configureWindow(params);
        params.applyTo(getWindow(), page.getView());
    }

    public boolean hasTitleBar() {
        return true;
    }

    public TitleBar createTitleBar(View root) {
        return new TitleBar(root.getContext());
    }

    public TitleBar getTitleBar() {
        return titleBar;
    }

    public void setupTitleBar(View root) {
        if (!hasTitleBar()) {
            return;
        }
        titleBar = createTitleBar(root);
        if (titleBar == null) {
            return;
        }
        ((ViewGroup) root).addView(titleBar, 0);
        // The most recently set-up title bar is put in a static holder, replacing any earlier one.
        ToolbarHolder.toolbar = titleBar;
        titleBar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FragmentActivity activity = getActivity();
                if (activity != null) {
                    // The navigation icon acts as the back button, so it goes through the
                    // activity's back handling, including BaseActivity's root-fragment chain.
                    activity.onBackPressed();
                }
            }
        });
    }

    /** Shows fragment as a dialog over the activity; requestCode names the request, no page reads a result. */
    public void showDialog(BaseFragment fragment, int requestCode) {
        FragmentActivity activity = getActivity();
        if (activity != null) {
            // A detached fragment shows nothing.
            fragment.show(activity.getSupportFragmentManager(), fragment.getClass().getSimpleName());
        }
    }

    public void showPage(BaseFragment fragment, int requestCode) {
        showDialog(fragment, requestCode);
    }

    public void showFragment(BaseFragment fragment, int requestCode) {
        showDialog(fragment, requestCode);
    }

    public void openFragment(BaseFragment fragment, int requestCode) {
        showDialog(fragment, requestCode);
    }

    public void startFragmentForResult(BaseFragment fragment, int requestCode) {
        showDialog(fragment, requestCode);
    }

    public void showDelayed(final BaseFragment fragment, int delayMillis) {
        // Posted to the main thread; if this fragment is detached when the delay ends, showDialog
        // shows nothing.
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                showDialog(fragment, 0);
            }
        }, delayMillis);
    }

    public void startFragment(BaseFragment fragment) {
        // A fragment that is itself a StackFragment pushes onto itself; otherwise the nearest
        // ancestor stack is used, and one must exist.
        StackFragment stack = this instanceof StackFragment ? (StackFragment) this : getNavigationContainer();
        stack.addFragment(fragment);
    }

    public void closeDialog() {
        Fragment parent = getParentFragment();
        // A page inside a dialog has no dialog of its own, so it asks its parent to close; the
        // fragment actually shown as a dialog dismisses itself.
        if (getDialog() == null && parent instanceof BaseFragment) {
            ((BaseFragment) parent).closeDialog();
        } else {
            dismiss();
        }
    }

    public boolean onBackPressed() {
        BaseFragment child = getChildPage();
        // Returns false when there is no child page, so the activity falls back to its own
        // handling.
        return child != null && child.onBackPressed();
    }

    public StackFragment getNavigationContainer() {
        // Walks up the parent chain to the first StackFragment, or returns null at the top.
        for (Fragment f = getParentFragment(); f != null; f = f.getParentFragment()) {
            if (f instanceof StackFragment) {
                return (StackFragment) f;
            }
        }
        return null;
    }

    public BaseFragment getRootFragment() {
        StackFragment stack = getNavigationContainer();
        // With no enclosing stack, the fragment counts as its own root.
        return stack != null ? stack.getRootFragment() : this;
    }
}
