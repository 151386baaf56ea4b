/*
 * Serializable coupon record kept behind getters and setters. Each String getter turns a null
 * field into an empty string, so callers can show or compare the text without null checks. Numeric
 * and boolean fields come back as stored, defaulting to 0 or false when never set.
 */
package cn.miteren.kou.dai.bean;

import java.io.Serializable;

public class CouponBean implements Serializable {
    //"yhNumber": "EG2794353",
    //"yhMoney": 50.0,
    //"yhLimit": 200,
    //"sysClassNames": "乡村教师",
    //"canUse": true,
    //"yhqType": 1,
    //"yhqTypeCHARACTERS": "免费",
    //"title": "外语类 乡村教师",
    //"expireTime": "02月05日到期"

    private String yhNumber;
    private double yhMoney;
    private int yhLimit;
    private String sysClassNames;
    private boolean canUse;
    private int yhqType;
    private String yhqTypeCHARACTERS;
    private String title;
    private String expireTime;

    /**
     * For example, a coupon whose number was never set returns "" here rather than null; the same
     * rule holds for the class-names, type-text, title and expiry getters.
     */
    public String getYhNumber() {
        return yhNumber == null ? "" : yhNumber;
    }

    public void setYhNumber(String yhNumber) {
        this.yhNumber = yhNumber;
    }

    /**
     * yhMoney is a double while yhLimit is an int, so the limit can only hold whole numbers.
     */
    public double getYhMoney() {
        return yhMoney;
    }

    public void setYhMoney(double yhMoney) {
        this.yhMoney = yhMoney;
    }

    public int getYhLimit() {
        return yhLimit;
    }

    public void setYhLimit(int yhLimit) {
        this.yhLimit = yhLimit;
    }

    public String getSysClassNames() {
        return sysClassNames == null ? "" : sysClassNames;
    }

    public void setSysClassNames(String sysClassNames) {
        this.sysClassNames = sysClassNames;
    }

    public boolean isCanUse() {
        return canUse;
    }

    public void setCanUse(boolean canUse) {
        this.canUse = canUse;
    }

    public int getYhqType() {
        return yhqType;
    }

    public void setYhqType(int yhqType) {
        this.yhqType = yhqType;
    }

    public String getYhqTypeCHARACTERS() {
        return yhqTypeCHARACTERS == null ? "" : yhqTypeCHARACTERS;
    }

    public void setYhqTypeCHARACTERS(String yhqTypeCHARACTERS) {
        this.yhqTypeCHARACTERS = yhqTypeCHARACTERS;
    }

    public String getTitle() {
        return title == null ? "" : title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getExpireTime() {

        return expireTime == null ? "" : expireTime;
    }

    public void setExpireTime(String expireTime) {
        this.expireTime = expireTime;
    }
}
