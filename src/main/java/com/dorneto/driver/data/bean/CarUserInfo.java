/*
 * Stores a driver's registered car in Realm, keyed by areaUid, and is Serializable so it can be
 * passed as a whole. Besides plain accessors, it turns the audit status code into display values.
 * getAuditStatusText, getIcon, getBtnText and getAuditStatusDesText each switch on the codes "-1",
 * "0", "1" and "2", and each falls back to a default for an empty or unknown code. getCarTypeText
 * works the same way for the car type codes "1" to "3".
 */
package com.dorneto.driver.data.bean;

import android.text.TextUtils;

import com.dorneto.driver.R;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import java.io.Serializable;

public class CarUserInfo extends RealmObject implements Serializable {
    private String areaName;
    /**
     * This is the primary key, so records with the same areaUid are one Realm row and the store
     * keeps at most one car for each areaUid value.
     */
    @PrimaryKey
    private String areaUid;
    private String auditStatus;
    private String carBrand;
    private String carColour;
    private String carId;
    private String carType;
    private String companyName;
    private String createTime;
    private String isTaxi;//是否是出租车
    private String modifyTime;
    private String plateNo;
    private String registerUserId;

    public String getAreaName() {
        return areaName;
    }

    public void setAreaName(String areaName) {
        this.areaName = areaName;
    }

    public String getAreaUid() {
        return areaUid;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public String getIsTaxi() {
        return isTaxi;
    }

    public void setIsTaxi(String isTaxi) {
        this.isTaxi = isTaxi;
    }

    public void setAreaUid(String areaUid) {
        this.areaUid = areaUid;
    }

    /**
     * Turns null into "" so that callers, getBtnText among them, can switch on the result, because
     * a switch on a null String throws NullPointerException.
     */
    public String getAuditStatus() {
        return TextUtils.isEmpty(auditStatus) ? "" : auditStatus;
    }

    /**
     * An empty or null status and any code outside -1 to 2 give the same pending text. For
     * example, "5" falls through the switch and returns the initial pending value.
     */
    public String getAuditStatusText() {
        if (TextUtils.isEmpty(auditStatus)) {
            return "待审批";
        }
        String status="待审批";
        switch (auditStatus) {
            case "-1":
                status= "资料待完善";
                break;
            case "0":
                status= "正在审批";
                break;
            case "1":
                status= "审批成功";
                break;
            case "2":
                status= "审批失败";
                break;
        }
        return status;
    }

    /**
     * Only "1" and "2" change the icon; "-1", "0", an empty status and unknown codes all give
     * ic_wait.
     */
    public int getIcon() {
        if (TextUtils.isEmpty(auditStatus)) {
            return R.mipmap.ic_wait;
        }
        int icon = R.mipmap.ic_wait;
        switch (auditStatus) {
            case "0":
                icon = R.mipmap.ic_wait;
                break;
            case "1":
                icon = R.mipmap.ic_success;
                break;
            case "2":
                icon = R.mipmap.ic_fail;
                break;
        }
        return icon;
    }

    /**
     * Switches on getAuditStatus rather than on the field, so a null status takes the default
     * instead of throwing. Only "2" changes the text, to the reapply label, and every other case
     * keeps the confirm label.
     */
    public String getBtnText() {
        String text = "确定";
        switch (getAuditStatus()) {
            case "-1"://资料待完善
                text = "确定";

                break;
            case "0"://正在审批
                text = "确定";

                break;
            case "1"://审批成功
                text = "确定";

                break;
            case "2"://审批失败
                text = "重新申请";

                break;
        }
        return text;
    }

    /**
     * Follows the same fallback rule as getAuditStatusText: an empty status or an unknown code
     * gives the prompt to upload the documents and submit.
     */
    public String getAuditStatusDesText() {
        if (TextUtils.isEmpty(auditStatus)) {
            return "请上传以下认证资料，提交申请！";
        } else {
            String text= "请上传以下认证资料，提交申请！";
            switch (auditStatus) {
                case "-1"://资料待完善
                    text= "您的审批资料待完善，请重新提交资料";
                    break;
                case "0"://正在审批
                    text= "审批正在进行中，请耐心等待";
                    break;
                case "1"://审批成功
                    text= "您的审批已通过，快去接单吧";
                    break;
                case "2"://审批失败
                    text= "审批未通过，请重新申请";
                    break;
            }
            return text;
        }
    }

    public void setAuditStatus(String auditStatus) {
        this.auditStatus = auditStatus;
    }

    public String getCarBrand() {
        return carBrand;
    }

    public void setCarBrand(String carBrand) {
        this.carBrand = carBrand;
    }

    public String getCarColour() {
        return carColour;
    }

    public void setCarColour(String carColour) {
        this.carColour = carColour;
    }

    public String getCarId() {
        return carId;
    }

    public void setCarId(String carId) {
        this.carId = carId;
    }

    public String getCarType() {
        return carType;
    }

    /**
     * Maps "1", "2" and "3" to the three service labels, and null, empty or any other code gives
     * an empty string. The empty check before the switch keeps a null carType from throwing.
     */
    public String getCarTypeText() {
        String text="";
        switch (TextUtils.isEmpty(getCarType()) ? "" : getCarType()) {
            case "1":
                text= "出租";
                break;
            case "2":
                text= "顺风";
                break;
            case "3":
                text= "物流";
                break;
        }
        return text;
    }

    public void setCarType(String carType) {
        this.carType = carType;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getModifyTime() {
        return modifyTime;
    }

    public void setModifyTime(String modifyTime) {
        this.modifyTime = modifyTime;
    }

    public String getPlateNo() {
        return plateNo;
    }

    public void setPlateNo(String plateNo) {
        this.plateNo = plateNo;
    }

    public String getRegisterUserId() {
        return registerUserId;
    }

    public void setRegisterUserId(String registerUserId) {
        this.registerUserId = registerUserId;
    }
}
