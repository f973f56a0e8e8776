/*
 * Maps integer payment codes from the server to constants and back. A static SparseArray built
 * once at class load gives getByValue its lookup.
 */
package com.pellatro.socket.model.questions;

import android.util.SparseArray;

public enum QuestionPaymentStatus {
    PAID(1),
    NOT_PAID(2),
    REFUND(3);

    private final int value;
    private static final SparseArray<QuestionPaymentStatus> map = new SparseArray<>();

    static {
        for (QuestionPaymentStatus _type : QuestionPaymentStatus.values()) {
            map.put(_type.value, _type);
        }
    }

    QuestionPaymentStatus(final int value) {
        this.value = value;
    }

    public int value() {
        return value;
    }

    /**
     * Returns null for any code other than 1, 2 or 3.
     */
    public static QuestionPaymentStatus getByValue(final int value) {
        return map.get(value);
    }
}
