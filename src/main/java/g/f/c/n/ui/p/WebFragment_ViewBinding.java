/*
 * Finds the required WebView in the inflated layout, casts it and stores it on the fragment.
 * unbind clears it again.
 */
package g.f.c.n.ui.p;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import online.gamefusion.play.R;

import strings.StringDecoder;

public class WebFragment_ViewBinding implements Unbinder {
    
    public WebFragment target;

    public WebFragment_ViewBinding(WebFragment target, View source) {
        this.target = target;

        String description = StringDecoder.decode("", "");
        target.webView = Utils.castView(Utils.findRequiredView(source, R.id.web, description), R.id.web, description, WebView.class);
    }

    @Override
    public void unbind() {
        WebFragment target = this.target;
        if (target == null) {
            // A second unbind call comes here, because the first call already set target to null.
            throw new IllegalStateException(StringDecoder.decode("", ""));
        } else {
            this.target = null;
            target.webView = null;
        }
    }
}
