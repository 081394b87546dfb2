/*
 * Wraps one string in a RealmObject so that Realm can store it.
 */
package com.dorneto.driver.data.bean;

import io.realm.RealmObject;

public class RealmString extends RealmObject {
    private String name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
