// Stand-in for Realm's io.realm.RealmMigration: run when a store is opened with a schema version other than
// the one it holds (see Realm.open).
package io.realm;

public interface RealmMigration {
    void migrate(DynamicRealm realm, long oldVersion, long newVersion);
}
