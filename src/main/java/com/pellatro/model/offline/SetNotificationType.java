package com.pellatro.model.offline;

import android.content.Context;

/**
 * When a client wants to hear that an advisor is back online. value() is the number the server
 * stores; the display text is the string resource named by textName.
 */
public enum SetNotificationType {
    NEVER(0, "notification_never"),
    NEXT_TIME(1, "notification_next_time");

    private final int value;
    private final String textName;

    SetNotificationType(int value, String textName) {
        this.value = value;
        this.textName = textName;
    }

    public int value() {
        return value;
    }

    /**
     * The type with the given number, or null when none has it.
     */
    public static SetNotificationType getByValue(int value) {
        for (SetNotificationType type : values()) {
            if (type.value == value) {
                return type;
            }
        }
        return null;
    }

    /**
     * The display text of the given type, or null when the type or its string is missing.
     */
    public static String getTextByValue(Context context, SetNotificationType type) {
        if (type == null) {
            return null;
        }
        int id = context.getResources().getIdentifier(type.textName, "string", context.getPackageName());
        return id == 0 ? null : context.getString(id);
    }

    /**
     * The type whose display text equals the given one, or null when none does.
     */
    public static SetNotificationType getByText(Context context, String text) {
        for (SetNotificationType type : values()) {
            String typeText = getTextByValue(context, type);
            if (typeText != null && typeText.equals(text)) {
                return type;
            }
        }
        return null;
    }
}
