/*
 * Backs HashTag objects with a row of the class_HashTag table, which holds a nullable string
 * column hashTag and a nullable boolean column mSelected. initTable creates the table, and
 * validateTable checks an existing one and returns the resolved column indexes that a proxy's
 * constructor takes; each accessor then reads or writes its row through ProxyState after checking
 * the Realm. Objects enter the table from JSON (an object or a stream), by copying a standalone
 * HashTag, or by native inserts that record each source object's row in a cache.
 * createDetachedCopy turns a row back into a plain HashTag, and equals and hashCode identify a
 * proxy by Realm path, table name and row index.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import io.realm.exceptions.RealmMigrationNeededException;
import io.realm.internal.ColumnInfo;
import io.realm.internal.ImplicitTransaction;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Table;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;
import org.evriro.android.model.realm.HashTag;

public class HashTagRealmProxy extends HashTag
    implements RealmObjectProxy, HashTagRealmProxyInterface {

    /**
     * Resolves each column's index by name once, when the table is validated, so accessors work
     * with stored long indexes instead of looking up names on every access; the name-to-index map
     * is also handed to the ColumnInfo base through setIndicesMap.
     */
    static final class HashTagColumnInfo extends ColumnInfo {

        public final long hashTagIndex;
        public final long mSelectedIndex;

        HashTagColumnInfo(String path, Table table) {

            final Map<String, Long> indicesMap = new HashMap<String, Long>(2);
            this.hashTagIndex = getValidColumnIndex(path, table, "HashTag", "hashTag");
            indicesMap.put("hashTag", this.hashTagIndex);
            this.mSelectedIndex = getValidColumnIndex(path, table, "HashTag", "mSelected");
            indicesMap.put("mSelected", this.mSelectedIndex);

            setIndicesMap(indicesMap);
        }
    }

    /**
     * Column indexes shared by every proxy built from the same schema; the constructor casts to
     * this type.
     */
    private final HashTagColumnInfo columnInfo;
    /**
     * Binds this proxy to its Realm and row; every accessor and the equals and hashCode methods go
     * through it.
     */
    private final ProxyState proxyState;
    /**
     * Field names in column order, hashTag then mSelected, matching initTable; the list is wrapped
     * as unmodifiable so callers of getFieldNames cannot change it.
     */
    private static final List<String> FIELD_NAMES;
    static {
        List<String> fieldNames = new ArrayList<String>();
        fieldNames.add("hashTag");
        fieldNames.add("mSelected");
        FIELD_NAMES = Collections.unmodifiableList(fieldNames);
    }

    /**
     * The ColumnInfo passed in must be the HashTagColumnInfo for this class, such as the one
     * validateTable returns, or the cast throws ClassCastException.
     */
    HashTagRealmProxy(ColumnInfo columnInfo) {
        this.columnInfo = (HashTagColumnInfo) columnInfo;
        this.proxyState = new ProxyState(HashTag.class, this);
    }

    @Override
    public String realmGet$hashTag() {
        // Each accessor checks the Realm before touching the row, so a read or write happens only
        // after checkIfValid returns without throwing.
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.hashTagIndex);
    }

    @Override
    public void realmSet$hashTag(String value) {
        proxyState.getRealm$realm().checkIfValid();
        // A null string is written as a null cell, which the nullable column created by initTable
        // accepts.
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.hashTagIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.hashTagIndex, value);
        }
    }

    @Override
    public Boolean realmGet$mSelected() {
        proxyState.getRealm$realm().checkIfValid();
        // getBoolean returns a primitive that cannot express null, so the cell is tested for null
        // first and reported as null; otherwise the value is boxed.
        if (proxyState.getRow$realm().isNull(columnInfo.mSelectedIndex)) {
            return null;
        }
        return (Boolean) proxyState.getRow$realm().getBoolean(columnInfo.mSelectedIndex);
    }

    @Override
    public void realmSet$mSelected(Boolean value) {
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.mSelectedIndex);
        } else {
            proxyState.getRow$realm().setBoolean(columnInfo.mSelectedIndex, value);
        }
    }

    /**
     * Creates class_HashTag with both columns nullable only when the table is absent; an existing
     * table is returned as is, and checking its shape is left to validateTable.
     */
    public static Table initTable(ImplicitTransaction transaction) {
        if (!transaction.hasTable("class_HashTag")) {
            Table table = transaction.getTable("class_HashTag");
            table.addColumn(RealmFieldType.STRING, "hashTag", true);
            table.addColumn(RealmFieldType.BOOLEAN, "mSelected", true);
            table.setPrimaryKey("");
            return table;
        }
        return transaction.getTable("class_HashTag");
    }

    /**
     * Checks that the stored table matches this class: it must exist, have exactly 2 columns, and
     * have hashTag as a nullable STRING and mSelected as a nullable BOOLEAN. Any mismatch throws
     * RealmMigrationNeededException with the file path; on success the resolved column indexes are
     * returned.
     */
    public static HashTagColumnInfo validateTable(ImplicitTransaction transaction) {
        if (!transaction.hasTable("class_HashTag")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "The 'HashTag' class is missing from the schema for this Realm.");
        }
        Table table = transaction.getTable("class_HashTag");
        if (table.getColumnCount() != 2) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field count does not match - expected 2 but was " + table.getColumnCount());
        }
        Map<String, RealmFieldType> columnTypes = new HashMap<String, RealmFieldType>();
        // The count check above guarantees that exactly columns 0 and 1 exist, so this loop reads
        // every column's name and type.
        for (long i = 0; i < 2; i++) {
            columnTypes.put(table.getColumnName(i), table.getColumnType(i));
        }

        final HashTagColumnInfo columnInfo = new HashTagColumnInfo(transaction.getPath(), table);

        if (!columnTypes.containsKey("hashTag")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'hashTag' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("hashTag") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'hashTag' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.hashTagIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'hashTag' is required. Either set @Required to field 'hashTag' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("mSelected")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'mSelected' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("mSelected") != RealmFieldType.BOOLEAN) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'Boolean' for field 'mSelected' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.mSelectedIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'mSelected' does not support null values in the existing Realm file. Either set @Required, use the primitive type for field 'mSelected' or migrate using RealmObjectSchema.setNullable().");
        }
        return columnInfo;
    }

    public static String getTableName() {
        return "class_HashTag";
    }

    public static List<String> getFieldNames() {
        return FIELD_NAMES;
    }

    /**
     * Creates a new object and sets only the keys present in json: an absent key leaves the new
     * row's value untouched, while an explicit JSON null stores null.
     */
    @SuppressWarnings("cast")
    public static HashTag createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        HashTag obj = realm.createObject(HashTag.class);
        if (json.has("hashTag")) {
            if (json.isNull("hashTag")) {
                ((HashTagRealmProxyInterface) obj).realmSet$hashTag(null);
            } else {
                ((HashTagRealmProxyInterface) obj).realmSet$hashTag((String) json.getString("hashTag"));
            }
        }
        if (json.has("mSelected")) {
            if (json.isNull("mSelected")) {
                ((HashTagRealmProxyInterface) obj).realmSet$mSelected(null);
            } else {
                ((HashTagRealmProxyInterface) obj).realmSet$mSelected((Boolean) json.getBoolean("mSelected"));
            }
        }
        return obj;
    }

    /**
     * Reads one JSON object from reader, which must be positioned at its start; keys may come in
     * any order, and a repeated key overwrites the earlier value.
     */
    @SuppressWarnings("cast")
    public static HashTag createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        HashTag obj = realm.createObject(HashTag.class);
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("hashTag")) {
                // A null token must still be consumed with skipValue so that the reader advances
                // to the next name.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((HashTagRealmProxyInterface) obj).realmSet$hashTag(null);
                } else {
                    ((HashTagRealmProxyInterface) obj).realmSet$hashTag((String) reader.nextString());
                }
            } else if (name.equals("mSelected")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((HashTagRealmProxyInterface) obj).realmSet$mSelected(null);
                } else {
                    ((HashTagRealmProxyInterface) obj).realmSet$mSelected((Boolean) reader.nextBoolean());
                }
            } else {
                // An unknown key is skipped together with its whole value, nested or not, so extra
                // keys do not break parsing.
                reader.skipValue();
            }
        }
        // Consumes the closing brace, leaving the reader just after this object.
        reader.endObject();
        return obj;
    }

    /**
     * Returns a proxy for object in this Realm. An object managed by a Realm on another thread is
     * rejected, and one already managed by a Realm with the same path is returned unchanged;
     * otherwise the cache, keyed by source object, makes a source seen earlier in this pass map to
     * the same copy.
     */
    public static HashTag copyOrUpdate(Realm realm, HashTag object, boolean update, Map<RealmModel,RealmObjectProxy> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().threadId != realm.threadId) {
            throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
        }
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return object;
        }
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (HashTag) cachedRealmObject;
        } else {
            return copy(realm, object, update, cache);
        }
    }

    /**
     * Creates a new row and copies both fields from newObject, reaching its accessors through the
     * interface cast.
     */
    public static HashTag copy(Realm realm, HashTag newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache) {
        RealmObjectProxy cachedObject = cache.get(newObject);
        if (cachedObject != null) {
            return (HashTag) cachedObject;
        } else {
            HashTag realmObject = realm.createObject(HashTag.class);
            // Registering the source before copying fields means any later lookup of the same
            // source in this pass returns this row rather than creating a second one.
            cache.put(newObject, (RealmObjectProxy) realmObject);
            ((HashTagRealmProxyInterface) realmObject).realmSet$hashTag(((HashTagRealmProxyInterface) newObject).realmGet$hashTag());
            ((HashTagRealmProxyInterface) realmObject).realmSet$mSelected(((HashTagRealmProxyInterface) newObject).realmGet$mSelected());
            return realmObject;
        }
    }

    /**
     * Adds one row through the native table API without building a proxy, and returns its index;
     * cache maps the source object to that row. Null fields are not written, so the row keeps
     * whatever value a new empty row has.
     */
    public static long insert(Realm realm, HashTag object, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(HashTag.class);
        long tableNativePtr = table.getNativeTablePointer();
        HashTagColumnInfo columnInfo = (HashTagColumnInfo) realm.schema.getColumnInfo(HashTag.class);
        long rowIndex = Table.nativeAddEmptyRow(tableNativePtr, 1);
        cache.put(object, rowIndex);
        String realmGet$hashTag = ((HashTagRealmProxyInterface)object).realmGet$hashTag();
        if (realmGet$hashTag != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.hashTagIndex, rowIndex, realmGet$hashTag);
        }
        Boolean realmGet$mSelected = ((HashTagRealmProxyInterface)object).realmGet$mSelected();
        if (realmGet$mSelected != null) {
            Table.nativeSetBoolean(tableNativePtr, columnInfo.mSelectedIndex, rowIndex, realmGet$mSelected);
        }
        return rowIndex;
    }

    /**
     * Works like the single-object insert, but objects already in cache are skipped, so each
     * source gets at most one row per cache even if the iterator repeats it.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(HashTag.class);
        long tableNativePtr = table.getNativeTablePointer();
        HashTagColumnInfo columnInfo = (HashTagColumnInfo) realm.schema.getColumnInfo(HashTag.class);
        HashTag object = null;
        while (objects.hasNext()) {
            object = (HashTag) objects.next();
            if (!cache.containsKey(object)) {
                long rowIndex = Table.nativeAddEmptyRow(tableNativePtr, 1);
                cache.put(object, rowIndex);
                String realmGet$hashTag = ((HashTagRealmProxyInterface)object).realmGet$hashTag();
                if (realmGet$hashTag != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.hashTagIndex, rowIndex, realmGet$hashTag);
                }
                Boolean realmGet$mSelected = ((HashTagRealmProxyInterface)object).realmGet$mSelected();
                if (realmGet$mSelected != null) {
                    Table.nativeSetBoolean(tableNativePtr, columnInfo.mSelectedIndex, rowIndex, realmGet$mSelected);
                }
            }
        }
    }

    /**
     * Always adds a new row, like insert, but writes an explicit null for a null field instead of
     * leaving it unset.
     */
    public static long insertOrUpdate(Realm realm, HashTag object, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(HashTag.class);
        long tableNativePtr = table.getNativeTablePointer();
        HashTagColumnInfo columnInfo = (HashTagColumnInfo) realm.schema.getColumnInfo(HashTag.class);
        long rowIndex = Table.nativeAddEmptyRow(tableNativePtr, 1);
        cache.put(object, rowIndex);
        String realmGet$hashTag = ((HashTagRealmProxyInterface)object).realmGet$hashTag();
        if (realmGet$hashTag != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.hashTagIndex, rowIndex, realmGet$hashTag);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.hashTagIndex, rowIndex);
        }
        Boolean realmGet$mSelected = ((HashTagRealmProxyInterface)object).realmGet$mSelected();
        if (realmGet$mSelected != null) {
            Table.nativeSetBoolean(tableNativePtr, columnInfo.mSelectedIndex, rowIndex, realmGet$mSelected);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.mSelectedIndex, rowIndex);
        }
        return rowIndex;
    }

    /**
     * Batch form of insertOrUpdate; as in the batch insert, objects already present in cache are
     * skipped.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(HashTag.class);
        long tableNativePtr = table.getNativeTablePointer();
        HashTagColumnInfo columnInfo = (HashTagColumnInfo) realm.schema.getColumnInfo(HashTag.class);
        HashTag object = null;
        while (objects.hasNext()) {
            object = (HashTag) objects.next();
            if (!cache.containsKey(object)) {
                long rowIndex = Table.nativeAddEmptyRow(tableNativePtr, 1);
                cache.put(object, rowIndex);
                String realmGet$hashTag = ((HashTagRealmProxyInterface)object).realmGet$hashTag();
                if (realmGet$hashTag != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.hashTagIndex, rowIndex, realmGet$hashTag);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.hashTagIndex, rowIndex);
                }
                Boolean realmGet$mSelected = ((HashTagRealmProxyInterface)object).realmGet$mSelected();
                if (realmGet$mSelected != null) {
                    Table.nativeSetBoolean(tableNativePtr, columnInfo.mSelectedIndex, rowIndex, realmGet$mSelected);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.mSelectedIndex, rowIndex);
                }
            }
        }
    }

    /**
     * Builds a standalone HashTag that holds this row's values. It returns null when realmObject
     * is null or currentDepth exceeds maxDepth; for example, with maxDepth 1 a call at depth 2
     * yields null.
     */
    public static HashTag createDetachedCopy(HashTag realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        HashTag standaloneObject;
        if (cachedObject != null) {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                return (HashTag) cachedObject.object;
            } else {
                // Example: an object cached with minDepth 3 and now reached at depth 1 keeps its
                // instance, records depth 1 and has its fields copied again below; one cached with
                // minDepth 1 and reached at depth 2 is returned above untouched.
                standaloneObject = (HashTag) cachedObject.object;
                cachedObject.minDepth = currentDepth;
            }
        } else {
            // On a first visit the new standalone object is cached with its depth before its
            // fields are filled.
            standaloneObject = new HashTag();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, standaloneObject));
        }
                ((HashTagRealmProxyInterface) standaloneObject).realmSet$hashTag(((HashTagRealmProxyInterface) realmObject).realmGet$hashTag());
                ((HashTagRealmProxyInterface) standaloneObject).realmSet$mSelected(((HashTagRealmProxyInterface) realmObject).realmGet$mSelected());
        return standaloneObject;
    }

    @Override
    public String toString() {
        // An invalid object yields a fixed string without reading any field, because each accessor
        // would check the Realm first.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        // Produces, for example, HashTag = [{hashTag:travel},{mSelected:null}].
        StringBuilder stringBuilder = new StringBuilder("HashTag = [");
        stringBuilder.append("{hashTag:");
        stringBuilder.append(realmGet$hashTag() != null ? realmGet$hashTag() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{mSelected:");
        stringBuilder.append(realmGet$mSelected() != null ? realmGet$mSelected() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public ProxyState realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Hashes the same three values that equals compares, so equal proxies hash alike. Worked
     * example with both names null and row index 5: 17*31 = 527, then 527*31 = 16337, then
     * 16337*31 + 5 = 506452.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getIndex();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit row index into an int by XOR of its high and low halves; for index 5
        // the high half is 0, so 5 is added.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Two proxies are equal when they are of the same class and point to the same row index in the
     * same table of the same Realm path, whatever their field values.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        HashTagRealmProxy aHashTag = (HashTagRealmProxy)o;

        String realmName = proxyState.getRealm$realm().getPath();
        String otherRealmName = aHashTag.proxyState.getRealm$realm().getPath();
        if (realmName != null ? !realmName.equals(otherRealmName) : otherRealmName != null) return false;

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aHashTag.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (proxyState.getRow$realm().getIndex() != aHashTag.proxyState.getRow$realm().getIndex()) return false;

        return true;
    }

}
