/*
 * Maps integer question status codes 1 to 5 to constants through a SparseArray filled at class
 * load; value() gives the code back.
 */
package com.pellatro.socket.model.questions;

import android.util.SparseArray;

public enum QuestionStatus {
    ACTIVE(1),
    ANSWERED(2),
    CLOSED(3),
    NOT_A_QUESTION(4),
    REQUESTED_DETAILS(5);

    private final int value;
    private static final SparseArray<QuestionStatus> map = new SparseArray<>();

    static {
        for (QuestionStatus _type : QuestionStatus.values()) {
            map.put(_type.value, _type);
        }
    }

    QuestionStatus(final int value) {
        this.value = value;
    }

    public int value() {
        return value;
    }

    /**
     * Unknown codes, such as 0 or 6, return null.
     */
    public static QuestionStatus getByValue(final int value) {
        return map.get(value);
    }
}
