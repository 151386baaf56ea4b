/*
 * Third-party sign-in result: the logged-in user's data and a numeric code.
 */
package cn.miteren.kou.dai.bean;

public class ThirdAuthorizeData  {
    public UserLoginData userVo;
    public int code;
}
