/*
 * Holds a ResultCode and a Message next to a list of Data entries. Each entry is one analysis text
 * with approve and no-approve counts, a time, an ID, a question ID and a username.
 */
package cn.miteren.kou.dai.module.question_bank.testpaper.bean;

import java.util.List;

public class TextHotAnalyBean {

    /**
     * ApproveCount : 0
     * ApproveStatus : 0
     * content : 是的撒旦法
     * createTime : 03-24 11:06
     * id : c4c01c66-3df3-4c92-82b9-c4c5605fb8a0
     * noApproveCount : 0
     * questionID : 8e84e1e0-0374-439b-8914-eb05d3ce444d
     */

    public int ResultCode;
    public String Message;
    public List<Data> Data;

    /**
     * Data is a non-static inner class, so each instance is tied to an enclosing TextHotAnalyBean.
     * The field above shares its name with this type, which Java allows.
     */
    public class Data {
        public int ApproveCount;
        public int ApproveStatus;
        public String content;
        public String CreateTime;
        public String ID;
        public int NoApproveCount;
        public String QuestionID;
        public String username;
    }
}
