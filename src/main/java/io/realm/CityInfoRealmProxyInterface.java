/*
 * Accessor contract for a stored city record of nine String fields, each with a realmGet$ reader
 * and a realmSet$ writer.
 */
package io.realm;

public interface CityInfoRealmProxyInterface {
    public String realmGet$id();
    public void realmSet$id(String value);
    public String realmGet$name();
    public void realmSet$name(String value);
    public String realmGet$pinyin();
    public void realmSet$pinyin(String value);
    /**
     * parent_id and first_char use snake_case names, so copying into a camelCase record such as
     * the sort model must map each name by hand.
     */
    public String realmGet$parent_id();
    public void realmSet$parent_id(String value);
    public String realmGet$first_char();
    public void realmSet$first_char(String value);
    public String realmGet$uid();
    public void realmSet$uid(String value);
    public String realmGet$short_name();
    public void realmSet$short_name(String value);
    /**
     * lat and lng are strings and must be parsed before any numeric use.
     */
    public String realmGet$lat();
    public void realmSet$lat(String value);
    public String realmGet$lng();
    public void realmSet$lng(String value);
}
