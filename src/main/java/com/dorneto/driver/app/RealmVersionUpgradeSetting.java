package com.dorneto.driver.app;

import io.realm.DynamicRealm;
import io.realm.RealmMigration;

/**
 * The Realm schema version. Raise it when a stored bean changes; the configuration deletes an
 * older database instead of migrating it, so there are no steps here.
 */
public class RealmVersionUpgradeSetting implements RealmMigration {

    public static final long version = 1;

    @Override
    public void migrate(DynamicRealm realm, long oldVersion, long newVersion) {
    }
}
