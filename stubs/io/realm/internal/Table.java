// Stand-in for Realm's io.realm.internal.Table: the in-memory rows of one stored class, with columns from its
// OsObjectSchemaInfo. The "native pointer" of a table is its position in a process-wide list of tables.
package io.realm.internal;

import io.realm.RealmFieldType;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class Table {

    public static final long NO_MATCH = -1;
    private static final String TABLE_PREFIX = "class_";
    private static final List<Table> TABLES = new ArrayList<>();

    private final String name;
    private final List<OsObjectSchemaInfo.Property> columns;
    private final long nativePtr;
    final List<Row> rows = new ArrayList<>();

    public Table(OsObjectSchemaInfo schemaInfo) {
        name = getTableNameForClass(schemaInfo.className);
        columns = schemaInfo.properties;
        synchronized (TABLES) {
            nativePtr = TABLES.size();
            TABLES.add(this);
        }
    }

    public static String getTableNameForClass(String className) {
        return TABLE_PREFIX + className;
    }

    private static Table fromNativePtr(long nativeTablePtr) {
        synchronized (TABLES) {
            return TABLES.get((int) nativeTablePtr);
        }
    }

    public String getName() {
        return name;
    }

    public long getNativePtr() {
        return nativePtr;
    }

    public long getColumnCount() {
        return columns.size();
    }

    public String getColumnName(long columnIndex) {
        return columns.get((int) columnIndex).name;
    }

    public RealmFieldType getColumnType(long columnIndex) {
        return columns.get((int) columnIndex).type;
    }

    public long getColumnIndex(String columnName) {
        for (int i = 0; i < columns.size(); i++) {
            if (columns.get(i).name.equals(columnName)) {
                return i;
            }
        }
        return NO_MATCH;
    }

    public boolean isColumnNullable(long columnIndex) {
        return !columns.get((int) columnIndex).required;
    }

    public boolean hasSearchIndex(long columnIndex) {
        return columns.get((int) columnIndex).indexed;
    }

    public long getPrimaryKey() {
        for (int i = 0; i < columns.size(); i++) {
            if (columns.get(i).primaryKey) {
                return i;
            }
        }
        return NO_MATCH;
    }

    public boolean hasPrimaryKey() {
        return getPrimaryKey() != NO_MATCH;
    }

    public long size() {
        return rows.size();
    }

    public long addEmptyRow() {
        rows.add(new Row(this));
        return rows.size() - 1;
    }

    public Row getUncheckedRow(long rowIndex) {
        return rows.get((int) rowIndex);
    }

    public void removeRow(Row row) {
        rows.remove(row);
    }

    public void clear() {
        rows.clear();
    }

    /**
     * Null is accepted here and matches a cell that is null or was never set, which is how
     * findFirstNull works; Realm's own findFirstString throws IllegalArgumentException for null.
     */
    public long findFirstString(long columnIndex, String value) {
        for (int i = 0; i < rows.size(); i++) {
            if (Objects.equals(rows.get(i).get(columnIndex), value)) {
                return i;
            }
        }
        return NO_MATCH;
    }

    public long findFirstNull(long columnIndex) {
        return findFirstString(columnIndex, null);
    }

    /**
     * isDefault is ignored and the value is stored the same either way, while in Realm the flag
     * marks a default-value write for synchronized Realms.
     */
    public void setString(long columnIndex, long rowIndex, String value, boolean isDefault) {
        getUncheckedRow(rowIndex).setString(columnIndex, value);
    }

    public void setNull(long columnIndex, long rowIndex, boolean isDefault) {
        getUncheckedRow(rowIndex).setNull(columnIndex);
    }

    public static long nativeFindFirstString(long nativeTablePtr, long columnIndex, String value) {
        return fromNativePtr(nativeTablePtr).findFirstString(columnIndex, value);
    }

    public static long nativeFindFirstNull(long nativeTablePtr, long columnIndex) {
        return fromNativePtr(nativeTablePtr).findFirstNull(columnIndex);
    }

    public static void nativeSetString(long nativeTablePtr, long columnIndex, long rowIndex, String value, boolean isDefault) {
        fromNativePtr(nativeTablePtr).setString(columnIndex, rowIndex, value, isDefault);
    }

    public static void nativeSetNull(long nativeTablePtr, long columnIndex, long rowIndex, boolean isDefault) {
        fromNativePtr(nativeTablePtr).setNull(columnIndex, rowIndex, isDefault);
    }

    public static void throwDuplicatePrimaryKeyException(Object value) {
        throw new IllegalArgumentException("Primary key value already exists: " + value);
    }
}
