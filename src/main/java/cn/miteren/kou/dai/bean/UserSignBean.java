/*
 * Read-only pair of the stored signature value and the real name, exposed only through getters.
 */
package cn.miteren.kou.dai.bean;

/**
 * The stored signature of the user (student/getprotocalsign): ID-card number and real name.
 */
public class UserSignBean {

    private String userSign;
    private String realName;

    public String getUserSign() {
        return userSign;
    }

    public String getRealName() {
        return realName;
    }
}
