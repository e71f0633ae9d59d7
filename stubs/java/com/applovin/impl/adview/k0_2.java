// Stand-in for the AppLovin SDK (com.applovin:applovin-sdk): k0_2, reached only from unused dispatch runnables.
package com.applovin.impl.adview;

public class k0_2 implements Runnable {
    public k0_2(Object target, Object request, Object callback, Object state, int type) {
    }

    @Override
    public void run() {
    }
}
