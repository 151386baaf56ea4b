/*
 * A signature plus a user id, with the id held as a String rather than an int.
 */
package cn.miteren.kou.dai.bean;

public class TencentUserSignData {
    public String Signature;
    public String UserID;
}
