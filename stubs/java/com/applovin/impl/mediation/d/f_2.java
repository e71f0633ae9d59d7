// Stand-in for the AppLovin SDK (com.applovin:applovin-sdk): f_2, reached only from unused dispatch runnables.
package com.applovin.impl.mediation.d;

import com.applovin.impl.mediation.MaxErrorImpl;

public class f_2 {
    public static void i(f_2 target, MaxErrorImpl error) {
    }
}
