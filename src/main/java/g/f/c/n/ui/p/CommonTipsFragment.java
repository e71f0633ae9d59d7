/*
 * Shows a dialog that cannot be cancelled, with a message, a button label and a light image that
 * animates without end. The static helpers build an instance and pass it to HomeFragment's shared
 * instance through showDialog. Pressing the button reports true to the optional callback and
 * dismisses. onDestroyView cancels the animator started in onCreateView.
 */
package g.f.c.n.ui.p;

import android.animation.ObjectAnimator;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import base.BaseFragment;
import butterknife.BindView;
import butterknife.OnClick;

import network.ResultCallback;
import online.gamefusion.play.R;
import strings.StringDecoder;

public class CommonTipsFragment  extends BaseFragment {
    public CharSequence description;
    public String buttonText;
    public ResultCallback callback;

    @BindView(R.id.tips_des)
    public TextView desTitle;
    @BindView(R.id.common_tips_light)
    public ImageView light;
    @BindView(R.id.tips_btn)
    public TextView btn;
    public ObjectAnimator lightAnimator;

    public CommonTipsFragment() {
    }

    public static void show(CharSequence description, String buttonText) {
        // No callback is given, so pressing the button only dismisses the dialog.
        HomeFragment.getInstance().showDialog(new CommonTipsFragment(description, buttonText, null), 11);
    }

    public static void showWithCallback(CharSequence description, String buttonText, ResultCallback cb) {
        HomeFragment.getInstance().showDialog(new CommonTipsFragment(description, buttonText, cb), 11);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_common_tips, container, false);
        bindViews(view);
        getDialog().setCanceledOnTouchOutside(false);
        setCancelable(false);
        // description and buttonText come from the constructor and are applied only here, once the
        // views are bound.
        desTitle.setText(description);
        btn.setText(buttonText);

        // Animates a float property of the light image, named by the decoded string, from 0 to
        // 359. Each 4000 ms cycle is linear and repeats without end, so the value moves about 0.09
        // per millisecond.
        ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(light, StringDecoder.decode("", ""), 0f, 359f);
        objectAnimator.setRepeatCount(ObjectAnimator.INFINITE);
        objectAnimator.setDuration(4000);
        objectAnimator.setInterpolator(new LinearInterpolator());
        objectAnimator.start();
        // Kept so onDestroyView can stop it; an infinite animator would otherwise keep running and
        // holding the image view.
        lightAnimator = objectAnimator;

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The check covers a view that was destroyed before onCreateView had set the animator.
        if (lightAnimator != null) {
            lightAnimator.cancel();
        }
    }

    public CommonTipsFragment(CharSequence description, String buttonText, ResultCallback cb) {
        this.description = description;
        this.buttonText = buttonText;
        this.callback = cb;
    }

    @OnClick
    public void onBtnClicked() {
        // Only true is ever reported, because the button is the single way to close this dialog.
        if (callback != null) {
            callback.onResult(true, null);
        }

        CommonTipsFragment.this.dismiss();
    }
}
