/*
 * Payment-choice payload: balance, amount and order number as strings, plus payment types that
 * each pair a message with a code.
 */
package cn.miteren.kou.dai.bean;

import java.util.List;

public class PaySelectMethodData {
    public String userMoney;
    public String money;
    public String orderNumber;
    public List<PayTypeBean> payType;

    public static class PayTypeBean {
        public String message;
        public int code;
    }
}
