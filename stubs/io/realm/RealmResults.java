// Stand-in for Realm's io.realm.RealmResults: the detached copies a query found, a plain list that remembers
// their rows so they can be deleted from the in-memory store.
package io.realm;

import io.realm.internal.Row;

import java.util.ArrayList;
import java.util.List;

public class RealmResults<E extends RealmModel> extends ArrayList<E> {

    private final Realm realm;
    private final List<Row> rows;

    RealmResults(Realm realm, Class<E> clazz, List<Row> rows) {
        this.realm = realm;
        this.rows = rows;
        for (Row row : rows) {
            add(realm.read(clazz, row));
        }
    }

    public boolean deleteAllFromRealm() {
        realm.checkIfInTransaction();
        if (rows.isEmpty()) {
            return false;
        }
        for (Row row : rows) {
            row.getTable().removeRow(row);
        }
        rows.clear();
        clear();
        return true;
    }
}
