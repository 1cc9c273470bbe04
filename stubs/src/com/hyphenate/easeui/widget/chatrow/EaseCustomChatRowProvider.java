/*
 * Stand-in for the chat UI kit's custom row provider (src.com.hyphenate.easeui; not served).
 */
package src.com.hyphenate.easeui.widget.chatrow;

public interface EaseCustomChatRowProvider {
}
