// Stand-in for Realm's io.realm.internal.SharedRealm: one store (what a Realm file holds) kept in memory: its
// Tables by name, its schema version and its write transaction. One thread writes at a time; cancelling a
// transaction puts back the rows and values it started with.
package io.realm.internal;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.locks.ReentrantLock;

public final class SharedRealm {

    private final String path;
    private long schemaVersion;
    private final Map<String, Table> tables = new ConcurrentHashMap<>();
    private final ReentrantLock writeLock = new ReentrantLock();
    private final Map<Table, List<Row>> savedRows = new HashMap<>();
    private final Map<Row, Map<Long, Object>> savedValues = new HashMap<>();

    public SharedRealm(String path, long schemaVersion) {
        this.path = path;
        this.schemaVersion = schemaVersion;
    }

    public String getPath() {
        return path;
    }

    public long getSchemaVersion() {
        return schemaVersion;
    }

    public void setSchemaVersion(long schemaVersion) {
        this.schemaVersion = schemaVersion;
    }

    public boolean hasTable(String name) {
        return tables.containsKey(name);
    }

    public Table getTable(String name) {
        return tables.get(name);
    }

    public void createTable(OsObjectSchemaInfo schemaInfo) {
        Table table = new Table(schemaInfo);
        tables.put(table.getName(), table);
    }

    public void deleteAll() {
        for (Table table : tables.values()) {
            table.clear();
        }
    }

    public void beginTransaction() {
        writeLock.lock();
        for (Table table : tables.values()) {
            savedRows.put(table, new ArrayList<>(table.rows));
            for (Row row : table.rows) {
                // Values are copied one level deep, so a list held in a cell and changed in place
                // stays changed after cancelTransaction; Realm rolls back every change.
                savedValues.put(row, new HashMap<>(row.values));
            }
        }
    }

    /**
     * Commit only drops the snapshot and unlocks; unlike Realm, nothing is written to a file and
     * no change listeners are notified.
     */
    public void commitTransaction() {
        endTransaction();
    }

    public void cancelTransaction() {
        for (Table table : tables.values()) {
            table.rows.clear();
            List<Row> rows = savedRows.get(table);
            if (rows != null) {
                table.rows.addAll(rows);
            }
        }
        for (Map.Entry<Row, Map<Long, Object>> saved : savedValues.entrySet()) {
            saved.getKey().values.clear();
            saved.getKey().values.putAll(saved.getValue());
        }
        endTransaction();
    }

    private void endTransaction() {
        savedRows.clear();
        savedValues.clear();
        writeLock.unlock();
    }

    public boolean isInTransaction() {
        return writeLock.isHeldByCurrentThread();
    }
}
