package offer;

import android.os.Handler;
import android.os.Looper;
import android.webkit.JavascriptInterface;

/** Pages see it as "OfferWall" and call it on a binder thread, so each call is passed to the main thread. */
public class OfferBridge {
    public final OfferListener listener;
    public final Handler handler = new Handler(Looper.getMainLooper());

    public OfferBridge(OfferListener listener) {
        this.listener = listener;
    }

    @JavascriptInterface
    public void close() {
        handler.post(listener::finish);
    }

    @JavascriptInterface
    public void openUrl(final String url) {
        handler.post(() -> listener.handleUrl(url));
    }
}
