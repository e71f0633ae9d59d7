// Stand-in for the AppLovin SDK (com.applovin:applovin-sdk): o_2, reached only from the project's
// unused dispatch runnables; its calls do nothing.
package com.applovin.exoplayer2.m;

public class o_2 {
}
