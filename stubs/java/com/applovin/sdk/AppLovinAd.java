// Stand-in for the AppLovin SDK (com.applovin:applovin-sdk): AppLovinAd, reached only from unused dispatch runnables.
package com.applovin.sdk;

public interface AppLovinAd {
}
