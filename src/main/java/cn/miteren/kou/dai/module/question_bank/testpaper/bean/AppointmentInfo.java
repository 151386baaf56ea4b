/*
 * Response for an exam booking: result code, message, data text, an amount, state flags, a
 * re-login flag with a token, and a nested display block.
 */
package cn.miteren.kou.dai.module.question_bank.testpaper.bean;

import java.util.List;

/**
 * 预约考试  返回信息
 */

public class AppointmentInfo {
    /**
     * ResultCode : 0
     * Message :
     * Data : True
     */

    public int ResultCode;
    public String Message;
    /**
     * Kept as text, so a value such as the sample True stays a string.
     */
    public String Data;
    public double Money;

    public int State;

    public int IsFirst;

    public WeixinShowInfo WeixinShowInfo;
    public boolean IsReLogin;
    public String Token;


    public class WeixinShowInfo {


        public String WeixinInfo;
        public String Info;
        public String Weixin;
        public String FuncTips;
        public String Title;
        public String Logo;
        public Boolean IsShow;
        public List<List<Integer>> ChangeColorList;
    }
}
