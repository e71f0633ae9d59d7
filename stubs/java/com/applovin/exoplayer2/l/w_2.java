// Stand-in for the AppLovin SDK (com.applovin:applovin-sdk): w_2, reached only from unused dispatch runnables.
package com.applovin.exoplayer2.l;

public class w_2 {
    public static class b_2 {
    }

    public static void a(w_2 target, b_2 value) {
    }
}
