// Stand-in for Realm's io.realm.RealmQuery: finds the rows of one class in the in-memory store whose fields
// (Java field names) equal the given values, and hands out detached copies.
package io.realm;

import io.realm.internal.Row;
import io.realm.internal.Table;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public class RealmQuery<E extends RealmModel> {

    private final Realm realm;
    private final Class<E> clazz;
    private final Table table;
    private final Map<Long, Object> conditions = new LinkedHashMap<>();

    RealmQuery(Realm realm, Class<E> clazz) {
        this.realm = realm;
        this.clazz = clazz;
        table = realm.getTable(clazz);
    }

    public RealmQuery<E> equalTo(String fieldName, String value) {
        long columnIndex = realm.schema.getColumnInfo(clazz).getColumnIndex(fieldName);
        if (columnIndex == Table.NO_MATCH) {
            throw new IllegalArgumentException("Invalid field name: '" + fieldName + "' in " + clazz.getSimpleName());
        }
        // Conditions are keyed by column, so a second equalTo on the same field replaces the
        // first, where Realm ANDs both conditions, so two different values would match no row.
        conditions.put(columnIndex, value);
        return this;
    }

    public E findFirst() {
        for (long i = 0; i < table.size(); i++) {
            if (matches(table.getUncheckedRow(i))) {
                return realm.read(clazz, table.getUncheckedRow(i));
            }
        }
        return null;
    }

    public RealmResults<E> findAll() {
        List<Row> found = new ArrayList<>();
        for (long i = 0; i < table.size(); i++) {
            if (matches(table.getUncheckedRow(i))) {
                found.add(table.getUncheckedRow(i));
            }
        }
        return new RealmResults<>(realm, clazz, found);
    }

    private boolean matches(Row row) {
        for (Map.Entry<Long, Object> condition : conditions.entrySet()) {
            if (!Objects.equals(row.get(condition.getKey()), condition.getValue())) {
                return false;
            }
        }
        return true;
    }
}
