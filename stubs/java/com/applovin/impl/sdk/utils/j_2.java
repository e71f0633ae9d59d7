// Stand-in for the AppLovin SDK (com.applovin:applovin-sdk): j_2, reached only from unused dispatch runnables.
package com.applovin.impl.sdk.utils;

import android.content.Context;

public class j_2 {
    public static void a(Context context) {
    }
}
