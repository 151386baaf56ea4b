package cn.miteren.kou.dai.module.question_bank.testpaper.bean;

//赞和踩返回数据
public class ApproveResultBean {

    /**
     * ResultCode : 0
     * Message :
     * Data : True
     */

    public int ResultCode;
    public String Message;
    /**
     * Boxed, so it is null when the response omits Data.
     */
    public Boolean Data;
}
