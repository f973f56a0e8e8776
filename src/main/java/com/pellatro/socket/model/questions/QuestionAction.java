/*
 * Pairs each question action with the string name sent for it, which getName returns.
 */
package com.pellatro.socket.model.questions;

public enum QuestionAction {
    NOT_QUESTION("reject"),
    REJECT_QUESTION("close");

    private final String name;

    QuestionAction(final String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
