/*
 * Stores one car brand in Realm, keyed by brand, with a py string and a list of names. The names
 * are held twice: realmNames is the stored list of RealmString entries, while names is a plain
 * List<String> that Realm ignores. Nothing here copies one list into the other.
 */
package com.dorneto.driver.data.bean;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.Ignore;
import io.realm.annotations.PrimaryKey;

import java.util.List;

public class CarType extends RealmObject {
    @PrimaryKey
    private String brand;
    private String py;
    public RealmList<RealmString> realmNames;

    public RealmList<RealmString> getRealmNames() {
        return realmNames;
    }

    public void setRealmNames(RealmList<RealmString> realmNames) {
        this.realmNames = realmNames;
    }

    @Ignore
    private List<String> names;

    public List<String> getNames() {
        return names;
    }
    /**
     * Starts realmNames empty so that an unmanaged instance never returns null from getRealmNames.
     */
    public CarType() {
        realmNames=new RealmList<>();
    }
    public void setNames(List<String> names) {
        this.names = names;
    }

    public String getPy() {
        return py;
    }

    public void setPy(String py) {
        this.py = py;
    }

    public String getBrand() {
        return brand;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }

}
