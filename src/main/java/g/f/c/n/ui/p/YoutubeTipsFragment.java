/*
 * Shows a non-cancellable tips dialog with a title and a description given at construction. show
 * opens it through HomeFragment with request code 103. Both the close button and the main button
 * report success to the optional callback and then dismiss.
 */
package g.f.c.n.ui.p;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import online.gamefusion.play.R;

import network.ResultCallback;

import base.BaseFragment;

public class YoutubeTipsFragment extends BaseFragment {
    @BindView(R.id.tips_des)
    public TextView desText;
    @BindView(R.id.tips_title)
    public TextView titleText;
    public CharSequence description;
    public CharSequence title;
    /**
     * May be null; both click handlers check for null before calling it.
     */
    public ResultCallback resultCallback;

    // <editor-fold defaultstate="collapsed" desc="Life Cycle">

    public YoutubeTipsFragment() {
    }

    public YoutubeTipsFragment(CharSequence title, CharSequence description, ResultCallback callback) {
        this.description = description;
        this.title = title;
        this.resultCallback = callback;
    }

    public static void show(String title, String description, ResultCallback callback) {
        HomeFragment.getInstance().showDialog(new YoutubeTipsFragment(title, description, callback), 103);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_youtube_tips, container, false);
        bindViews(root);
        getDialog().setCanceledOnTouchOutside(false);
        // Outside touches and the back key cannot close the dialog, so only the two buttons
        // dismiss it.
        setCancelable(false);
        titleText.setText(title);
        desText.setText(description);
        return root;
    }

    /**
     * Reports true with null data, exactly like onBtnClicked, so the callback cannot tell which
     * button was pressed.
     */
    @OnClick(R.id.tips_close)
    public void onCloseClicked() {
        if (this.resultCallback != null) {
            this.resultCallback.onResult(true, null);
        }
        dismiss();
    }

    /**
     * The callback runs before dismiss, while the dialog is still attached.
     */
    @OnClick(R.id.tips_btn)
    public void onBtnClicked() {
        if (this.resultCallback != null) {
            this.resultCallback.onResult(true, null);
        }
        dismiss();
    }
    // </editor-fold>
}
