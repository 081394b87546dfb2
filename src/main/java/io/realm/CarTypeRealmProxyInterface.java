/*
 * Accessors for a car type record: brand and py as strings, plus a Realm list of RealmString
 * names.
 */
package io.realm;

import com.dorneto.driver.data.bean.RealmString;

public interface CarTypeRealmProxyInterface {
    public String realmGet$brand();
    public void realmSet$brand(String value);
    public String realmGet$py();
    public void realmSet$py(String value);
    /**
     * The list is read and replaced as a whole through this pair; no per-item accessor is
     * declared.
     */
    public RealmList<RealmString> realmGet$realmNames();
    public void realmSet$realmNames(RealmList<RealmString> value);
}
