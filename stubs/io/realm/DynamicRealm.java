// Stand-in for Realm's io.realm.DynamicRealm: the store as handed to a RealmMigration.
package io.realm;

import io.realm.internal.SharedRealm;

public class DynamicRealm extends BaseRealm {

    DynamicRealm(RealmConfiguration configuration, SharedRealm sharedRealm) {
        super(configuration, sharedRealm);
    }
}
