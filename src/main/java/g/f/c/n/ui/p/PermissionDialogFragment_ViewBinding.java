/*
 * Connects a PermissionDialogFragment to its inflated layout and later disconnects it. The
 * constructor finds each required view by resource id, stores the text views, the buttons and the
 * list in the fragment's fields, and gives five views debouncing click listeners that call the
 * fragment's handler methods. The views that carry listeners are also kept in this object's own
 * fields, so unbind can detach those listeners later. unbind works once after construction and
 * throws on any later call.
 */
package g.f.c.n.ui.p;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import butterknife.Unbinder;

import strings.StringDecoder;

import online.gamefusion.play.R;

public class PermissionDialogFragment_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared by unbind, so null means the binding has already been
     * released.
     */
    public PermissionDialogFragment target;
    /**
     * These five view fields exist only so unbind can remove their listeners; for close, privacy
     * and user, this is the only reference kept, because the fragment gets no field for them.
     */
    public View btnView;
    public View closeBtnView;
    public View helpBtnView;
    public View privacyBtnView;
    public View userBtnView;

    public PermissionDialogFragment_ViewBinding(PermissionDialogFragment target2, View source) {
        this.target = target2;
        String desDescription = StringDecoder.decode("", "");
        // findRequiredView throws if the layout has no view with this id, and castView throws if
        // the view is not a TextView; the description string only feeds those error messages.
        target2.desText = Utils.castView(Utils.findRequiredView(source, R.id.permission_des, desDescription), R.id.permission_des, desDescription, TextView.class);
        String titleDescription = StringDecoder.decode("", "");
        target2.titleText = Utils.castView(Utils.findRequiredView(source, R.id.permission_title, titleDescription), R.id.permission_title, titleDescription, TextView.class);
        String guideDescription = StringDecoder.decode("", "");
        target2.guideText = Utils.castView(Utils.findRequiredView(source, R.id.permission_guide_des, guideDescription), R.id.permission_guide_des, guideDescription, TextView.class);
        // The allow button is looked up once and used for the fragment's field, this binding's
        // field and the listener.
        View view = Utils.findRequiredView(source, R.id.permission_allow_btn, StringDecoder.decode("", ""));
        target2.btn = Utils.castView(view, R.id.permission_allow_btn, StringDecoder.decode("", ""), Button.class);
        this.btnView = view;
        // Butterknife's debouncing listener drops a click that arrives before the previous click
        // has been handled, so a quick double tap calls onAllowClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View p0) {
                target2.onAllowClicked();
            }
        });
        View view2 = Utils.findRequiredView(source, R.id.setting_help_btn, StringDecoder.decode("", ""));
        target2.helpBtn = Utils.castView(view2, R.id.setting_help_btn, StringDecoder.decode("", ""), Button.class);
        this.helpBtnView = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View p0) {
                target2.onHelpClicked();
            }
        });
        String viewPagerDescription = StringDecoder.decode("", "");
        target2.viewPager = Utils.castView(Utils.findRequiredView(source, R.id.permission_guide_viewpaper, viewPagerDescription), R.id.permission_guide_viewpaper, viewPagerDescription, RecyclerView.class);
        // Close, privacy and user are only wired to click handlers, with no cast, since the
        // fragment never holds them as fields.
        View view3 = Utils.findRequiredView(source, R.id.permission_close_btn, StringDecoder.decode("", ""));
        this.closeBtnView = view3;
        view3.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View p0) {
                target2.onCloseClicked();
            }
        });
        View view4 = Utils.findRequiredView(source, R.id.setting_privacy_btn, StringDecoder.decode("", ""));
        this.privacyBtnView = view4;
        view4.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View p0) {
                target2.onPrivacyClicked();
            }
        });
        View view5 = Utils.findRequiredView(source, R.id.setting_user_btn, StringDecoder.decode("", ""));
        this.userBtnView = view5;
        view5.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View p0) {
                target2.onUserClicked();
            }
        });
    }

    @Override
    public void unbind() {
        PermissionDialogFragment target2 = this.target;
        // Guards against a second unbind: target is nulled first, so a repeat call falls through
        // to the exception.
        if (target2 != null) {
            this.target = null;
            target2.desText = null;
            target2.titleText = null;
            target2.guideText = null;
            target2.btn = null;
            target2.helpBtn = null;
            target2.viewPager = null;
            // Removing each listener drops the anonymous listener that captured the fragment, so
            // the views no longer hold a reference to it.
            this.btnView.setOnClickListener(null);
            this.btnView = null;
            this.helpBtnView.setOnClickListener(null);
            this.helpBtnView = null;
            this.closeBtnView.setOnClickListener(null);
            this.closeBtnView = null;
            this.privacyBtnView.setOnClickListener(null);
            this.privacyBtnView = null;
            this.userBtnView.setOnClickListener(null);
            this.userBtnView = null;
            return;
        }
        // Reached only when unbind runs again after a successful unbind.
        throw new IllegalStateException(StringDecoder.decode("", ""));
    }
}
