/*
 * Holds one paper in a list. Every field is a String, including the number-like ones such as Year,
 * TotalScore and TestMinutes, so any reader that needs numbers must parse them.
 */
package cn.miteren.kou.dai.bean;

public class PaperListBean {

    public String ID;
    public String Title;
    public String Year;
    public String PassingScore;
    public String TestMinutes;
    public String PaperType;
    public String TotalScore;
    public String ExamID;
    public String TestCount;
    public String DifficultyLevel;
    public String SubjectID;
    public String ContentLevel;

}
