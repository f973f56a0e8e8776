/*
 * A request body with no fields of its own, so it carries only the inherited auth and secret.
 */
package com.pellatro.model.coupons;

import com.pellatro.model.Secret;

public class DeclineCouponRequest extends Secret {

    public DeclineCouponRequest() {
    }
}
