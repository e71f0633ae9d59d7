// Stand-in for the AppLovin SDK (com.applovin:applovin-sdk): AppLovinCommunicatorMessage, reached only from unused dispatch runnables.
package com.applovin.communicator;

public class AppLovinCommunicatorMessage {
}
