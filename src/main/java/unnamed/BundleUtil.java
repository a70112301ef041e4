/*
 * Stores and reads Parcelable values in Bundles, keyed by the simple class name of the type. Wraps
 * bundles in Intents and builds a page-number bundle. For example, toBundle(item) on an instance
 * of class Item puts it under "Item", and getParcelable(bundle, Item.class) reads that key back.
 */
package unnamed;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;

import java.util.ArrayList;

public class BundleUtil {

    /**
     * True only for a non-null bundle that lacks the "ServiceCons.LoadFromCache" key; a null
     * bundle gives false.
     */
    public static boolean isNotFromCache(Bundle data) {
        return null != data && false == data.containsKey("ServiceCons.LoadFromCache");
    }

    public static Intent toIntent(Bundle bundle) {
        Intent intent = new Intent();
        intent.putExtras(bundle);
        return intent;
    }

    public static Bundle createPageBundle(int page) {
        Bundle bundle = new Bundle();
        bundle.putInt("BaseListAdapter.Page", page);
        return bundle;
    }

    /**
     * A null bundle throws IllegalStateException, while a bundle without the key returns null.
     */
    public static <T extends Parcelable> T getParcelable(Bundle bundle, Class<T> type) {
        if (bundle == null)
            throw new IllegalStateException("Bundle cannot be null");

        String typeName = type.getSimpleName();
        if (!bundle.containsKey(typeName))
            return null;
        //noinspection unchecked
        return (T) bundle.getParcelable(typeName);
    }

    public static <T extends Parcelable> ArrayList<T> getParcelableList(Bundle bundle, Class<T> type) {
        if (bundle == null)
            throw new IllegalStateException("Bundle cannot be null");

        String typeName = type.getSimpleName();
        if (!bundle.containsKey(typeName))
            return null;
        return bundle.getParcelableArrayList(typeName);
    }

    /**
     * Keys by the runtime class, so a subclass instance is stored under the subclass name and a
     * lookup with its parent class will not find it.
     */
    public static Bundle toBundle(Parcelable data) {
        return toBundle(data, data.getClass());
    }

    public static Bundle toBundle(Parcelable data, Class<?> type) {
        Bundle b = new Bundle();
        b.putParcelable(type.getSimpleName(), data);
        return b;
    }

    public static boolean containsType(Bundle bundle, Class<?> type) {
        return containsKey(bundle, type.getSimpleName());
    }

    /**
     * Null-tolerant: a null bundle reports false instead of throwing.
     */
    public static boolean containsKey(Bundle bundle, String key) {
        return null != bundle && bundle.containsKey(key);
    }
}
