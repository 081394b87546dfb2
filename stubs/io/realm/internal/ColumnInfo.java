// Stand-in for Realm's io.realm.internal.ColumnInfo: the column index of each field of one stored class, looked
// up by name in its Table.
package io.realm.internal;

import io.realm.RealmFieldType;

import java.util.HashMap;
import java.util.Map;

public abstract class ColumnInfo {

    private final Map<String, Long> indices;

    protected ColumnInfo(int columnCount) {
        indices = new HashMap<>(columnCount);
    }

    protected ColumnInfo(ColumnInfo src, boolean mutable) {
        indices = new HashMap<>(src.indices);
    }

    protected abstract ColumnInfo copy(boolean mutable);

    protected abstract void copy(ColumnInfo src, ColumnInfo dst);

    protected final long addColumnDetails(Table table, String columnName, RealmFieldType columnType) {
        long columnIndex = table.getColumnIndex(columnName);
        indices.put(columnName, columnIndex);
        return columnIndex;
    }

    /**
     * Table.NO_MATCH for a name that is no column.
     */
    public long getColumnIndex(String columnName) {
        Long columnIndex = indices.get(columnName);
        return columnIndex == null ? Table.NO_MATCH : columnIndex;
    }
}
