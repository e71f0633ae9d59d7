// Stand-in for the AppLovin SDK (com.applovin:applovin-sdk): m_2, reached only from unused dispatch runnables.
package com.applovin.impl.sdk.utils;

import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdRewardListener;
import com.applovin.sdk.AppLovinPostbackListener;

public class m_2 {
    public static void A(AppLovinPostbackListener listener, String url, int code) {
    }

    public static void s(AppLovinAdRewardListener listener, AppLovinAd ad, int code) {
    }
}
