package com.pellatro.model.history;

/**
 * The adapter view type a history message maps to.
 */
public class HistoryMessageType {
    public final int type;

    public HistoryMessageType(int type) {
        this.type = type;
    }
}
