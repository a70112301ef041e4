package unnamed;

import android.support.v4.util.ArrayMap;
import android.support.v4.util.SimpleArrayMap;

import java.util.Collection;

/**
 * An ArrayMap; its Map views, putAll and containment checks are ArrayMap's own.
 */
public class HashArrayMap<K, V> extends ArrayMap<K, V> {


    public HashArrayMap() {
        super();
    }


    public HashArrayMap(int capacity) {
        super(capacity);
    }

    public HashArrayMap(SimpleArrayMap map) {
        super(map);
    }

    public boolean containsAllValues(Collection<?> collection) {
        return values().containsAll(collection);
    }
}
