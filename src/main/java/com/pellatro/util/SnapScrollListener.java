package com.pellatro.util;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Reports a new snapped position when a snapping list comes to rest on another item.
 */
public class SnapScrollListener extends RecyclerView.OnScrollListener {

    public interface OnSnapScrollChanged {
        /** The position the list is snapped to now, or RecyclerView.NO_POSITION. */
        int getSnapPosition();

        void onSnapPositionChanged(int position);
    }

    private final OnSnapScrollChanged listener;
    private int snapPosition = RecyclerView.NO_POSITION;

    public SnapScrollListener(OnSnapScrollChanged listener) {
        this.listener = listener;
    }

    @Override
    public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
        if (newState != RecyclerView.SCROLL_STATE_IDLE) {
            return;
        }
        int position = listener.getSnapPosition();
        if (position != RecyclerView.NO_POSITION && position != snapPosition) {
            snapPosition = position;
            listener.onSnapPositionChanged(position);
        }
    }
}
