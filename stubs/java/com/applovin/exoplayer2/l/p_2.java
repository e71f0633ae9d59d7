// Stand-in for the AppLovin SDK (com.applovin:applovin-sdk): p_2, reached only from unused dispatch runnables.
package com.applovin.exoplayer2.l;

import java.util.concurrent.CopyOnWriteArraySet;

public class p_2 {
    public interface a_2 {
    }

    public static void b(CopyOnWriteArraySet listeners, int event, a_2 listener) {
    }
}
