// Stand-in for the AppLovin SDK (com.applovin:applovin-sdk): aa_2, reached only from unused dispatch runnables.
package com.applovin.impl.sdk;

import android.adservices.topics.GetTopicsRequest;

public class aa_2 {
    public static void a(aa_2 target, GetTopicsRequest request) {
    }
}
