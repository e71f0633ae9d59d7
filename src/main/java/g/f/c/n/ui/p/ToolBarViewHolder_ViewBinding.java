package g.f.c.n.ui.p;

import android.view.View;

import binding.ClickHandler;
import binding.ViewFinder;

import butterknife.Unbinder;

import strings.StringDecoder;

import online.gamefusion.play.R;

public class ToolBarViewHolder_ViewBinding implements Unbinder {
    public ToolBarViewHolder_ViewBinding(ToolBarViewHolder target, View source) {
        ViewFinder.findRequiredView(source, R.id.main_setting, StringDecoder.decode("", "")).setOnClickListener(new ClickHandler() {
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
