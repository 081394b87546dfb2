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

    public void setPurseDTO(BalanceInfo purseDTO) {
        this.purseDTO = purseDTO;
    }

    public String getTodayIncome() {
        return todayIncome;
    }

    public void setTodayIncome(String todayIncome) {
        this.todayIncome = todayIncome;
    }

    public String getTodayTake() {
        return todayTake;
    }

    public void setTodayTake(String todayTake) {
        this.todayTake = todayTake;
    }

    public String getRegisterUserId() {
        return registerUserId;
    }

    public void setRegisterUserId(String registerUserId) {
        this.registerUserId = registerUserId;
    }

    public String getPurseId() {
        return purseId;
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

    public String getBankCardNo() {
        return bankCardNo;
    }

    public void setBankCardNo(String bankCardNo) {
        this.bankCardNo = bankCardNo;
    }

    public String getBankName() {
        return bankName;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public String getYourBankName() {
        return yourBankName;
    }

    public void setYourBankName(String yourBankName) {
        this.yourBankName = yourBankName;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getDetailsClassify() {
        return detailsClassify;
    }

    public void setDetailsClassify(String detailsClassify) {
        this.detailsClassify = detailsClassify;
    }

    public String getDetailsContent() {
        return detailsContent;
    }

    public void setDetailsContent(String detailsContent) {
        this.detailsContent = detailsContent;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    /**
     * 明细类型: "1" income, "2" withdrawal.
     */
    public String detailsClassifyTxt() {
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
