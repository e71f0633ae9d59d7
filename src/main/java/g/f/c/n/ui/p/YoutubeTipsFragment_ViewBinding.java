/*
 * Binds the description and title text views and gives each of the two buttons a debouncing click
 * listener. The main button calls onBtnClicked and the close button calls onCloseClicked. Both
 * button views are kept so unbind can remove their listeners after clearing the fragment's fields.
 */
package g.f.c.n.ui.p;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import online.gamefusion.play.R;

import strings.StringDecoder;

public class YoutubeTipsFragment_ViewBinding implements Unbinder {
    
    public YoutubeTipsFragment target;
    /**
     * Neither button has a field on the fragment; these references exist only for unbind.
     */
    public View confirmButton;
    public View closeButton;

    public YoutubeTipsFragment_ViewBinding(final YoutubeTipsFragment target, View source) {
        this.target = target;

        String description = StringDecoder.decode("", "");
        target.desText = Utils
                .castView(Utils.findRequiredView(source, R.id.tips_des, description), R.id.tips_des, description, TextView.class);
        description = StringDecoder.decode("", "");
        target.titleText = Utils
                .castView(Utils.findRequiredView(source, R.id.tips_title, description), R.id.tips_title, description, TextView.class);
        // findRequiredView throws if the layout lacks this id, so the dialog cannot be built
        // without both buttons.
        View view = Utils.findRequiredView(source, R.id.tips_btn, StringDecoder.decode("", ""));
        this.confirmButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View source) {
                target.onBtnClicked();
            }
        });
        // The local view variable is reused for the close button after the main button has been
        // stored.
        view = Utils.findRequiredView(source, R.id.tips_close, StringDecoder.decode("", ""));
        this.closeButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View source) {
                target.onCloseClicked();
            }
        });
    }

    @Override
    public void unbind() {
        YoutubeTipsFragment target = this.target;
        if (target == null) {
            // A second unbind comes here, because target was set to null the first time.
            throw new IllegalStateException(StringDecoder.decode("", ""));
        } else {
            this.target = null;
            target.desText = null;
            target.titleText = null;
            // Both listeners are removed so neither button keeps a reference to the fragment after
            // unbinding.
            this.confirmButton.setOnClickListener(null);
            this.confirmButton = null;
            this.closeButton.setOnClickListener(null);
            this.closeButton = null;
        }
    }
}
