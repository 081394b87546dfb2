/*
 * Plain holder for one wallet's balance data, with no persistence or parcelling. The balance is
 * kept as the text it arrives in and is not parsed to a number.
 */
package com.dorneto.driver.data.bean;

public class BalanceInfo {
    /**
     * 账户余额
     */
    private String accountBalance;

    /**
     * The debt is an int, unlike the string balance, so it reads as 0 when never set.
     */
    private int debt;
    private String purseId;

    private String registerUserId;

    public String getAccountBalance() {
        return accountBalance;
    }

    public void setAccountBalance(String accountBalance) {
        this.accountBalance = accountBalance;
    }

    public int getDebt() {
        return debt;
    }

    public void setDebt(int debt) {
        this.debt = debt;
    }

    public String getPurseId() {
        return purseId;
    }

    public void setPurseId(String purseId) {
        this.purseId = purseId;
    }

    public String getRegisterUserId() {
        return registerUserId;
    }

    public void setRegisterUserId(String registerUserId) {
        this.registerUserId = registerUserId;
    }
}
