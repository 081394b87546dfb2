package com.dorneto.driver.app;

/**
 * The Realm schema version. Raise it when a stored bean changes; the configuration deletes an
 * older database instead of migrating it.
 */
public class RealmVersionUpgradeSetting {

    public static final long version = 1;
}
