package io.realm.internal;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.realm.RealmFieldType;

/**
 * Stands in for io.realm.internal.Table: rows of named, typed columns, held in memory. The
 * "native table pointer" the generated proxies pass around is the table's index in a
 * process-wide list.
 */
public class Table {

    private static final List<Table> TABLES = new ArrayList<>();

    private final String name;
    private final long pointer;
    private final List<String> columnNames = new ArrayList<>();
    private final List<RealmFieldType> columnTypes = new ArrayList<>();
    private final List<Boolean> columnNullable = new ArrayList<>();
    private String primaryKey = "";
    final List<Map<Long, Object>> rows = new ArrayList<>();

    Table(String name) {
        this.name = name;
        synchronized (TABLES) {
            pointer = TABLES.size();
            TABLES.add(this);
        }
    }

    public String getName() {
        return name;
    }

    public long getNativeTablePointer() {
        return pointer;
    }

    /**
     * This takes any name, of any length and even a repeat, in which case getColumnIndex finds the
     * first; Realm rejects names over 63 characters.
     */
    public synchronized long addColumn(RealmFieldType type, String name, boolean isNullable) {
        columnNames.add(name);
        columnTypes.add(type);
        columnNullable.add(isNullable);
        return columnNames.size() - 1;
    }

    /** The field that identifies a row; an empty name means none. */
    public synchronized void setPrimaryKey(String field) {
        primaryKey = field;
    }

    public synchronized long getColumnCount() {
        return columnNames.size();
    }

    public synchronized long getColumnIndex(String name) {
        return columnNames.indexOf(name);
    }

    public synchronized String getColumnName(long index) {
        return columnNames.get((int) index);
    }

    public synchronized RealmFieldType getColumnType(long index) {
        return columnTypes.get((int) index);
    }

    public synchronized boolean isColumnNullable(long index) {
        return columnNullable.get((int) index);
    }

    synchronized Object get(long column, long row) {
        return rows.get((int) row).get(column);
    }

    synchronized void set(long column, long row, Object value) {
        rows.get((int) row).put(column, value);
    }

    private static Table at(long pointer) {
        synchronized (TABLES) {
            return TABLES.get((int) pointer);
        }
    }

    /** Appends empty rows and answers the index of the first. */
    public static long nativeAddEmptyRow(long tablePointer, long rows) {
        Table table = at(tablePointer);
        synchronized (table) {
            long first = table.rows.size();
            for (long i = 0; i < rows; i++) {
                table.rows.add(new HashMap<Long, Object>());
            }
            return first;
        }
    }

    public static void nativeSetString(long tablePointer, long column, long row, String value) {
        at(tablePointer).set(column, row, value);
    }

    public static void nativeSetBoolean(long tablePointer, long column, long row, boolean value) {
        at(tablePointer).set(column, row, value);
    }

    public static void nativeSetNull(long tablePointer, long column, long row) {
        at(tablePointer).set(column, row, null);
    }
}
