// Stand-in for the AppLovin SDK (com.applovin:applovin-sdk): AppLovinAd, reached only from the project's
// unused dispatch runnables; its calls do nothing.
package com.applovin.sdk;

public interface AppLovinAd {
}
