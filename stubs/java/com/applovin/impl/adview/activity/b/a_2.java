// Stand-in for the AppLovin SDK (com.applovin:applovin-sdk): a_2, reached only from unused dispatch runnables.
package com.applovin.impl.adview.activity.b;

public class a_2 {
    public static void e(a_2 target, String value) {
    }
}
