// Stand-in for the AppLovin SDK (com.applovin:applovin-sdk): b_2, reached only from unused dispatch runnables.
package com.applovin.impl.sdk.a;

import android.webkit.WebView;

public class b_2 {
    public static void g(b_2 target, String value) {
    }

    public static void a(b_2 target, WebView webView) {
    }
}
