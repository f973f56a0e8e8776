package com.pellatro.listeners;

/**
 * A tap on the credit package row at the given adapter position.
 */
public interface ItemAddCreditListener {
    void onClickedCredit(int pos);
}
