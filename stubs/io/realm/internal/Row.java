// Stand-in for Realm's io.realm.internal.Row: one stored object of a Table, a map of column index to value
// (a String, or a RealmList of detached copies).
package io.realm.internal;

import java.util.HashMap;
import java.util.Map;

public class Row {

    private final Table table;
    final Map<Long, Object> values = new HashMap<>();

    Row(Table table) {
        this.table = table;
    }

    public Table getTable() {
        return table;
    }

    /**
     * Position in the table, or Table.NO_MATCH once the row has been deleted.
     */
    public long getIndex() {
        return table.rows.indexOf(this);
    }

    public Object get(long columnIndex) {
        return values.get(columnIndex);
    }

    public void set(long columnIndex, Object value) {
        values.put(columnIndex, value);
    }

    public String getString(long columnIndex) {
        return (String) get(columnIndex);
    }

    public void setString(long columnIndex, String value) {
        set(columnIndex, value);
    }

    public void setNull(long columnIndex) {
        set(columnIndex, null);
    }
}
