package io.realm;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.function.Predicate;

/**
 * Stands in for io.realm.RealmQuery: conditions on the fields of one model class, read by
 * reflection, evaluated against the Realm's stored objects when a find method runs.
 */
public class RealmQuery<E extends RealmModel> {

    private final Realm realm;
    private final Class<E> clazz;
    private final List<Predicate<Object>> conditions = new ArrayList<>();

    RealmQuery(Realm realm, Class<E> clazz) {
        this.realm = realm;
        this.clazz = clazz;
    }

    public RealmQuery<E> equalTo(String fieldName, String value) {
        return equalTo(fieldName, value, Case.SENSITIVE);
    }

    public RealmQuery<E> equalTo(final String fieldName, final String value, final Case casing) {
        // A wrong field name is caught only when a find method meets a stored object, so with an
        // empty store there is no error; Realm rejects it in equalTo.
        conditions.add(o -> {
            Object v = fieldValue(o, fieldName);
            if (casing == Case.SENSITIVE || v == null || value == null) {
                return Objects.equals(v, value);
            }
            // This ignores case for all Unicode letters, while Realm ignores it only for Latin-1
            // characters.
            return value.equalsIgnoreCase(v.toString());
        });
        return this;
    }

    public RealmResults<E> findAll() {
        return new RealmResults<>(realm, matches());
    }

    /** The first match in insertion order, or null. */
    public E findFirst() {
        List<E> matches = matches();
        return matches.isEmpty() ? null : matches.get(0);
    }

    public long count() {
        return matches().size();
    }

    @SuppressWarnings("unchecked")
    private List<E> matches() {
        List<E> result = new ArrayList<>();
        synchronized (realm.store) {
            for (Object o : realm.store.of(clazz)) {
                if (conditions.stream().allMatch(c -> c.test(o))) {
                    result.add((E) o);
                }
            }
        }
        return result;
    }

    private static Object fieldValue(Object object, String name) {
        for (Class<?> c = object.getClass(); c != Object.class; c = c.getSuperclass()) {
            try {
                Field f = c.getDeclaredField(name);
                f.setAccessible(true);
                return f.get(object);
            } catch (NoSuchFieldException e) {
                // declared higher up
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }
        throw new IllegalArgumentException("Invalid field name: '" + name + "' in " + object.getClass().getSimpleName());
    }
}
