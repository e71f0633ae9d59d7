// Stand-in for the AppLovin SDK (com.applovin:applovin-sdk): b_2, reached only from the project's
// unused dispatch runnables; its calls do nothing.
package com.applovin.impl.sdk.c;

public class b_2 {
    public final String key;
    public final long value;

    public b_2(String key, long value) {
        this.key = key;
        this.value = value;
    }

    public static b_2 d(String key, long value) {
        return new b_2(key, value);
    }
}
