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

/**
 * The base of the app's screens. Added into a container (the root, a stack, a pager, the drawer)
 * it is a page; shown through {@link #showDialog} it is a dialog. A page opened on a stack gets a
 * {@link TitleBar}. When a page comes up, the base asks it for its window style
 * ({@link #configureWindow}) and applies it.
 */
public class BaseFragment extends DialogFragment {
    public Unbinder unbinder;
    public TitleBar titleBar;
    /** How the page was last switched in (set by tab switches). */
    public FragmentAnimation animation;

    // <editor-fold desc="Views">

    /** Binds the {@code @BindView} fields and click handlers of the page's generated binding. */
    public void bindViews(View view) {
        unbinder = ButterKnife.bind(this, view);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        return dialog;
    }

    /** The window the page shows in: its dialog's, or the activity's. */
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

    /** Called each time the page comes up (resumes), e.g. as the pager's current page. */
    public void onPageShown() {
    }
    // </editor-fold>

    // <editor-fold desc="Window style">

    /** The window hook: the page fills in how the window should look while it is shown. */
    public void configureWindow(WindowParams params) {
    }

    /** Whether this page decides the window's look itself; a container leaves it to its child page. */
    public boolean isFullScreen() {
        return true;
    }

    /** The child page that decides the look, if this is a container. */
    public BaseFragment getChildPage() {
        return null;
    }

    public boolean useDarkStatusBar() {
        return false;
    }

    public int getStatusBarColor() {
        Window window = getWindow();
        return window == null ? 0 : window.getStatusBarColor();
    }

    /** Sets the window up again for the page now in front. */
    public void notifyVisibilityChanged() {
        BaseFragment page = getChildPage() != null ? getChildPage() : this;
        WindowParams params = new WindowParams();
        params.statusBarColor = page.getStatusBarColor();
        params.lightStatusBar = page.useDarkStatusBar();
        page.configureWindow(params);
        params.applyTo(getWindow(), page.getView());
    }
    // </editor-fold>

    // <editor-fold desc="Title bar">

    public boolean hasTitleBar() {
        return true;
    }

    public TitleBar createTitleBar(View root) {
        return new TitleBar(root.getContext());
    }

    public TitleBar getTitleBar() {
        return titleBar;
    }

    /** Puts the page's title bar on top of root (its frame on the stack); its arrow works as the back key. */
    public void setupTitleBar(View root) {
        if (!hasTitleBar()) {
            return;
        }
        titleBar = createTitleBar(root);
        if (titleBar == null) {
            return;
        }
        ((ViewGroup) root).addView(titleBar, 0);
        ToolbarHolder.toolbar = titleBar;
        titleBar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FragmentActivity activity = getActivity();
                if (activity != null) {
                    activity.onBackPressed();
                }
            }
        });
    }
    // </editor-fold>

    // <editor-fold desc="Showing pages and dialogs">

    /** Shows fragment as a dialog over the activity; requestCode names the request, no page reads a result. */
    public void showDialog(BaseFragment fragment, int requestCode) {
        FragmentActivity activity = getActivity();
        if (activity != null) {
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
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                showDialog(fragment, 0);
            }
        }, delayMillis);
    }

    /** Opens fragment as a page on the stack this page is on. */
    public void startFragment(BaseFragment fragment) {
        StackFragment stack = this instanceof StackFragment ? (StackFragment) this : getNavigationContainer();
        stack.addFragment(fragment);
    }

    /** Closes the dialog this page is, or is part of. */
    public void closeDialog() {
        Fragment parent = getParentFragment();
        if (getDialog() == null && parent instanceof BaseFragment) {
            ((BaseFragment) parent).closeDialog();
        } else {
            dismiss();
        }
    }

    /** Back pressed: true when a page took it (closed something). */
    public boolean onBackPressed() {
        BaseFragment child = getChildPage();
        return child != null && child.onBackPressed();
    }

    /** The stack this page is on, or null. */
    public StackFragment getNavigationContainer() {
        for (Fragment f = getParentFragment(); f != null; f = f.getParentFragment()) {
            if (f instanceof StackFragment) {
                return (StackFragment) f;
            }
        }
        return null;
    }

    /** The root page of the stack this page is on (itself when on none). */
    public BaseFragment getRootFragment() {
        StackFragment stack = getNavigationContainer();
        return stack != null ? stack.getRootFragment() : this;
    }
    // </editor-fold>
}
