// Stand-in for the AppLovin SDK (com.applovin:applovin-sdk): f_2, reached only from unused dispatch runnables.
package com.applovin.impl.mediation.b;

public class f_2 {
}
