/*
 * The answer of loginByPwd and loginByCode: the token plus the user and car records, read-only.
 */
package com.dorneto.driver.data.bean;

public class LoginInfo {
    private String token;
    private UserInfo registerUserDTO;
    private CarUserInfo registerCarDTO;

    public String getToken() {
        return token;
    }

    public UserInfo getRegisterUserDTO() {
        return registerUserDTO;
    }

    public CarUserInfo getRegisterCarDTO() {
        return registerCarDTO;
    }
}
