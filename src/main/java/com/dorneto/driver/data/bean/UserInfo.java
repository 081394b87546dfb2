/*
 * Stores a user's profile as a Realm-managed object whose fields are all strings, read and written
 * through plain getters and setters. Realm persists each field, and registerUserId is the primary
 * key, so two stored profiles cannot share an id. getSexText is the one method with logic: it
 * turns the stored sex code into a display character.
 */
package com.dorneto.driver.data.bean;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class UserInfo extends RealmObject {
    private String age;
    private String company;
    private String createTime;
    private String headPortrait;
    private String modifyTime;
    private String nickname;
    private String occupation;
    private String personalSignature;
    private String phone;

    /**
     * As the Realm primary key this must be unique among stored UserInfo objects; Realm's
     * copyToRealmOrUpdate uses it to replace an existing row instead of adding a second one.
     */
    @PrimaryKey
    private String registerUserId;
    private String sex;
    private String trade;
    private String userClassify;

    public String getAge() {
        return age;
    }

    public void setAge(String age) {
        this.age = age;
    }

    public String getCompany() {
        return company;
    }

    public void setCompany(String company) {
        this.company = company;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getHeadPortrait() {
        return headPortrait;
    }

    public void setHeadPortrait(String headPortrait) {
        this.headPortrait = headPortrait;
    }

    public String getModifyTime() {
        return modifyTime;
    }

    public void setModifyTime(String modifyTime) {
        this.modifyTime = modifyTime;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getOccupation() {
        return occupation;
    }

    public void setOccupation(String occupation) {
        this.occupation = occupation;
    }

    public String getPersonalSignature() {
        return personalSignature;
    }

    public void setPersonalSignature(String personalSignature) {
        this.personalSignature = personalSignature;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getRegisterUserId() {
        return registerUserId;
    }

    public void setRegisterUserId(String registerUserId) {
        this.registerUserId = registerUserId;
    }

    public String getSex() {
        return sex;

    }

    /**
     * Maps the code to a label: "1" gives 男 and "2" gives 女. Anything else, such as "0", an empty
     * string or null, also gives 男.
     */
    public String getSexText() {
        // A null sex is swapped for an empty string first, because switching on a null String
        // throws NullPointerException.
        switch (sex == null ? "" : sex) {
            case "1":
                return "男";
            case "2":
                return "女";
            default:
                return "男";

        }

    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getTrade() {
        return trade;
    }

    public void setTrade(String trade) {
        this.trade = trade;
    }

    public String getUserClassify() {
        return userClassify;
    }

    public void setUserClassify(String userClassify) {
        this.userClassify = userClassify;
    }
}
