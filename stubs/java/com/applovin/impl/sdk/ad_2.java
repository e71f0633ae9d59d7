// Stand-in for the AppLovin SDK (com.applovin:applovin-sdk): ad_2, reached only from unused dispatch runnables.
package com.applovin.impl.sdk;

import java.lang.ref.WeakReference;

public class ad_2 {
    public static void b(ad_2 target, WeakReference reference) {
    }
}
