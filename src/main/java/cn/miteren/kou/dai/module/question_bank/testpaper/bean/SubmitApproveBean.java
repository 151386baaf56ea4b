/*
 * Wraps a SubmitApproveData, which holds a username, an action code, an analysis ID, an approve
 * status and a create time, next to SystemCode and Token strings.
 */
package cn.miteren.kou.dai.module.question_bank.testpaper.bean;

public class SubmitApproveBean {

    public SubmitApproveData Data;
    public String SystemCode;
    public String Token;

    /**
     * Only Data is set here, so SystemCode and Token stay null until they are assigned directly.
     */
    public SubmitApproveBean(SubmitApproveData data) {
        Data = data;
    }

    public static class SubmitApproveData {
        /**
         * action : 1
         * analysisID : 1695be51-fce9-4d26-a1cf-8da09e8dd9a7
         * approveStatus : 1
         * createTime : 2017-03-09 09:04:19
         */

        public String username;
        /**
         * An int code, 0 until assigned; the comment above shows the value 1.
         */
        public int action;
        public String AnalysisID;
        public int ApproveStatus;
        public String CreateTime;
    }
}
