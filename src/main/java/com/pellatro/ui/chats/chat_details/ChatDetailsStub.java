/*
 * Declares an empty abstract class with no members or behavior.
 */
package com.pellatro.ui.chats.chat_details;

public abstract class ChatDetailsStub {

}
