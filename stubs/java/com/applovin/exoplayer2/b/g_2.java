// Stand-in for the AppLovin SDK (com.applovin:applovin-sdk): g_2, reached only from unused dispatch runnables.
package com.applovin.exoplayer2.b;

public class g_2 {
    public static class a_2 {
        public static void b(a_2 target, String value) {
        }
    }
}
