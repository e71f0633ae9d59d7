/*
 * Attaches a JoinDialogFragment to its inflated layout. It stores the link input, mail input and
 * description text in the fragment, and routes clicks on the submit button and the background view
 * to the fragment's two handlers. Both clickable views are kept here so unbind can detach their
 * listeners and release the fragment's fields. unbind is meant to be called once; a second call
 * throws.
 */
package g.f.c.n.ui.p;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import butterknife.Unbinder;

import online.gamefusion.play.R;

import strings.StringDecoder;

public class JoinDialogFragment_ViewBinding implements Unbinder
{
    public JoinDialogFragment target;
    /**
     * Kept only for unbind; the fragment has no field for the submit button.
     */
    public View submitButton;
    /**
     * The full-screen background view, whose click closes the dialog. It is stored so its listener
     * can be removed in unbind.
     */
    public View backgroundView;

    public JoinDialogFragment_ViewBinding(final JoinDialogFragment fragment, View view)
    {
        this.target = fragment;
        String str = StringDecoder.decode("", "");
        // findRequiredView throws IllegalStateException if the id is absent, and castView throws
        // if the view is not an EditText. A layout without this id fails here rather than at
        // submit time.
        fragment.videoInput = Utils.castView(Utils.findRequiredView(view, R.id.join_link_input, str), R.id.join_link_input, str, EditText.class);
        str = StringDecoder.decode("", "");
        fragment.mailInput = Utils.castView(Utils.findRequiredView(view, R.id.join_mail_input, str), R.id.join_mail_input, str, EditText.class);
        str = StringDecoder.decode("", "");
        fragment.desText = Utils.castView(Utils.findRequiredView(view, R.id.join_des, str), R.id.join_des, str, TextView.class);
        // The submit button is not cast because only setOnClickListener is called on it.
        this.submitButton = Utils.findRequiredView(view, R.id.join_submit_btn, StringDecoder.decode("", ""));
        View button = this.submitButton;
        // Debouncing collapses a rapid double tap into one call, so a valid form is not logged
        // twice.
        DebouncingOnClickListener submitHandler = new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View v)
            {
                fragment.onSubmitClicked();
            }
        };
        button.setOnClickListener(submitHandler);
        // The background listener is attached after the submit one, so a missing join_bg id throws
        // only after the submit button has already been wired.
        this.backgroundView = Utils.findRequiredView(view, R.id.join_bg, StringDecoder.decode("", ""));
        View background = this.backgroundView;
        DebouncingOnClickListener backgroundHandler = new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View v)
            {
                fragment.onBackgroundClicked();
            }
        };
        background.setOnClickListener(backgroundHandler);
    }

    @Override
    public void unbind()
    {
        JoinDialogFragment fragment = this.target;
        if (fragment != null)
        {
            this.target = null;
            fragment.videoInput = null;
            fragment.mailInput = null;
            fragment.desText = null;
            // Clearing both listeners removes the anonymous handlers, which capture the fragment,
            // before the view references are dropped.
            this.submitButton.setOnClickListener(null);
            this.submitButton = null;
            this.backgroundView.setOnClickListener(null);
            this.backgroundView = null;
            return;
        }
        // Thrown on a repeated unbind, since the first call nulled target.
        throw new IllegalStateException(StringDecoder.decode("", ""));
    }
}
