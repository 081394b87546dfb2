/*
 * Holds one administrative area as a Realm row keyed by id, with parent_id pointing to its
 * enclosing area, and lets it move between Android components as a Parcelable. The nine persisted
 * string fields are written to a Parcel by writeToParcel and read back in the same order by the
 * Parcel constructor, which CREATOR calls. The isSelect flag exists only in memory to hold
 * data-binding selection state. Realm ignores it and it is not parcelled, so every new or
 * unparcelled copy starts unselected. Equality and hashing rest on id alone.
 */
package com.dorneto.driver.data.bean;

import android.databinding.ObservableField;
import android.os.Parcel;
import android.os.Parcelable;

import io.realm.RealmObject;
import io.realm.annotations.Ignore;
import io.realm.annotations.PrimaryKey;

public class AreaTypeInfo extends RealmObject implements Parcelable {
    /**
     * 完整地址名
     */
    private String merger_name;
    /**
     * id
     */
    private String uid;
    /**
     * 经度
     */
    private String lng;
    /**
     * 纬度
     */
    private String lat;
    /**
     * 主键
     */
    @PrimaryKey
    private String id;
    /**
     * 上级ID
     */
    private String parent_id;
    /**
     * 名称
     */
    private String name;
    /**
     * 简称
     */
    private String short_name;
    /**
     * 级别类型
     */
    private String level_type;

    @Ignore
    public ObservableField<Boolean> isSelect;

    /**
     * Realm needs this no-argument constructor to create instances, and it starts the selection
     * flag at false.
     */
    public AreaTypeInfo() {
        isSelect = new ObservableField<>(false);
    }

    /**
     * Reads must follow exactly the order that writeToParcel writes (uid, id, parent_id and on).
     * Every field is a string, so swapping two reads would silently put each value into the
     * other's field.
     */
    protected AreaTypeInfo(Parcel in) {
        isSelect = new ObservableField<>(false);
        uid = in.readString();
        id = in.readString();
        parent_id = in.readString();
        name = in.readString();
        short_name = in.readString();
        level_type = in.readString();
        merger_name = in.readString();
        lng = in.readString();
        lat = in.readString();
    }

    public static final Creator<AreaTypeInfo> CREATOR = new Creator<AreaTypeInfo>() {
        @Override
        public AreaTypeInfo createFromParcel(Parcel in) {
            return new AreaTypeInfo(in);
        }

        @Override
        public AreaTypeInfo[] newArray(int size) {
            return new AreaTypeInfo[size];
        }
    };

    public String getMerger_name() {
        return merger_name;
    }

    public void setMerger_name(String merger_name) {
        this.merger_name = merger_name;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getLng() {
        return lng;
    }

    public void setLng(String lng) {
        this.lng = lng;
    }

    public String getLat() {
        return lat;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getParent_id() {
        return parent_id;
    }

    public void setParent_id(String parent_id) {
        this.parent_id = parent_id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getShort_name() {
        return short_name;
    }

    public void setShort_name(String short_name) {
        this.short_name = short_name;
    }

    public String getLevel_type() {
        return level_type;
    }

    public void setLevel_type(String level_type) {
        this.level_type = level_type;
    }

    /**
     * The same area (primary key id), whichever copy it is: each pick is a fresh copy.
     */
    @Override
    public boolean equals(Object o) {
        return o instanceof AreaTypeInfo && id != null && id.equals(((AreaTypeInfo) o).id);
    }

    @Override
    public int hashCode() {
        // A null id hashes to 0, which stays consistent with equals, since equals never matches an
        // object whose id is null.
        return id == null ? 0 : id.hashCode();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(uid);
        dest.writeString(id);
        dest.writeString(parent_id);
        dest.writeString(name);
        dest.writeString(short_name);
        dest.writeString(level_type);
        dest.writeString(merger_name);
        dest.writeString(lng);
        dest.writeString(lat);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
