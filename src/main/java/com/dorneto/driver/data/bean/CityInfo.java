/*
 * Stores one city in Realm, keyed by id. The coordinates are saved as text and parsed to double on
 * every read.
 */
package com.dorneto.driver.data.bean;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/**
 * A city, stored in Realm with id as the primary key. lat and lng are kept as text.
 */
public class CityInfo extends RealmObject {
    /**
     * Realm allows only one city per id, so saving a second city with the same id needs an
     * update-style write.
     */
    @PrimaryKey
    private String id;
    private String name;
    private String pinyin;
    private String parent_id;
    private String first_char;
    private String uid;
    private String short_name;
    private String lat;
    private String lng;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPinyin() {
        return pinyin;
    }

    public void setShort_name(String short_name) {
        this.short_name = short_name;
    }

    /**
     * Parses on each call: "31.2" gives 31.2, a null lat throws NullPointerException, and
     * non-numeric text throws NumberFormatException.
     */
    public double getLat() {
        return Double.parseDouble(lat);
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public double getLng() {
        return Double.parseDouble(lng);
    }

    public void setLng(String lng) {
        this.lng = lng;
    }
}
