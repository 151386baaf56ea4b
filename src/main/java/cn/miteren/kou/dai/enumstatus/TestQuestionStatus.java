package cn.miteren.kou.dai.enumstatus;

/**
 * Mode a question screen runs in; each constant carries its Chinese label.
 */
public enum TestQuestionStatus {
    EXAMINE,//考试
    PRACTICE,//练习
    SyncQuestionBank,//同步练习
    SubjectQuestionBank,//专项练习
    TESTPOINTPRACTICE,//考点练习
    ERRORPRACTICE,//错题练习
    USERNOTEPRACTICE,//笔记
    COLLECTIONPRACTIVE,//收藏
}
