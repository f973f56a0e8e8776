/*
 * A popup type with no fields; only whether the reply's popup is null or not can be told.
 */
package com.pellatro.model.addusercouponresponse;

public class AddUserCouponResponsePopup {

    public AddUserCouponResponsePopup() {
    }
}
