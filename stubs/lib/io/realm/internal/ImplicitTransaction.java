package io.realm.internal;

import java.util.Map;

/** Stands in for io.realm.internal.ImplicitTransaction: the tables of one Realm, by name. */
public class ImplicitTransaction {

    private final String path;
    private final Map<String, Table> tables;

    public ImplicitTransaction(String path, Map<String, Table> tables) {
        this.path = path;
        this.tables = tables;
    }

    public String getPath() {
        return path;
    }

    public boolean hasTable(String name) {
        synchronized (tables) {
            return tables.containsKey(name);
        }
    }

    /** The named table, made empty when missing. */
    public Table getTable(String name) {
        synchronized (tables) {
            Table table = tables.get(name);
            if (table == null) {
                table = new Table(name);
                tables.put(name, table);
            }
            return table;
        }
    }
}
