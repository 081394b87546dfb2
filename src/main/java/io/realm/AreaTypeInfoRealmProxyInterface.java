/*
 * Accessor contract for a stored area record of nine text fields, each with a realmGet$ reader and
 * a realmSet$ writer, so code that reads or writes the record goes through these pairs.
 */
package io.realm;

public interface AreaTypeInfoRealmProxyInterface {
    public String realmGet$id();
    public void realmSet$id(String value);
    public String realmGet$level_type();
    public void realmSet$level_type(String value);
    public String realmGet$name();
    public void realmSet$name(String value);
    public String realmGet$uid();
    public void realmSet$uid(String value);
    public String realmGet$parent_id();
    public void realmSet$parent_id(String value);
    /**
     * Coordinates are held as strings, so numeric use needs parsing first, and a malformed value
     * only fails at that point.
     */
    public String realmGet$lat();
    public void realmSet$lat(String value);
    public String realmGet$lng();
    public void realmSet$lng(String value);
    public String realmGet$short_name();
    public void realmSet$short_name(String value);
    public String realmGet$merger_name();
    public void realmSet$merger_name(String value);
}
