/*
 * A request body that declares nothing beyond what it inherits from Secret.
 */
package com.pellatro.model;

public class ErrorAddBalanceRequest extends Secret {

    public ErrorAddBalanceRequest() {
    }
}
