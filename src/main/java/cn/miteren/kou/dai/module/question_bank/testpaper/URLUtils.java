/*
 * Holds relative service path constants in Controller/Action form, such as "Question/GetOne";
 * nothing here builds or sends a request.
 */
package cn.miteren.kou.dai.module.question_bank.testpaper;

public class URLUtils {
    public static final String GetOne = "Question/GetOne";

    public static final String ApproveApprove = "Approve/Approve";

    public static final String QuestionAnalysisUpdate = "QuestionAnalysis/Update";

    public static final String Submit = "PaperHistory/Submit";

    public static final String QuestionHistoryDealVideoAnalysis = "QuestionHistory/DealVideoAnalysis";//处理视频解析
}
