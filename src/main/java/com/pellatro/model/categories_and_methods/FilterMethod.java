package com.pellatro.model.categories_and_methods;

public class FilterMethod {

    public FilterMethod() {
    }
}
