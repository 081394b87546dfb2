/*
 * Accessor contract for a stored place record of sixteen String fields, each with a realmGet$
 * reader and a realmSet$ writer. It holds the city fields under camelCase names (parentId,
 * firstChar, shortName), plus codes, merged names and a remark.
 */
package io.realm;

public interface SortModelRealmProxyInterface {
    public String realmGet$name();
    public void realmSet$name(String value);
    /**
     * pinyin and firstChar are text, so any ordering on them is a string comparison that the
     * caller performs.
     */
    public String realmGet$pinyin();
    public void realmSet$pinyin(String value);
    public String realmGet$uid();
    public void realmSet$uid(String value);
    public String realmGet$cityCode();
    public void realmSet$cityCode(String value);
    public String realmGet$zipCode();
    public void realmSet$zipCode(String value);
    public String realmGet$mergerName();
    public void realmSet$mergerName(String value);
    public String realmGet$mergerShortName();
    public void realmSet$mergerShortName(String value);
    public String realmGet$levelType();
    public void realmSet$levelType(String value);
    public String realmGet$parentId();
    public void realmSet$parentId(String value);
    public String realmGet$lat();
    public void realmSet$lat(String value);
    public String realmGet$lng();
    public void realmSet$lng(String value);
    public String realmGet$firstChar();
    public void realmSet$firstChar(String value);
    public String realmGet$remark();
    public void realmSet$remark(String value);
    public String realmGet$pianpin();
    public void realmSet$pianpin(String value);
    /**
     * id is declared after the other fields here, unlike in the area and city interfaces, but
     * method order does not matter to implementers, who must still supply every pair.
     */
    public String realmGet$id();
    public void realmSet$id(String value);
    public String realmGet$shortName();
    public void realmSet$shortName(String value);
}
