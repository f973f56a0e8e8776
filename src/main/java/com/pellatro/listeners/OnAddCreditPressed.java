package com.pellatro.listeners;

/**
 * The screen's side of AddCreditAdapter: the credit package at the given position was picked.
 */
public interface OnAddCreditPressed {
    void onAddCreditPressed(int pos);

    /** The amount typed in the custom amount row (which is picked). */
    void onCustomAmountEntered(String amount);
}
