// Stand-in for the AppLovin SDK (com.applovin:applovin-sdk): MaxErrorImpl, reached only from the project's
// unused dispatch runnables; its calls do nothing.
package com.applovin.impl.mediation;

public class MaxErrorImpl {
}
