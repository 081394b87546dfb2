/*
 * Only the fields of the shape in use are filled; the rest stay null. A withdrawal is filled
 * through the setters and sent by withdraw as Gson JSON. Summaries and records are read through
 * the getters, and detailsClassifyTxt labels a record.
 */
package com.dorneto.driver.data.bean;

import android.text.TextUtils;

/**
 * One class for the purse summary (purseDTO, todayIncome, todayTake), a purse record
 * (detailsClassify, money, orderNo, detailsContent, createTime) and a withdrawal request.
 */
public class WalletInfo {
    private BalanceInfo purseDTO;
    private String todayIncome;
    private String todayTake;
    private String registerUserId;
    private String purseId;
    /**
     * money goes both ways: it is set on a withdrawal and read from a record, always as text with
     * no parsing or rounding.
     */
    private String money;
    private String bankCardNo;
    private String bankName;
    private String yourBankName;
    private String phone;
    private String userName;
    private String orderNo;
    private String detailsClassify;
    private String detailsContent;
    private String createTime;

    public BalanceInfo getPurseDTO() {
        return purseDTO;
    }

    public String getTodayIncome() {
        return todayIncome;
    }

    public String getTodayTake() {
        return todayTake;
    }

    /**
     * registerUserId and purseId have setters only, so they can be sent but cannot be read back
     * through this class.
     */
    public void setRegisterUserId(String registerUserId) {
        this.registerUserId = registerUserId;
    }

    public void setPurseId(String purseId) {
        this.purseId = purseId;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public void setBankCardNo(String bankCardNo) {
        this.bankCardNo = bankCardNo;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public void setYourBankName(String yourBankName) {
        this.yourBankName = yourBankName;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public String getDetailsContent() {
        return detailsContent;
    }

    public String getCreateTime() {
        return createTime;
    }

    /**
     * 明细类型: "1" income, "2" withdrawal.
     */
    public String detailsClassifyTxt() {
        // Null or empty returns early, because a switch on null throws NullPointerException. Any
        // code other than "1" or "2" also gives an empty label.
        if (TextUtils.isEmpty(detailsClassify)) {
            return "";
        }
        switch (detailsClassify) {
            case "1":
                return "收入";
            case "2":
                return "提现";
            default:
                return "";
        }
    }
}
