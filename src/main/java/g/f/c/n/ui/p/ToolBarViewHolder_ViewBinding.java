package g.f.c.n.ui.p;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import butterknife.Unbinder;

import strings.StringDecoder;

import online.gamefusion.play.R;

public class ToolBarViewHolder_ViewBinding implements Unbinder {
    public ToolBarViewHolder_ViewBinding(ToolBarViewHolder target, View source) {
        Utils.findRequiredView(source, R.id.main_setting, StringDecoder.decode("", "")).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // ToolBarViewHolder has no click handler to call
                throw new NullPointerException();
            }
        });
    }

    @Override
    public void unbind() {
        throw new IllegalStateException(StringDecoder.decode("", ""));
    }
}
