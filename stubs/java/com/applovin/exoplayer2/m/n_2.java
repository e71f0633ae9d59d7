// Stand-in for the AppLovin SDK (com.applovin:applovin-sdk): n_2, reached only from unused dispatch runnables.
package com.applovin.exoplayer2.m;

public class n_2 {
    public static class a_2 {
        public static void d(a_2 target, Exception error) {
        }

        public static void b(a_2 target, String value) {
        }

        public static void j(a_2 target, o_2 value) {
        }
    }
}
