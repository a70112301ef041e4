package unnamed;

import java.util.Collection;
import java.util.Map;
import java.util.Set;

/**
 * The Map views are served through a single ev adapter that is built on first use and then reused.
 */
public class HashArrayMap<K, V> extends fa<K, V> implements Map<K, V> {
    ev<K, V> collections;


    public HashArrayMap() {
        super();
    }


    public HashArrayMap(int capacity) {
        super(capacity);
    }

    public HashArrayMap(fa map) {
        super(map);
    }

    private ev<K, V> getCollections() {
        if (collections == null) {
            collections = new ev<K, V>() {
                @Override
                protected int a() {
                    return HashArrayMap.this.h;
                }

                @Override
                protected Object a(int index, int offset) {
                    // Reads g at twice the index plus the offset. For example, index 3 with offset
                    // 1 reads slot 7, and with offset 0 reads slot 6.
                    return HashArrayMap.this.g[(index << 1) + offset];
                }

                @Override
                protected int a(Object key) {
                    return HashArrayMap.this.a(key);
                }

                @Override
                protected int b(Object value) {
                    return HashArrayMap.this.b(value);
                }

                @Override
                protected Map<K, V> b() {
                    return HashArrayMap.this;
                }

                @Override
                protected void a(K key, V value) {
                    HashArrayMap.this.put(key, value);
                }

                @Override
                protected V a(int index, V value) {
                    return HashArrayMap.this.a(index, value);
                }

                @Override
                protected void a(int index) {
                    HashArrayMap.this.d(index);
                }

                @Override
                protected void c() {
                    HashArrayMap.this.clear();
                }
            };
        }
        return collections;
    }

    @Override
    public void putAll(Map<? extends K, ? extends V> map) {
        // Calls a once with h plus the incoming size before the loop, then inserts each entry with
        // put.
        a(h + map.size());
        for (Entry<? extends K, ? extends V> entry : map.entrySet()) {
            put(entry.getKey(), entry.getValue());
        }
    }

    public boolean containsAllValues(Collection<?> collection) {
        return ev.c(this, collection);
    }

    @Override
    public Set<Entry<K, V>> entrySet() {
        // entrySet, keySet and values all go through the one cached adapter.
        return getCollections().d();
    }

    @Override
    public Set<K> keySet() {
        return getCollections().e();
    }

    @Override
    public Collection<V> values() {
        return getCollections().f();
    }
}
