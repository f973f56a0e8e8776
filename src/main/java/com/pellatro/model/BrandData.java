/*
 * An empty model that declares no fields and only a no-argument constructor.
 */
package com.pellatro.model;

public class BrandData {

    public BrandData() {
    }
}
