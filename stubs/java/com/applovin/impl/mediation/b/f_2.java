// Stand-in for the AppLovin SDK (com.applovin:applovin-sdk): f_2, reached only from the project's
// unused dispatch runnables; its calls do nothing.
package com.applovin.impl.mediation.b;

public class f_2 {
}
