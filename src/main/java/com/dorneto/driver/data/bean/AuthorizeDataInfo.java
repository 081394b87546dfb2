/*
 * Carries a driver's identity and licence details as text, each field behind a plain get/set pair.
 * Because it is Serializable, a filled instance can travel whole in an Intent extra or Bundle.
 */
package com.dorneto.driver.data.bean;

import java.io.Serializable;

/**
 * The three dates are kept as text: yyyy-MM-dd or epoch milliseconds, as TimeUtil.parseDate reads them.
 */
public class AuthorizeDataInfo implements Serializable {
    private String realName;
    private String cardId;
    private String licenseNo;
    /**
     * No accessor converts or checks a date, so a value in neither format described above is only
     * caught where it is parsed.
     */
    private String firstLicenseTime;
    private String vaildLicenseTime;
    /**
     * validMonth is text too and has no range check, so any string from the server or a setter is
     * kept as it is.
     */
    private String validMonth;
    private String motorNo;
    private String registerData;

    /**
     * Getters return null for any field that was never set or was missing from the incoming data.
     */
    public String getRealName() {
        return realName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public String getCardId() {
        return cardId;
    }

    public void setCardId(String cardId) {
        this.cardId = cardId;
    }

    public String getLicenseNo() {
        return licenseNo;
    }

    public void setLicenseNo(String licenseNo) {
        this.licenseNo = licenseNo;
    }

    public String getFirstLicenseTime() {
        return firstLicenseTime;
    }

    public void setFirstLicenseTime(String firstLicenseTime) {
        this.firstLicenseTime = firstLicenseTime;
    }

    public String getVaildLicenseTime() {
        return vaildLicenseTime;
    }

    public void setVaildLicenseTime(String vaildLicenseTime) {
        this.vaildLicenseTime = vaildLicenseTime;
    }

    public String getValidMonth() {
        return validMonth;
    }

    public void setValidMonth(String validMonth) {
        this.validMonth = validMonth;
    }

    public String getMotorNo() {
        return motorNo;
    }

    public void setMotorNo(String motorNo) {
        this.motorNo = motorNo;
    }

    public String getRegisterData() {
        return registerData;
    }

    public void setRegisterData(String registerData) {
        this.registerData = registerData;
    }
}
