/*
 * Empty reply type: no result fields are read for add-balance.
 */
package com.pellatro.model;

public class AddBalanceResponse {

    public AddBalanceResponse() {
    }
}
