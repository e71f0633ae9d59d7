// Stand-in for the AppLovin SDK (com.applovin:applovin-sdk): a_2, reached only from unused dispatch runnables.
package com.applovin.impl.mediation.debugger.ui.b;

import android.content.Context;

public class a_2 {
    public static void b(a_2 target, Context context) {
    }
}
