// Stand-in for the AppLovin SDK (com.applovin:applovin-sdk): AppLovinCommunicatorMessage, reached only from the project's
// unused dispatch runnables; its calls do nothing.
package com.applovin.communicator;

public class AppLovinCommunicatorMessage {
}
