package io.realm;

/* Stand-in for Realm's list field type: a plain list; stored objects in it are stored with their owner. */

import java.util.ArrayList;
import java.util.Arrays;

public class RealmList<E> extends ArrayList<E> {

    public RealmList() {
    }

    @SafeVarargs
    public RealmList(E... objects) {
        super(Arrays.asList(objects));
    }
}
