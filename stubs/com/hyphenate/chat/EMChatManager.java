/*
 * Stand-in for the chat service's chat manager: conversations in memory, the messages of each
 * under the peer's id. receiveMessage is the far side's part: a message from the peer arrives and
 * the listeners hear of it.
 */
package com.hyphenate.chat;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class EMChatManager {
    private final Map<String, List<EMMessage>> conversations = new HashMap<>();
    private final List<EMMessageListener> listeners = new ArrayList<>();

    public synchronized List<EMMessage> getMessages(String peerId) {
        List<EMMessage> messages = conversations.get(peerId);
        return messages == null ? Collections.<EMMessage>emptyList() : new ArrayList<>(messages);
    }

    private synchronized void store(String peerId, EMMessage message) {
        List<EMMessage> messages = conversations.get(peerId);
        if (messages == null) {
            messages = new ArrayList<>();
            conversations.put(peerId, messages);
        }
        messages.add(message);
    }

    public void sendMessage(EMMessage message) {
        store(message.getTo(), message);
    }

    public void receiveMessage(EMMessage message) {
        store(message.getFrom(), message);
        for (EMMessageListener listener : new ArrayList<>(listeners)) {
            listener.onMessageReceived(Collections.singletonList(message));
        }
    }

    public synchronized boolean deleteConversation(String peerId, boolean deleteMessages) {
        return conversations.remove(peerId) != null;
    }

    public void addMessageListener(EMMessageListener listener) {
        listeners.add(listener);
    }

    public void removeMessageListener(EMMessageListener listener) {
        listeners.remove(listener);
    }
}
