/*
 * Stand-in for the chat service's message body.
 */
package com.hyphenate.chat;

public abstract class EMMessageBody {
}
