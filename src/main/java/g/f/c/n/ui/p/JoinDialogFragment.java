/*
 * Shows a dialog that collects a mail address and a link, checks them on submit, logs them as an
 * analytics event and then closes. Tapping the background view or touching outside the dialog also
 * closes it. bindViews in onCreateView must run before either click handler, because both read the
 * bound input fields.
 */
package g.f.c.n.ui.p;

import analytics.AnalyticsLogger;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import base.BaseFragment;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;

import online.gamefusion.play.R;

import strings.StringDecoder;

import app.view.TimeUtil;

public class JoinDialogFragment extends BaseFragment
{
    @BindView(R.id.join_des)
    public TextView desText;
    @BindView(R.id.join_mail_input)
    public EditText mailInput;
    @BindView(R.id.join_link_input)
    public EditText videoInput;

    public JoinDialogFragment()
    {
    }

    @OnClick
    public void onBackgroundClicked()
    {
        dismiss();
    }

    @OnClick
    public void onSubmitClicked()
    {
        // Submission is refused with a short toast if either field is blank or the mail text fails
        // the pattern check. In that case the dialog stays open so the user can correct the input.
        if (TextUtils.isEmpty(mailInput.getText().toString()) || TextUtils.isEmpty(videoInput.getText().toString()) || !TimeUtil.matchesPattern("", mailInput.getText().toString())) {
            ToastUtils.showShort(StringDecoder.decode("", ""));
        } else {
            // Both entered values are sent with the event, and dismiss runs only on this path, so
            // only a passing submission closes the dialog.
            AnalyticsLogger.logEvent(StringDecoder.decode("", ""), StringDecoder.decode("", ""), mailInput.getText().toString(), StringDecoder.decode("", ""), videoInput.getText().toString());
            dismiss();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        View view = inflater.inflate(R.layout.fragment_join, container, false);
        bindViews(view);
        // Together with setCancelable, this lets both an outside touch and the back key dismiss
        // the dialog.
        getDialog().setCanceledOnTouchOutside(true);
        setCancelable(true);
        return view;
    }
}
