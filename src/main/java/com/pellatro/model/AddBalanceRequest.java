/*
 * Add-balance body, adding no fields to those inherited from Secret.
 */
package com.pellatro.model;

public class AddBalanceRequest extends Secret {

    public AddBalanceRequest() {
    }
}
