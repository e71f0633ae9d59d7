// Stand-in for the AppLovin SDK (com.applovin:applovin-sdk): c_2, reached only from unused dispatch runnables.
package com.applovin.impl.privacy.a;

import android.app.Activity;

public class c_2 {
    public static void h(c_2 target, Activity activity) {
    }
}
