/*
 * Describes a downloaded course by name, id and file location; being Serializable lets it travel
 * in bundles and intents.
 */
package cn.miteren.kou.dai.bean;

import java.io.Serializable;

public class AlreadyDownloadBean implements Serializable{
    //课程标题
    public String courseName;
    //课程Id
    public String courseId;

    //文件位置
    public String filePath;
    public String vu;

    /**
     * This constructor leaves filePath null; no constructor sets vu, which is set only through its
     * setter or the public field.
     */
    public AlreadyDownloadBean(String courseName,String courseId) {
        this.courseName = courseName;
        this.courseId = courseId;
    }

    public AlreadyDownloadBean(String courseName, String courseId, String filePath) {
        this.courseName = courseName;
        this.courseId = courseId;
        this.filePath = filePath;
    }

    public String getVu() {
        return vu;
    }

    public void setVu(String vu) {
        this.vu = vu;
    }

}
