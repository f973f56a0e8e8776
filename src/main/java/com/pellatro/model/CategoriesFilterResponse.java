package com.pellatro.model;

import java.util.ArrayList;

/**
 * The category filter groups, read from result.
 */
public class CategoriesFilterResponse extends BaseResponse<ArrayList<CategoryFilter>> {

    public CategoriesFilterResponse() {
    }
}
