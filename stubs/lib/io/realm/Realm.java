package io.realm;

import java.io.Closeable;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.locks.ReentrantLock;

import io.realm.internal.ImplicitTransaction;
import io.realm.internal.Table;

/**
 * Stands in for io.realm.Realm (Realm Java 2.x), whose native core loads only on Android: an
 * in-memory database. Objects are kept per configuration path, one list per model class, and are
 * shared by every Realm opened with that configuration. Stored objects are the plain model
 * objects; a write transaction holds the store's lock and is rolled back to the lists it began
 * with when cancelled.
 */
public class Realm implements Closeable {

    /** The body of a write transaction. */
    public interface Transaction {
        void execute(Realm realm);
    }

    /** What one configuration holds: objects per class, and the tables of generated proxies. */
    static final class Store {
        final Map<Class<?>, List<Object>> objects = new HashMap<>();
        final Map<String, Table> tables = new HashMap<>();
        final ReentrantLock writeLock = new ReentrantLock();

        List<Object> of(Class<?> clazz) {
            List<Object> list = objects.get(clazz);
            if (list == null) {
                list = new ArrayList<>();
                objects.put(clazz, list);
            }
            return list;
        }
    }

    private static final Map<String, Store> STORES = new HashMap<>();
    private static final ExecutorService ASYNC = Executors.newSingleThreadExecutor(r -> {
        Thread t = new Thread(r, "realm-async");
        t.setDaemon(true);
        return t;
    });
    private static RealmConfiguration defaultConfiguration;

    final long threadId = Thread.currentThread().getId();
    final RealmSchema schema = new RealmSchema(this);
    final Store store;
    boolean closed;
    private final RealmConfiguration configuration;
    /** The object lists as they were at beginTransaction; null outside a transaction. */
    private Map<Class<?>, List<Object>> snapshot;

    Realm(RealmConfiguration configuration) {
        this.configuration = configuration;
        synchronized (STORES) {
            Store s = STORES.get(configuration.getPath());
            if (s == null) {
                s = new Store();
                STORES.put(configuration.getPath(), s);
            }
            store = s;
        }
    }

    public static void setDefaultConfiguration(RealmConfiguration configuration) {
        defaultConfiguration = configuration;
    }

    public static Realm getDefaultInstance() {
        return new Realm(defaultConfiguration);
    }

    public String getPath() {
        return configuration.getPath();
    }

    public <E extends RealmModel> RealmQuery<E> where(Class<E> clazz) {
        return new RealmQuery<>(this, clazz);
    }

    public <E extends RealmModel> E createObject(Class<E> clazz) {
        E object = newInstance(clazz);
        synchronized (store) {
            store.of(clazz).add(object);
        }
        return object;
    }

    /** Stores a copy of the object; the caller's object stays unmanaged. */
    public void insert(RealmModel object) {
        RealmModel copy = copy(object);
        synchronized (store) {
            store.of(copy.getClass()).add(copy);
        }
    }

    public <E extends RealmModel> E copyFromRealm(E object) {
        return copy(object);
    }

    public <E extends RealmModel> List<E> copyFromRealm(Iterable<E> objects) {
        List<E> copies = new ArrayList<>();
        for (E object : objects) {
            copies.add(copy(object));
        }
        return copies;
    }

    public void delete(Class<? extends RealmModel> clazz) {
        synchronized (store) {
            store.of(clazz).clear();
        }
    }

    public void beginTransaction() {
        store.writeLock.lock();
        synchronized (store) {
            snapshot = new HashMap<>();
            for (Map.Entry<Class<?>, List<Object>> e : store.objects.entrySet()) {
                snapshot.put(e.getKey(), new ArrayList<>(e.getValue()));
            }
        }
    }

    public void commitTransaction() {
        snapshot = null;
        store.writeLock.unlock();
    }

    public void cancelTransaction() {
        synchronized (store) {
            store.objects.clear();
            store.objects.putAll(snapshot);
        }
        snapshot = null;
        store.writeLock.unlock();
    }

    /** Runs the transaction and commits it; if it throws, the writes are rolled back. */
    public void executeTransaction(Transaction transaction) {
        beginTransaction();
        try {
            transaction.execute(this);
        } catch (RuntimeException | Error e) {
            cancelTransaction();
            throw e;
        }
        commitTransaction();
    }

    /** Runs the transaction on a background thread with its own Realm of this configuration. */
    public void executeTransactionAsync(final Transaction transaction) {
        ASYNC.execute(() -> {
            Realm realm = new Realm(configuration);
            try {
                realm.executeTransaction(transaction);
            } finally {
                realm.close();
            }
        });
    }

    @Override
    public void close() {
        closed = true;
    }

    void checkIfValid() {
        if (closed) {
            throw new IllegalStateException("This Realm instance has already been closed, making it unusable.");
        }
    }

    /** The table of a class that has a generated proxy (class_ + simple name), made if missing. */
    Table getTable(Class<? extends RealmModel> clazz) {
        schema.getColumnInfo(clazz);
        return transaction().getTable("class_" + clazz.getSimpleName());
    }

    ImplicitTransaction transaction() {
        return new ImplicitTransaction(getPath(), store.tables);
    }

    /** Removes each given object (by identity) from the store. */
    void remove(List<?> objects) {
        synchronized (store) {
            for (Object o : objects) {
                store.of(o.getClass()).removeIf(x -> x == o);
            }
        }
    }

    static <E> E newInstance(Class<E> clazz) {
        try {
            Constructor<E> constructor = clazz.getDeclaredConstructor();
            constructor.setAccessible(true);
            return constructor.newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException(clazz + " needs a constructor without arguments", e);
        }
    }

    /** A detached copy: a new object of the same class with every instance field copied. */
    @SuppressWarnings("unchecked")
    static <E> E copy(E object) {
        E copy = (E) newInstance(object.getClass());
        try {
            for (Class<?> c = object.getClass(); c != Object.class; c = c.getSuperclass()) {
                for (Field f : c.getDeclaredFields()) {
                    if (!Modifier.isStatic(f.getModifiers())) {
                        f.setAccessible(true);
                        f.set(copy, f.get(object));
                    }
                }
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
        return copy;
    }
}
