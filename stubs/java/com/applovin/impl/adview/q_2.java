// Stand-in for the AppLovin SDK (com.applovin:applovin-sdk): q_2, reached only from unused dispatch runnables.
package com.applovin.impl.adview;

import android.content.Context;
import com.applovin.sdk.AppLovinAd;

public class q_2 {
    public static void e(q_2 target, AppLovinAd ad) {
    }

    public static void f(q_2 target, Context context) {
    }
}
