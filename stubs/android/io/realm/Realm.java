/*
 * Unlike Realm, which saves managed copies and allows writes only in a transaction, this stub
 * stores the instances the app passes and accepts saves and deletes at any time.
 */
package io.realm;

/*
 * Stand-in for Realm's database (io.realm:realm-android; the served library's native part is built for
 * Android devices and does not load on this JVM). An in-memory store per app (its files folder), holding the
 * models the app saves: upserts by the @PrimaryKey field, with the stored objects their fields point to;
 * queries by field (RealmQuery); writes on one background thread (executeTransactionAsync) with their
 * OnSuccess and the change listeners of live results told on the main looper. Only the members the app calls.
 */

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import io.realm.annotations.Ignore;
import io.realm.annotations.LinkingObjects;
import io.realm.annotations.PrimaryKey;

import java.io.Closeable;
import java.lang.ref.WeakReference;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class Realm implements Closeable {

    private static final Map<String, Store> stores = new HashMap<>();
    private static Store defaultStore;

    final Store store;

    private Realm(Store store) {
        this.store = store;
    }

    /** Opens the app's store (kept for the process, as the database file would be). */
    public static synchronized void init(Context context) {
        defaultStore = stores.computeIfAbsent(context.getFilesDir().getAbsolutePath(), path -> new Store());
    }

    public static synchronized Realm getDefaultInstance() {
        if (defaultStore == null) throw new IllegalStateException("Call Realm.init(Context) before using Realm.");
        // Realm returns a cached, reference-counted instance per thread; here each call makes a
        // new wrapper over the one shared store.
        return new Realm(defaultStore);
    }

    /**
     * Closing does nothing here; Realm would release the instance and reject later use.
     */
    @Override
    public void close() {
    }

    public <E> RealmQuery<E> where(Class<E> type) {
        return new RealmQuery<>(store, type);
    }

    public void executeTransaction(Transaction transaction) {
        // If the transaction throws, Realm cancels it and undoes its changes; here changes made
        // before the exception stay stored.
        synchronized (store) {
            transaction.execute(this);
        }
        store.committed();
    }

    public void executeTransactionAsync(Transaction transaction) {
        executeTransactionAsync(transaction, null);
    }

    public void executeTransactionAsync(Transaction transaction, Transaction.OnSuccess onSuccess) {
        store.writer.execute(() -> {
            try {
                executeTransaction(transaction);
            } catch (RuntimeException e) {
                e.printStackTrace();
                return;
            }
            if (onSuccess != null) store.main.post(onSuccess::onSuccess);
        });
    }

    public <E> E copyToRealm(E object) {
        // Realm's copyToRealm throws when the primary key is already stored; this stub updates
        // that object instead and returns the passed instance, not a managed copy.
        return store.save(object);
    }

    public <E> E copyToRealmOrUpdate(E object) {
        return store.save(object);
    }

    public void insert(Collection<?> objects) {
        for (Object object : objects) store.save(object);
    }

    public void insertOrUpdate(Object object) {
        store.save(object);
    }

    /** Detached copies: later writes don't reach them. */
    public <E> List<E> copyFromRealm(Iterable<E> objects) {
        List<E> copies = new ArrayList<>();
        for (E object : objects) copies.add(copyFromRealm(object));
        return copies;
    }

    public <E> E copyFromRealm(E object) {
        // Realm throws IllegalArgumentException for an unmanaged object; this stub copies any
        // RealmObject, stored or not.
        return Store.detach(object);
    }

    public interface Transaction {
        void execute(Realm realm);

        interface OnSuccess {
            void onSuccess();
        }
    }

    /** The stored objects of one app, by class in insertion order, and its live results. */
    static final class Store {
        private final Map<Class<?>, List<Object>> tables = new LinkedHashMap<>();
        private final List<WeakReference<RealmResults<?>>> live = new ArrayList<>();
        final ExecutorService writer = Executors.newSingleThreadExecutor(runnable -> {
            Thread thread = new Thread(runnable, "realm-writer");
            thread.setDaemon(true);
            return thread;
        });
        final Handler main = new Handler(Looper.getMainLooper());

        synchronized List<Object> table(Class<?> type) {
            return tables.computeIfAbsent(type, t -> new ArrayList<>());
        }

        /** Upserts the object (by its primary key) and the stored objects its fields hold. */
        @SuppressWarnings("unchecked")
        synchronized <E> E save(E object) {
            try {
                for (Field field : fields(object.getClass())) {
                    Object value = field.get(object);
                    if (value instanceof RealmObject) {
                        field.set(object, save(value));
                    } else if (value instanceof List) {
                        List<Object> list = (List<Object>) value;
                        for (int i = 0; i < list.size(); i++) {
                            if (list.get(i) instanceof RealmObject) list.set(i, save(list.get(i)));
                        }
                    }
                }
                List<Object> table = table(object.getClass());
                Field key = primaryKey(object.getClass());
                int index = -1;
                for (int i = 0; key != null && i < table.size(); i++) {
                    if (table.get(i) == object || Objects.equals(key.get(table.get(i)), key.get(object))) index = i;
                }
                if (index >= 0) table.set(index, object);
                else table.add(object);
                if (object instanceof RealmObject) ((RealmObject) object).store = this;
                return object;
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }

        synchronized void delete(Object object) {
            List<Object> table = table(object.getClass());
            table.removeIf(stored -> stored == object);
            if (object instanceof RealmObject) ((RealmObject) object).store = null;
        }

        synchronized void track(RealmResults<?> results) {
            live.add(new WeakReference<>(results));
        }

        /** After a write: every live result is read again and its listeners told, on the main looper. */
        void committed() {
            // Realm calls a listener only when its results changed; here every live result is
            // reread and notified after each write, even one to another class.
            main.post(() -> {
                List<RealmResults<?>> results = new ArrayList<>();
                synchronized (this) {
                    for (Iterator<WeakReference<RealmResults<?>>> i = live.iterator(); i.hasNext(); ) {
                        RealmResults<?> result = i.next().get();
                        if (result == null) i.remove();
                        else results.add(result);
                    }
                }
                for (RealmResults<?> result : results) result.reload(true);
            });
        }

        /** The values at a field path ("id", "quizEntities.chatId"); a list or backlink field gives each element's. */
        synchronized List<Object> values(Object object, String path) {
            List<Object> values = new ArrayList<>();
            values.add(object);
            try {
                for (String name : path.split("\\.")) {
                    List<Object> next = new ArrayList<>();
                    for (Object value : values) {
                        if (value == null) continue;
                        Field field = field(value.getClass(), name);
                        LinkingObjects link = field.getAnnotation(LinkingObjects.class);
                        Object fieldValue = link != null ? backlinks(value, field, link.value()) : field.get(value);
                        if (fieldValue instanceof Collection) next.addAll((Collection<?>) fieldValue);
                        else next.add(fieldValue);
                    }
                    values = next;
                }
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
            return values;
        }

        /** The stored objects of the backlink's type whose list field holds this object. */
        private List<Object> backlinks(Object object, Field field, String listField) throws IllegalAccessException {
            Class<?> owner = (Class<?>) ((ParameterizedType) field.getGenericType()).getActualTypeArguments()[0];
            Field list = field(owner, listField);
            List<Object> owners = new ArrayList<>();
            for (Object candidate : table(owner)) {
                Collection<?> items = (Collection<?>) list.get(candidate);
                if (items != null && items.stream().anyMatch(item -> item == object || Objects.equals(item, object))) {
                    owners.add(candidate);
                }
            }
            return owners;
        }

        @SuppressWarnings("unchecked")
        static <E> E detach(E object) {
            if (!(object instanceof RealmObject)) return object;
            try {
                E copy = (E) object.getClass().getDeclaredConstructor().newInstance();
                for (Field field : fields(object.getClass())) {
                    Object value = field.get(object);
                    if (value instanceof List) {
                        RealmList<Object> list = new RealmList<>();
                        for (Object item : (List<Object>) value) list.add(detach(item));
                        value = list;
                    } else {
                        value = detach(value);
                    }
                    field.set(copy, value);
                }
                return copy;
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        }

        /** The stored fields: not static, transient, @Ignore or backlinks. */
        static List<Field> fields(Class<?> type) {
            List<Field> fields = new ArrayList<>();
            for (Class<?> c = type; c != null && c != Object.class && c != RealmObject.class; c = c.getSuperclass()) {
                for (Field field : c.getDeclaredFields()) {
                    int modifiers = field.getModifiers();
                    if (Modifier.isStatic(modifiers) || Modifier.isTransient(modifiers)
                            || field.isAnnotationPresent(Ignore.class) || field.isAnnotationPresent(LinkingObjects.class)) {
                        continue;
                    }
                    field.setAccessible(true);
                    fields.add(field);
                }
            }
            return fields;
        }

        static Field field(Class<?> type, String name) {
            for (Class<?> c = type; c != null; c = c.getSuperclass()) {
                try {
                    Field field = c.getDeclaredField(name);
                    field.setAccessible(true);
                    return field;
                } catch (NoSuchFieldException ignored) {
                    // look in the superclass
                }
            }
            throw new IllegalArgumentException("No field '" + name + "' in " + type.getName());
        }

        private static Field primaryKey(Class<?> type) {
            for (Field field : fields(type)) {
                if (field.isAnnotationPresent(PrimaryKey.class)) return field;
            }
            return null;
        }
    }
}
