package io.realm;

import java.lang.reflect.InvocationTargetException;
import java.util.HashMap;
import java.util.Map;

import io.realm.internal.ColumnInfo;
import io.realm.internal.ImplicitTransaction;

/**
 * Stands in for io.realm.RealmSchema: the column indices of each class that has a generated proxy
 * (io.realm.[Class]RealmProxy), whose initTable and validateTable make and check its table.
 */
final class RealmSchema {

    private final Realm realm;
    private final Map<Class<?>, ColumnInfo> columnInfos = new HashMap<>();

    RealmSchema(Realm realm) {
        this.realm = realm;
    }

    synchronized ColumnInfo getColumnInfo(Class<? extends RealmModel> clazz) {
        ColumnInfo info = columnInfos.get(clazz);
        // Tables are made and checked on a class's first use in this Realm instance, while Realm
        // checks every model class when the Realm is opened.
        if (info == null) {
            try {
                Class<?> proxy = Class.forName("io.realm." + clazz.getSimpleName() + "RealmProxy");
                ImplicitTransaction transaction = realm.transaction();
                proxy.getMethod("initTable", ImplicitTransaction.class).invoke(null, transaction);
                info = (ColumnInfo) proxy.getMethod("validateTable", ImplicitTransaction.class).invoke(null, transaction);
            } catch (InvocationTargetException e) {
                throw (RuntimeException) e.getCause();
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(clazz + " has no generated proxy", e);
            }
            columnInfos.put(clazz, info);
        }
        return info;
    }
}
