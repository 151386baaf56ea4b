package cn.miteren.kou.dai.module.question_bank.testpaper.bean;

/**
 * TestCount is a primitive int, so if it is never assigned it reads 0, which the note below gives
 * as no questions.
 */
public class UserCanTestCountBean {

    /**
     * ResultCode : 0
     * Message : success
     * IsStartUpGrades : true
     * UpGradesType : 1
     * UpGradesUserType : 1
     * TestCount : 0
     */

    public int ResultCode;
    public String Message;
    public boolean IsStartUpGrades;
    public int UpGradesType;
    public int UpGradesUserType;
    // -1 包月用户不限制做题数量 0，体验用户无做题数量  1，vip用成都限制做题数量
    public int TestCount;
}
