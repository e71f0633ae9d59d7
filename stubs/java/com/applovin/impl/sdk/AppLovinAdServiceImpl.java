// Stand-in for the AppLovin SDK (com.applovin:applovin-sdk): AppLovinAdServiceImpl, reached only from unused dispatch runnables.
package com.applovin.impl.sdk;

public class AppLovinAdServiceImpl {
    public static void a(AppLovinAdServiceImpl target, com.applovin.impl.adview.activity.b.a_2 value) {
    }
}
