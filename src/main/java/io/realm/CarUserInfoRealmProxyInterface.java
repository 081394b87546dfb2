/*
 * Accessor contract for a stored car-and-owner record of thirteen fields, each exposed as a String
 * through a realmGet$ reader and a realmSet$ writer, so callers must parse any flag, status or
 * time value themselves.
 */
package io.realm;

public interface CarUserInfoRealmProxyInterface {
    public String realmGet$carId();
    public void realmSet$carId(String value);
    public String realmGet$carBrand();
    public void realmSet$carBrand(String value);
    public String realmGet$carType();
    public void realmSet$carType(String value);
    public String realmGet$plateNo();
    public void realmSet$plateNo(String value);
    public String realmGet$carColour();
    public void realmSet$carColour(String value);
    /**
     * The taxi flag is text rather than a boolean, so checks on it must compare strings.
     */
    public String realmGet$isTaxi();
    public void realmSet$isTaxi(String value);
    public String realmGet$areaName();
    public void realmSet$areaName(String value);
    public String realmGet$auditStatus();
    public void realmSet$auditStatus(String value);
    public String realmGet$registerUserId();
    public void realmSet$registerUserId(String value);
    public String realmGet$companyName();
    public void realmSet$companyName(String value);
    public String realmGet$areaUid();
    public void realmSet$areaUid(String value);
    /**
     * Both timestamps are plain strings, so ordering by time needs parsing, because string order
     * matches time order only for a fixed-width format.
     */
    public String realmGet$createTime();
    public void realmSet$createTime(String value);
    public String realmGet$modifyTime();
    public void realmSet$modifyTime(String value);
}
