/*
 * Attaches ToolBarViewHolder to the main_setting view, sending debounced taps to onSettingClicked.
 * No view fields are filled, so unbind only detaches the listener.
 */
package g.f.c.n.ui.p;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import butterknife.Unbinder;

import strings.StringDecoder;

import online.gamefusion.play.R;

public class ToolBarViewHolder_ViewBinding implements Unbinder {
    public ToolBarViewHolder target;
    public View settingView;

    public ToolBarViewHolder_ViewBinding(ToolBarViewHolder target, View source) {
        this.target = target;
        // Throws when the layout has no main_setting view.
        this.settingView = Utils.findRequiredView(source, R.id.main_setting, StringDecoder.decode("", ""));
        this.settingView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onSettingClicked();
            }
        });
    }

    @Override
    public void unbind() {
        // Works only while target is still set; a second call skips this block and throws below.
        if (this.target != null) {
            this.target = null;
            this.settingView.setOnClickListener(null);
            this.settingView = null;
            return;
        }
        throw new IllegalStateException(StringDecoder.decode("", ""));
    }
}
