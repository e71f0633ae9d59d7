// Stand-in for the AppLovin SDK (com.applovin:applovin-sdk): b_2, reached only from unused dispatch runnables.
package com.applovin.impl.sdk.c;

public class b_2 {
    public b_2(String key, long value) {
    }

    public static b_2 d(String key, long value) {
        return new b_2(key, value);
    }
}
