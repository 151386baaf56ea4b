package cn.miteren.kou.dai.bean;

import android.text.TextUtils;

/**
 * "ResultCode": "1",  // 0代表同步成功，1代表同步失败
 * "Message": "该userUnique下不存在该ProductID",
 * "Data": null
 */
public class AliPayBean {
    public String resultCode;   //0 成功  1失败
    public String message;  //提示
    public Object data;


    /**
     * Only "0" counts as success. Null, empty, "1" or any other code is failure.
     */
    public boolean isSuccess() {
        return !TextUtils.isEmpty(resultCode) && resultCode.equals("0");
    }
}
