// Stand-in for the AppLovin SDK (com.applovin:applovin-sdk): m_2, reached only from unused dispatch runnables.
package com.applovin.impl.sdk;

import android.app.Activity;

public class m_2 {
    public static void d(m_2 target, String value) {
    }

    public static void a(m_2 target, Activity activity) {
    }
}
