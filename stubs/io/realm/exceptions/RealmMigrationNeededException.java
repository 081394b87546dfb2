// Stand-in for Realm's io.realm.exceptions.RealmMigrationNeededException: a store opened with a new schema
// version and no way (migration or deletion) to bring the stored data to it.
package io.realm.exceptions;

public class RealmMigrationNeededException extends RuntimeException {

    public RealmMigrationNeededException(String path, String detailMessage) {
        super(path + ": " + detailMessage);
    }
}
