/*
 * Static helpers that build request beans for the question-bank calls and fill them from the
 * arguments and from the current user given by UIUtils. Each helper returns either the bean or its
 * Gson JSON text. Each one creates the inner data object, wraps it, then fills its fields; the
 * wrapper keeps the same reference, so later assignments still reach the result.
 */
package cn.miteren.kou.dai.module.question_bank.testpaper.bean;

import cn.miteren.kou.dai.bean.GetPaperRuleQuestionsInfo;
import cn.miteren.kou.dai.bean.Questions;
import cn.miteren.kou.dai.utils.LogUtils;
import cn.miteren.kou.dai.utils.UIUtils;

import com.google.gson.Gson;

/**
 * Desc：转换为String的工具类
 */
public class GsonTurnStringBean {

    /**
     * 用户提交收藏时的提交接口
     */
    public static UserCollectGet webUserCollectInfo(Questions bean) {
        UserCollectGet.UserCollectGetData userCollectGetData = new UserCollectGet.UserCollectGetData();
        UserCollectGet userCollectGet = new UserCollectGet(userCollectGetData);

        userCollectGetData.Username = UIUtils.getUserName();
        userCollectGetData.ExamID = bean.ExamID;
        userCollectGetData.SubjectID = bean.SubjectID;
        userCollectGetData.ChapterID = bean.ChapterID;
        userCollectGetData.SectionID = bean.SectionID;
        userCollectGetData.CreateTime = bean.CreateTime;
        userCollectGetData.QuestionID = bean.ID;
        return userCollectGet;
    }

    /**
     * Status is fixed at 1 and the score is rounded with Math.round, so 59.5f becomes 60 and 59.4f
     * becomes 59; the first extra argument, when given, becomes the record ID.
     */
    public static GetLastDetailAndSubmit getTestPaperInfo(GetPaperRuleQuestionsInfo.Data.TestPaper bean, int duration, float score, int source, String... params) {
        GetLastDetailAndSubmit.GetLastDetailAndSubmitData submitData = new GetLastDetailAndSubmit.GetLastDetailAndSubmitData();
        GetLastDetailAndSubmit getLastDetailAndSubmit = new GetLastDetailAndSubmit(submitData);
        try {
            submitData.Status = 1;
            submitData.Source = source;
            submitData.PassingScore = bean.PassingScore; //及格分数
            submitData.Username = UIUtils.getUserName();
            submitData.PaperID = bean.ID;
            submitData.TotalScore = bean.TotalScore;//总分
            submitData.SubjectID = bean.SubjectID;//科目id
            submitData.ExamID = bean.ExamID;
            submitData.PaperTitle = bean.Title;  //试卷名称
            submitData.UsedSeconds = duration;
            submitData.UserScore = Math.round(score);
            if (params != null) { //如果是交卷的话
                submitData.ID = params[0];
            }
        } catch (Exception e) {
        }
        return getLastDetailAndSubmit;
    }
    //得到学生所拥有的考试类别
    public static String resetExamineData(String id) {

        UserCanTestQuestionBean canTestQuestionBean = new UserCanTestQuestionBean();
        UserCanTestQuestionBean.CanTestQuestionData data = new UserCanTestQuestionBean.CanTestQuestionData();
        data.SubjectId = id;
        data.username = UIUtils.getUserName();
        canTestQuestionBean.Data = data;

        // Serializes once for the log and again for the return value; both give the same text.
        LogUtils.i("重新请求json:" + new Gson().toJson(canTestQuestionBean));

        return new Gson().toJson(canTestQuestionBean);
    }

    /**
     * 下一页加载数据时 ,CurrentPage 值的改变
     */
    public static String nextPageQuestion(int current, int size, int count, String json) {

        // Only the exact text "CurrentPage":1 with no space is replaced: with current 3,
        // {"CurrentPage":1,"PageSize":10} becomes {"CurrentPage":3,"PageSize":10}; text without
        // that substring comes back unchanged.
        String replace = json.replace("\"CurrentPage\":1", "\"CurrentPage\":" + current);

        LogUtils.i("分页加载的数据:"+replace);
        return replace;
    }

    /**
     * 标记本章 标记本节提交bean
     */
    public static String markQuestion(String id) {

        // Only QuestionId and Username are filled; the mark IDs, CreateTime and ID stay null and
        // are left out of the JSON under Gson's default settings.
        MarkChapterBean.MarkChapterData chapterData = new MarkChapterBean.MarkChapterData();
        MarkChapterBean markChapterBean = new MarkChapterBean(chapterData);

        chapterData.QuestionId = id;
        chapterData.Username = UIUtils.getUserName();
        LogUtils.i("标记章节:" + new Gson().toJson(markChapterBean));
        return new Gson().toJson(markChapterBean);
    }

    /**
     * 历年真题提交的数据
     */
    public static String module2TestData(String flag) {
        LinianSubmit.LinianQuery linianQuery = new LinianSubmit.LinianQuery();
        linianQuery.subjectID = UIUtils.getGradeId(); //考试对应科目id
        linianQuery.paperType = flag;

        linianQuery.UserName = UIUtils.getUserName();

        // Page size 6 and page 1, passed as strings because LinianPageInfo stores text.
        LinianSubmit.LinianPageInfo pageInfo = new LinianSubmit.LinianPageInfo("6", "1");
        LinianSubmit.LinianInfo linianInfo = new LinianSubmit.LinianInfo(linianQuery, pageInfo);

        LinianSubmit linianSubmit = new LinianSubmit(linianInfo);

        return new Gson().toJson(linianSubmit);
    }

}
