// Stand-in for the AppLovin SDK (com.applovin:applovin-sdk): j_2, reached only from unused dispatch runnables.
package com.applovin.impl.sdk;

import android.view.View;

public class j_2 {
    public static void h(j_2 target, View view) {
    }
}
