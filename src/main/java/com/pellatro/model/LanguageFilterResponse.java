package com.pellatro.model;

import java.util.List;

/**
 * The language filter groups, read from result.
 */
public class LanguageFilterResponse extends BaseResponse<List<LanguageFilter>> {

    public LanguageFilterResponse() {
    }
}
