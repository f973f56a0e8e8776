/*
 * Maps integer message type codes 1 to 6 to constants with the same SparseArray lookup as the
 * status enums, plus a default.
 */
package com.pellatro.socket.model.questions;

import android.util.SparseArray;

public enum QuestionType {
    QUESTION(1),
    ANSWER(2),
    GENERAL(3),
    SYSTEM(4),
    BOT(5),
    IMAGE(6);

    private final int value;
    private static final SparseArray<QuestionType> map = new SparseArray<>();

    static {
        for (QuestionType _type : QuestionType.values()) {
            map.put(_type.value, _type);
        }
    }

    QuestionType(final int value) {
        this.value = value;
    }

    public int value() {
        return value;
    }

    // Unknown values fall back to GENERAL
    public static QuestionType getByValue(final int value) {
        // For 7 the first get finds no entry and GENERAL is returned; for 1 the second get returns
        // QUESTION.
        return map.get(value) != null ? map.get(value) : GENERAL;
    }
}
