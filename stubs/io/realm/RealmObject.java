// Stand-in for Realm's io.realm.RealmObject: the base class of the stored beans. It holds no state, so the
// beans stay plain for Gson, Parcel and Java serialization.
package io.realm;

import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Table;

public abstract class RealmObject implements RealmModel {

    /**
     * A plain bean (every object the in-memory store hands out) is always valid; a proxy while it is bound
     * to a Realm and its row is still stored.
     */
    public static <E extends RealmModel> boolean isValid(E object) {
        if (!(object instanceof RealmObjectProxy)) {
            return true;
        }
        ProxyState<?> state = ((RealmObjectProxy) object).realmGet$proxyState();
        BaseRealm realm = state.getRealm$realm();
        return realm != null && state.getRow$realm().getIndex() != Table.NO_MATCH;
    }
}
