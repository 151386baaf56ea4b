/*
 * Parses the WeChat pay response: isSuccess checks resultCode, and data holds the fields needed to
 * build the WeChat payment request.
 */
package cn.miteren.kou.dai.bean;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

/**
 * WeChat variant of the pay/pay_start response, not wrapped in BaseBean: lower-case keys
 * resultCode, message and data, like AliPayBean.
 */
public class WeiXinPayBean {
    public String resultCode;   //0 成功  1失败
    public String message;
    public WeiXinPayData data;

    /**
     * Only "0" counts as success.
     */
    public boolean isSuccess() {
        // The isEmpty check guards against null, so a missing code gives false; "1" or " 0" also
        // give false.
        return !TextUtils.isEmpty(resultCode) && resultCode.equals("0");
    }

    /**
     * The parameters of WeChat's PayReq.
     */
    public static class WeiXinPayData {
        public String appid;
        public String partnerid;
        public String prepayid;
        /**
         * package is a Java keyword, so the field is named packageX and Gson maps it to the JSON
         * key package.
         */
        @SerializedName("package")
        public String packageX;
        public String noncestr;
        public String timestamp;
        public String sign;
    }
}
