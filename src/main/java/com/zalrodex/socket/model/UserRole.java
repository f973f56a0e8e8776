/*
 * Maps the integer role codes 2 and 3 to constants, and Jackson writes each constant as its
 * number.
 */
package com.zalrodex.socket.model;

import android.util.SparseArray;

import com.fasterxml.jackson.annotation.JsonValue;

public enum UserRole {

    USER(2),
    EXPERT(3);

    private static final SparseArray<UserRole> map = new SparseArray<>();

    static {
        for (UserRole userRole : UserRole.values()) {
            map.put(userRole.value, userRole);
        }
    }

    private final int value;

    UserRole(int value) {
        this.value = value;
    }

    /**
     * Unknown numbers fall back to USER; for example 5 gives USER.
     */
    public static UserRole getByValue(int value) {
        return map.get(value) != null ? map.get(value) : USER;
    }

    @JsonValue
    public int value() {
        return value;
    }
}
