/*
 * Generic reply envelope; isSuccess holds only when ResultCode is exactly "0", so null, empty or
 * "1" all count as failure.
 */
package cn.miteren.kou.dai.bean;

import android.text.TextUtils;

public class BaseBean<T> {

    /**
     * ResultCode : 0
     * Message :
     * Data : 1
     */

    public String ResultCode;
    public String Message;
    public T Data;


    public boolean isSuccess() {
        return !TextUtils.isEmpty(ResultCode) && ResultCode.equals("0");
    }
}
