// Stand-in for the AppLovin SDK (com.applovin:applovin-sdk): MaxErrorImpl, reached only from unused dispatch runnables.
package com.applovin.impl.mediation;

public class MaxErrorImpl {
}
