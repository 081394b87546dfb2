package com.dorneto.driver.data.bean;

public class LoginInfo {
    private String token;
    private UserInfo registerUserDTO;
    private CarUserInfo registerCarDTO;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public UserInfo getRegisterUserDTO() {
        return registerUserDTO;
    }

    public void setRegisterUserDTO(UserInfo registerUserDTO) {
        this.registerUserDTO = registerUserDTO;
    }

    public CarUserInfo getRegisterCarDTO() {
        return registerCarDTO;
    }

    public void setRegisterCarDTO(CarUserInfo registerCarDTO) {
        this.registerCarDTO = registerCarDTO;
    }
}
