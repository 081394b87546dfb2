// Stand-in for Realm's io.realm.RealmSchema: the ColumnInfo of each stored class of one Realm.
package io.realm;

import io.realm.internal.ColumnInfo;
import io.realm.internal.Table;

import java.util.HashMap;
import java.util.Map;

public class RealmSchema {

    private final Realm realm;
    private final Map<Class<? extends RealmModel>, ColumnInfo> columnInfos = new HashMap<>();

    RealmSchema(Realm realm) {
        this.realm = realm;
    }

    ColumnInfo getColumnInfo(Class<? extends RealmModel> clazz) {
        ColumnInfo columnInfo = columnInfos.get(clazz);
        if (columnInfo == null) {
            columnInfo = new TableColumnInfo(realm.getTable(clazz));
            columnInfos.put(clazz, columnInfo);
        }
        return columnInfo;
    }

    /**
     * Every column of a class's table, by name.
     */
    private static final class TableColumnInfo extends ColumnInfo {

        TableColumnInfo(Table table) {
            super((int) table.getColumnCount());
            for (long i = 0; i < table.getColumnCount(); i++) {
                addColumnDetails(table, table.getColumnName(i), table.getColumnType(i));
            }
        }

        TableColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
        }

        @Override
        protected ColumnInfo copy(boolean mutable) {
            return new TableColumnInfo(this, mutable);
        }

        @Override
        protected void copy(ColumnInfo src, ColumnInfo dst) {
            // the indices are all held, and copied, by ColumnInfo itself
        }
    }
}
