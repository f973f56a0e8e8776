package io.realm;

/* Stand-in for Realm's query (see Realm): conditions on field paths, a sort, and its results. */

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.Objects;
import java.util.function.Predicate;

public class RealmQuery<E> {

    private final Realm.Store store;
    private final Class<E> type;
    private final List<Predicate<Object>> conditions = new ArrayList<>();
    private Comparator<Object> order;

    RealmQuery(Realm.Store store, Class<E> type) {
        this.store = store;
        this.type = type;
    }

    public RealmQuery<E> equalTo(String field, Object value) {
        // A misspelled field fails only when matched against a stored object, not here as in
        // Realm, and never on an empty table.
        conditions.add(object -> store.values(object, field).stream().anyMatch(v -> same(v, value)));
        return this;
    }

    public RealmQuery<E> in(String field, Object[] values) {
        conditions.add(object -> store.values(object, field).stream()
                .anyMatch(v -> Arrays.stream(values).anyMatch(value -> same(v, value))));
        return this;
    }

    public RealmQuery<E> sort(String field, Sort sort) {
        return sort(new String[]{field}, new Sort[]{sort});
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public RealmQuery<E> sort(String[] fields, Sort[] sorts) {
        Comparator<Object> comparator = (a, b) -> 0;
        for (int i = 0; i < fields.length; i++) {
            String field = fields[i];
            Comparator<Object> byField = Comparator.comparing(
                    object -> (Comparable) store.values(object, field).get(0),
                    Comparator.nullsFirst(Comparator.naturalOrder()));
            comparator = comparator.thenComparing(sorts[i] == Sort.DESCENDING ? byField.reversed() : byField);
        }
        order = comparator;
        return this;
    }

    /** The matching objects now, in store order or the query's sort. */
    @SuppressWarnings("unchecked")
    List<E> run() {
        List<E> matches = new ArrayList<>();
        synchronized (store) {
            for (Object object : store.table(type)) {
                if (conditions.stream().allMatch(condition -> condition.test(object))) matches.add((E) object);
            }
        }
        if (order != null) matches.sort((Comparator<? super E>) order);
        return matches;
    }

    public RealmResults<E> findAll() {
        RealmResults<E> results = new RealmResults<>(store, this);
        results.reload(false);
        return results;
    }

    /** Results that load on the main looper, then tell their listeners. */
    public RealmResults<E> findAllAsync() {
        RealmResults<E> results = new RealmResults<>(store, this);
        store.main.post(() -> results.reload(true));
        return results;
    }

    public E findFirst() {
        List<E> matches = run();
        return matches.isEmpty() ? null : matches.get(0);
    }

    /**
     * Realm's findFirstAsync returns at once an unloaded placeholder that is never null and fills
     * in later; this stub queries right away and returns the match or null.
     */
    public E findFirstAsync() {
        return findFirst();
    }

    private static boolean same(Object stored, Object value) {
        if (stored instanceof Number && value instanceof Number) {
            boolean integral = !(stored instanceof Float || stored instanceof Double || value instanceof Float || value instanceof Double);
            return integral ? ((Number) stored).longValue() == ((Number) value).longValue()
                    : ((Number) stored).doubleValue() == ((Number) value).doubleValue();
        }
        return Objects.equals(stored, value);
    }
}
