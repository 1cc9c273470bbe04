/*
 * Stand-in for the chat service's client (com.hyphenate.chat, a hosted chat server; not served):
 * one client whose chat manager keeps the conversations in memory.
 */
package com.hyphenate.chat;

public class EMClient {
    private static final EMClient instance = new EMClient();
    private final EMChatManager chatManager = new EMChatManager();

    public static EMClient getInstance() {
        return instance;
    }

    public EMChatManager chatManager() {
        return chatManager;
    }
}
