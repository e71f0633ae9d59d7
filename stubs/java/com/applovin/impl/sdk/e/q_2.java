// Stand-in for the AppLovin SDK (com.applovin:applovin-sdk): q_2, reached only from unused dispatch runnables.
package com.applovin.impl.sdk.e;

public class q_2 {
    public static void a(q_2 target, Runnable task) {
    }
}
