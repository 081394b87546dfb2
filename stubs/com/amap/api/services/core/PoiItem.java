// Stand-in for com.amap.api.services.core.PoiItem (Amap's POI web service cannot be had; the served search SDK
// only calls it): one place found by PoiSearch. Plain fields, so it goes through Gson (Hawk keeps the search
// history); two items are equal when their ids are.
package com.amap.api.services.core;

public class PoiItem {

    private String id;
    private String title;
    private String snippet;
    private String cityName;

    /** The place's name. */
    public String getTitle() {
        return title;
    }

    /** The place's address. */
    public String getSnippet() {
        return snippet;
    }

    public String getCityName() {
        return cityName;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof PoiItem)) {
            return false;
        }
        PoiItem other = (PoiItem) o;
        return id == null ? other.id == null : id.equals(other.id);
    }

    @Override
    public int hashCode() {
        return id == null ? 0 : id.hashCode();
    }

    @Override
    public String toString() {
        return title;
    }
}
