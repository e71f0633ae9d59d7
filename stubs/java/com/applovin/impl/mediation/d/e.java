// Stand-in for the AppLovin SDK (com.applovin:applovin-sdk): e, reached only from unused dispatch runnables.
package com.applovin.impl.mediation.d;

import com.applovin.impl.mediation.MaxErrorImpl;

public class e {
    public static void m(e target, MaxErrorImpl error) {
    }
}
