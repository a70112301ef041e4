package io.realm.internal;

/** Stands in for io.realm.internal.Row: one row of a Table, read and written by column index. */
public class Row {

    private final Table table;
    private final long index;

    public Row(Table table, long index) {
        this.table = table;
        this.index = index;
    }

    public Table getTable() {
        return table;
    }

    public long getIndex() {
        return index;
    }

    public boolean isNull(long column) {
        return table.get(column, index) == null;
    }

    public String getString(long column) {
        return (String) table.get(column, index);
    }

    public boolean getBoolean(long column) {
        return (Boolean) table.get(column, index);
    }

    public void setString(long column, String value) {
        table.set(column, index, value);
    }

    public void setBoolean(long column, boolean value) {
        table.set(column, index, value);
    }

    /**
     * This accepts null in any column, even one added as not nullable, where Realm throws.
     */
    public void setNull(long column) {
        table.set(column, index, null);
    }
}
