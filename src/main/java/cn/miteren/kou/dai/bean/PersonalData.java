/*
 * Profile data with private fields behind getters. The one exception is thirdStatus, which is
 * public and read directly.
 */
package cn.miteren.kou.dai.bean;

/**
 * The user's profile (student/getuserinfo, student/uploadImage). sex is "1" for male and "0" for
 * female; thirdStatus 0 means WeChat is bound.
 */
public class PersonalData {

    private String headPic;
    private String nickName;
    /**
     * Held as a string, so compare it with "1" or "0" as text, not as numbers.
     */
    private String sex;
    private String thUserName;
    public int thirdStatus;

    public String getHeadPic() {
        return headPic;
    }

    public String getNickName() {
        return nickName;
    }

    public String getSex() {
        return sex;
    }

    public String getThUserName() {
        return thUserName;
    }
}
