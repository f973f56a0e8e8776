/*
 * Holds a non-null action string that selects how managers route the event, plus an optional
 * Bundle of its parameters.
 */
package com.pellatro.socket.common;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class SocketEvent {
    @NonNull
    public final String action;
    @Nullable
    public final Bundle params;

    public SocketEvent(@NonNull String action, @Nullable Bundle params) {
        this.action = action;
        this.params = params;
    }
}
