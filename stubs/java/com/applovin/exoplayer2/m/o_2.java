// Stand-in for the AppLovin SDK (com.applovin:applovin-sdk): o_2, reached only from unused dispatch runnables.
package com.applovin.exoplayer2.m;

public class o_2 {
}
