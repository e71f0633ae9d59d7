// Stand-in for the AppLovin SDK (com.applovin:applovin-sdk): AppLovinPostbackListener, reached only from the project's
// unused dispatch runnables; its calls do nothing.
package com.applovin.sdk;

public interface AppLovinPostbackListener {
}
