/*
 * Maps integer codes to question kinds. A static block fills a SparseArray from every constant at
 * class load, getByValue looks codes up with GENERAL for unknown ones, and Jackson writes each
 * constant as its int through value().
 */
package com.zalrodex.socket.model.questions;

import android.util.SparseArray;

import com.fasterxml.jackson.annotation.JsonValue;

public enum QuestionType {
    QUESTION(1),
    ANSWER(2),
    GENERAL(3),
    SYSTEM(4),
    BOT(5),
    IMAGE(6);

    private final int value;
    private static final SparseArray<QuestionType> map = new SparseArray<>();

    QuestionType(int value) {
        this.value = value;
    }

    static {
        for (QuestionType type : QuestionType.values()) {
            map.put(type.value, type);
        }
    }

    public static QuestionType getByValue(int value) {
        // An unregistered code such as 0 or 7 finds no entry and falls back to GENERAL rather than
        // null.
        return map.get(value) != null ? map.get(value) : QuestionType.GENERAL;
    }

    @JsonValue
    public int value() {
        return value;
    }
}
