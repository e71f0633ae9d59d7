// Stand-in for the AppLovin SDK (com.applovin:applovin-sdk): MessagingServiceImpl, reached only from unused dispatch runnables.
package com.applovin.impl.communicator;

import com.applovin.communicator.AppLovinCommunicatorMessage;

public class MessagingServiceImpl {
    public static void deliverMessage(AppLovinCommunicatorMessage message) {
    }
}
