package com.pellatro.listeners;

import android.view.View;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;

/**
 * For a list inside a NestedScrollView: asks for the next page when the scroll view is scrolled
 * down to its end, once per page, and hands on every scroll (the new and the previous offset).
 */
public abstract class EndlessParentScrollListener implements NestedScrollView.OnScrollChangeListener {

    private final LinearLayoutManager layoutManager;
    private int previousTotal;
    private boolean loading = true;
    private int currentPage;

    public EndlessParentScrollListener(LinearLayoutManager layoutManager) {
        this.layoutManager = layoutManager;
    }

    @Override
    public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        handleAnimation(scrollY, oldScrollY);
        int totalItemCount = layoutManager.getItemCount();
        if (loading && totalItemCount > previousTotal) {
            loading = false;
            previousTotal = totalItemCount;
        }
        View content = v.getChildAt(v.getChildCount() - 1);
        if (!loading && scrollY > oldScrollY && scrollY >= content.getMeasuredHeight() - v.getMeasuredHeight()) {
            currentPage++;
            onLoadMore(currentPage, totalItemCount);
            loading = true;
        }
    }

    public abstract void onLoadMore(int page, int totalItemsCount);

    public abstract void handleAnimation(int scrollY, int oldScrollY);
}
