// Stand-in for the AppLovin SDK (com.applovin:applovin-sdk): a_2, reached only from unused dispatch runnables.
package com.applovin.impl.mediation.d;

import com.applovin.impl.mediation.b.f_2;

public class a_2 {
    public static void a(a_2 target, f_2 value) {
    }
}
