package io.realm;

/* Stand-in for Realm's sort order (the served library's native part does not load here). */
public enum Sort {
    ASCENDING,
    DESCENDING
}
