/*
 * Carries six attachment image URLs as plain get/set pairs with no checks or conversion. Because
 * it is Serializable, a filled instance can be put whole into an Intent extra or Bundle.
 */
package com.dorneto.driver.data.bean;

import java.io.Serializable;

/**
 * Every field starts null. Each getter returns exactly what was last set or deserialized, null
 * included, so callers must check for a missing image URL themselves.
 */
public class AuthorizeAttachmentInfo implements Serializable {
    private String licenseBlueUrl;
    private String licenseBlackUrl;
    private String cardNegativeUrl;
    private String cardPositiveUrl;
    private String saliUrl;
    private String userAndCardUrl;

    public String getLicenseBlueUrl() {
        return licenseBlueUrl;
    }

    public void setLicenseBlueUrl(String licenseBlueUrl) {
        this.licenseBlueUrl = licenseBlueUrl;
    }

    public String getLicenseBlackUrl() {
        return licenseBlackUrl;
    }

    public void setLicenseBlackUrl(String licenseBlackUrl) {
        this.licenseBlackUrl = licenseBlackUrl;
    }

    public String getCardNegativeUrl() {
        return cardNegativeUrl;
    }

    public void setCardNegativeUrl(String cardNegativeUrl) {
        this.cardNegativeUrl = cardNegativeUrl;
    }

    public String getCardPositiveUrl() {
        return cardPositiveUrl;
    }

    public void setCardPositiveUrl(String cardPositiveUrl) {
        this.cardPositiveUrl = cardPositiveUrl;
    }

    public String getSaliUrl() {
        return saliUrl;
    }

    public void setSaliUrl(String saliUrl) {
        this.saliUrl = saliUrl;
    }

    public String getUserAndCardUrl() {
        return userAndCardUrl;
    }

    public void setUserAndCardUrl(String userAndCardUrl) {
        this.userAndCardUrl = userAndCardUrl;
    }
}
