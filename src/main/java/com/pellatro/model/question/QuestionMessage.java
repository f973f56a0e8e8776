package com.pellatro.model.question;

/**
 * A message of a quiz chat.
 */
public class QuestionMessage {

    public QuestionMessage() {
    }
}
