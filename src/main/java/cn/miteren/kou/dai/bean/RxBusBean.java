/*
 * Holds one shared static string, PaySuccendBook, whose value is the same as its own name.
 */
package cn.miteren.kou.dai.bean;

public class RxBusBean {
    /**
     * 支付成功
     */
    public static String PaySuccendBook = "PaySuccendBook";
}
