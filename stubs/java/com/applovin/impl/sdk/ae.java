// Stand-in for the AppLovin SDK (com.applovin:applovin-sdk): ae, reached only from unused dispatch runnables.
package com.applovin.impl.sdk;

import android.webkit.WebView;

public class ae {
    public static void a(ae target, WebView webView) {
    }

    public static void c(ae target, String value) {
    }
}
