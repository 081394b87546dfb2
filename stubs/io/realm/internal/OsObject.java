// Stand-in for Realm's io.realm.internal.OsObject: adds a row holding its primary key to an in-memory Table.
package io.realm.internal;

public final class OsObject {

    private OsObject() {
    }

    public static long createRowWithPrimaryKey(Table table, Object primaryKeyValue) {
        long rowIndex = table.addEmptyRow();
        table.getUncheckedRow(rowIndex).set(table.getPrimaryKey(), primaryKeyValue);
        return rowIndex;
    }
}
