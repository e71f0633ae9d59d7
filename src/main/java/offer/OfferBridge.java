package offer;

import android.os.Handler;
import android.os.Looper;
import android.webkit.JavascriptInterface;

import app.h5.CustomWebView;

/**
 * Pages see it as "OfferWall" and call it on a binder thread, so each call is passed to the main thread,
 * where it is done only while the view shows a page of the site it first loaded.
 */
public class OfferBridge {
    public final OfferListener listener;
    public final Handler handler = new Handler(Looper.getMainLooper());
    public CustomWebView webView;

    public OfferBridge(OfferListener listener) {
        this.listener = listener;
    }

    @JavascriptInterface
    public void close() {
        handler.post(() -> {
            if (webView != null && webView.isBridgeHost()) {
                listener.finish();
            }
        });
    }

    @JavascriptInterface
    public void openUrl(final String url) {
        handler.post(() -> {
            if (webView != null && webView.isBridgeHost()) {
                listener.handleUrl(url);
            }
        });
    }
}
