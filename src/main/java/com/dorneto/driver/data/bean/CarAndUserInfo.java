/*
 * Groups three related records into one Serializable object: authorization attachments,
 * authorization data and the registered car. Java serialization of this object succeeds only if
 * the type of each non-null field is itself Serializable, and CarUserInfo is.
 */
package com.dorneto.driver.data.bean;

import java.io.Serializable;

public class CarAndUserInfo implements Serializable {
    private AuthorizeAttachmentInfo authorizeAttachmentDTO;
    private AuthorizeDataInfo authorizeDataDTO;
    private CarUserInfo registerCarDTO;

    public AuthorizeAttachmentInfo getAuthorizeAttachmentDTO() {
        return authorizeAttachmentDTO;
    }

    public void setAuthorizeAttachmentDTO(AuthorizeAttachmentInfo authorizeAttachmentDTO) {
        this.authorizeAttachmentDTO = authorizeAttachmentDTO;
    }

    public AuthorizeDataInfo getAuthorizeDataDTO() {
        return authorizeDataDTO;
    }

    public void setAuthorizeDataDTO(AuthorizeDataInfo authorizeDataDTO) {
        this.authorizeDataDTO = authorizeDataDTO;
    }

    public CarUserInfo getRegisterCarDTO() {
        return registerCarDTO;
    }

    public void setRegisterCarDTO(CarUserInfo registerCarDTO) {
        this.registerCarDTO = registerCarDTO;
    }
}
