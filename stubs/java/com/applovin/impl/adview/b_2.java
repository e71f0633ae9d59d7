// Stand-in for the AppLovin SDK (com.applovin:applovin-sdk): b_2, reached only from unused dispatch runnables.
package com.applovin.impl.adview;

import android.view.MotionEvent;
import android.webkit.WebView;
import com.applovin.sdk.AppLovinAd;

public class b_2 {
    public static void p(b_2 target, AppLovinAd ad) {
    }

    public static void v(b_2 target, WebView webView) {
    }

    public static void n(b_2 target, MotionEvent event) {
    }
}
