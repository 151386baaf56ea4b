/*
 * The logged-in user's token, name and avatar, plus grade, province and city, each stored as both
 * a name and an id.
 */
package cn.miteren.kou.dai.bean;

public class UserLoginData {
    public String token;
    public String userName;
    public String headPic;

    public String gradeId;
    public String grade;
    public String province;
    public String provinceId;
    public String city;
    public String cityId;
}
