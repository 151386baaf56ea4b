/*
 * Carries the inputs of an order confirmation request: coupon, address, contact, receipt and
 * courier choices. Three getters, for sysAreaId, nameReceiptTitle and nameTAXID, map null or empty
 * to "". Every other getter returns its field as stored, so strings may come back null and ints
 * and the boolean default to 0 and false.
 */
package cn.miteren.kou.dai.bean;

import android.text.TextUtils;

public class OrderAffirmRequestBean {

    private String yhNumber;
    private String sysAreaId;
    private String mobile;
    private String consignee;
    private String zoneAddress;
    private boolean needAddress;
    private int nameIsReceiptDemand;
    private String nameReceiptTitle;
    private String nameTAXID;
    private int nameReceiptType;
    private String sysExpressId;

    public String getYhNumber() {
        return yhNumber;
    }

    public void setYhNumber(String yhNumber) {
        this.yhNumber = yhNumber;
    }

    public String getSysAreaId() {
        // TextUtils.isEmpty is true for null or length 0, so after setSysAreaId(null) this returns
        // "", and after setSysAreaId("12") it returns "12".
        return !TextUtils.isEmpty(sysAreaId) ? sysAreaId : "";
    }

    public void setSysAreaId(String sysAreaId) {
        this.sysAreaId = sysAreaId;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getConsignee() {
        return consignee;
    }

    public void setConsignee(String consignee) {
        this.consignee = consignee;
    }

    public String getZoneAddress() {
        return zoneAddress;
    }

    public void setZoneAddress(String zoneAddress) {
        this.zoneAddress = zoneAddress;
    }

    public boolean isNeedAddress() {
        return needAddress;
    }

    public void setNeedAddress(boolean needAddress) {
        this.needAddress = needAddress;
    }

    public int getNameIsReceiptDemand() {
        return nameIsReceiptDemand;
    }

    public void setNameIsReceiptDemand(int nameIsReceiptDemand) {
        this.nameIsReceiptDemand = nameIsReceiptDemand;
    }

    public String getNameReceiptTitle() {
        // Same rule as getSysAreaId: null or empty becomes "", so callers can concatenate the
        // result without a null check.
        return !TextUtils.isEmpty(nameReceiptTitle) ? nameReceiptTitle : "";
    }

    public void setNameReceiptTitle(String nameReceiptTitle) {
        this.nameReceiptTitle = nameReceiptTitle;
    }

    public int getNameReceiptType() {
        return nameReceiptType;
    }

    public void setNameReceiptType(int nameReceiptType) {
        this.nameReceiptType = nameReceiptType;
    }

    public String getNameTAXID() {
        // Same null-to-empty rule; in contrast getMobile and getConsignee can return null.
        return !TextUtils.isEmpty(nameTAXID) ? nameTAXID : "";
    }

    public void setNameTAXID(String nameTAXID) {
        this.nameTAXID = nameTAXID;
    }

    public String getSysExpressId() {
        return sysExpressId;
    }

    public void setSysExpressId(String sysExpressId) {
        this.sysExpressId = sysExpressId;
    }
}
