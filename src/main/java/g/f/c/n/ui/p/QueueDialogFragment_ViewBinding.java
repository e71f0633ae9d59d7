/*
 * Connects a QueueDialogFragment to its inflated layout and later disconnects it. The constructor
 * finds each required view by id, casts the button, ripple image, text views and progress bar into
 * the fragment's fields, and gives the confirm, close and no-reminder views debouncing listeners
 * that call the matching fragment methods. Those three views are kept here so unbind can detach
 * their listeners. unbind works once and throws on any later call.
 */
package g.f.c.n.ui.p;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import butterknife.Unbinder;

import strings.StringDecoder;

import online.gamefusion.play.R;

public class QueueDialogFragment_ViewBinding implements Unbinder {
    /**
     * Null once unbind has run; unbind uses this field to detect a repeat call.
     */
    public QueueDialogFragment target;
    /**
     * Kept only for unbind; the close and no-reminder views have no field on the fragment.
     */
    public View closeBtnView;
    public View confirmBtnView;
    public View noReminderBtnView;

    public QueueDialogFragment_ViewBinding(QueueDialogFragment target2, View source) {
        this.target = target2;
        // The confirm button view is looked up once, then stored on the fragment, kept here, and
        // given the listener.
        View view = Utils.findRequiredView(source, R.id.tips_btn, StringDecoder.decode("", ""));
        target2.confirmBtn = Utils.castView(view, R.id.tips_btn, StringDecoder.decode("", ""), Button.class);
        this.confirmBtnView = view;
        // Debouncing drops a repeat tap that arrives before the first one is handled, so
        // onBtnClicked and its dismiss run once per burst of taps.
        view.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View p0) {
                target2.onBtnClicked();
            }
        });
        // Each plain view lookup throws if the id is missing from the layout or the view has
        // another type, so a layout change that drops one of these ids fails at bind time.
        String rippleDescription = StringDecoder.decode("", "");
        target2.confirmBtnRipple = Utils.castView(Utils.findRequiredView(source, R.id.tips_btn_ripple, rippleDescription), R.id.tips_btn_ripple, rippleDescription, ImageView.class);
        String positionDescription = StringDecoder.decode("", "");
        target2.positionTextView = Utils.castView(Utils.findRequiredView(source, R.id.queue_dialog_position, positionDescription), R.id.queue_dialog_position, positionDescription, TextView.class);
        String countdownDescription = StringDecoder.decode("", "");
        target2.countdownTextView = Utils.castView(Utils.findRequiredView(source, R.id.queue_dialog_countdown, countdownDescription), R.id.queue_dialog_countdown, countdownDescription, TextView.class);
        String progressTextDescription = StringDecoder.decode("", "");
        target2.progressTextView = Utils.castView(Utils.findRequiredView(source, R.id.queue_dialog_challenge_text, progressTextDescription), R.id.queue_dialog_challenge_text, progressTextDescription, TextView.class);
        String progressBarDescription = StringDecoder.decode("", "");
        target2.progressBar = Utils.castView(Utils.findRequiredView(source, R.id.queue_dialog_progress, progressBarDescription), R.id.queue_dialog_progress, progressBarDescription, ProgressBar.class);
        String positionDesDescription = StringDecoder.decode("", "");
        target2.positionDesTextView = Utils.castView(Utils.findRequiredView(source, R.id.queue_dialog_position_des, positionDesDescription), R.id.queue_dialog_position_des, positionDesDescription, TextView.class);
        String jumpDesDescription = StringDecoder.decode("", "");
        target2.jumpDesTextView = Utils.castView(Utils.findRequiredView(source, R.id.queue_dialog_jump_des, jumpDesDescription), R.id.queue_dialog_jump_des, jumpDesDescription, TextView.class);
        String amountDescription = StringDecoder.decode("", "");
        target2.amountText = Utils.castView(Utils.findRequiredView(source, R.id.queue_dialog_amount, amountDescription), R.id.queue_dialog_amount, amountDescription, TextView.class);
        // Close and no-reminder only get click handlers; the fragment never reads them as fields.
        View view2 = Utils.findRequiredView(source, R.id.queue_dialog_close, StringDecoder.decode("", ""));
        this.closeBtnView = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View p0) {
                target2.onCloseClicked();
            }
        });
        View view3 = Utils.findRequiredView(source, R.id.no_reminder_btn, StringDecoder.decode("", ""));
        this.noReminderBtnView = view3;
        view3.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View p0) {
                target2.onNoReminderClicked();
            }
        });
    }

    @Override
    public void unbind() {
        QueueDialogFragment target2 = this.target;
        // Nulling target before clearing fields means a second call skips this block and throws.
        if (target2 != null) {
            this.target = null;
            target2.confirmBtn = null;
            target2.confirmBtnRipple = null;
            target2.positionTextView = null;
            target2.countdownTextView = null;
            target2.progressTextView = null;
            target2.progressBar = null;
            target2.positionDesTextView = null;
            target2.jumpDesTextView = null;
            target2.amountText = null;
            // Detaching the listeners drops the anonymous classes that captured the fragment, so
            // the views stop referencing it.
            this.confirmBtnView.setOnClickListener(null);
            this.confirmBtnView = null;
            this.closeBtnView.setOnClickListener(null);
            this.closeBtnView = null;
            this.noReminderBtnView.setOnClickListener(null);
            this.noReminderBtnView = null;
            return;
        }
        // Reached only on a repeated unbind.
        throw new IllegalStateException(StringDecoder.decode("", ""));
    }
}
