/*
 * Stand-in for the chat service's message listener: hears the messages that arrive.
 */
package com.hyphenate.chat;

import java.util.List;

public interface EMMessageListener {
    void onMessageReceived(List<EMMessage> messages);
}
