/*
 * Serializable question record: ids, type, chapter and section, year, ordering, status, content,
 * options, answer, analysis, a linked video time range, error rate, material, source and attempt
 * counters.
 */
package cn.miteren.kou.dai.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 题目
 *
 */
public class Questions implements Serializable {
    /**
     * An explicit serialVersionUID stops Java serialization from computing one from the class
     * shape, so adding a field does not by itself prevent older serialized copies from being read.
     */
    private static final long serialVersionUID = 1L;
    /**
     * 试题编号
     */
    public String ID;
    /**
     * 试题唯一编号
     */
    public String UserUnique;
    /**
     * 所属考试ID
     */
    public String ExamID;
    /**
     * 科目ID
     */
    public String SubjectID;
    /**
     * 试题题型
     */
    public int QuestionType;
    /**
     * 章ID
     */
    public String ChapterID;
    /**
     * 节ID
     */
    public String SectionID;
    /**
     * 年份
     */
    public int qyear;
    /**
     * 排序
     */
    public int Sort;
    /**
     * 材料排序
     */
    public int MaterialsSort;
    /**
     * 试题状态
     */
    public int Status;
    /**
     * 创建时间
     */
    public String CreateTime;
    /**
     * 试题内容
     */
    public String Content;
    /**
     * 选项
     */
    public List<Options> Options;
    /**
     * 答案
     */
    public String Answers;
    /**
     * 题目解析
     */
    public String TextAnalysis;
    /**
     * 视频ID
     */
    public String VideoUnique;
    /**
     * 视频开始时间
     */
    public long VideoBeginTime;
    /**
     * 视频结束时间
     */
    public long VideoEndTime;
    /**
     * 错误率
     */
    public Double WrongRate;
    /**
     * 材料
     */
    public String Material = "";
    /**
     * 试题来源
     */
    public String Source = "";
    public int CollectCount;
    public int TestCount;
    public int RightCount;
    public int WrongCount;
    public String video;

    /**
     * Joins five fields into one line. For example, type 1 with content "abc", the default empty
     * source and unset ids gives QuestionType=1;Content:abc;source:;ChapterID:null;SectionID:null,
     * because Java string concatenation prints null as the text null.
     */
    @Override
    public String toString() {
        return "QuestionType=" + QuestionType + ";Content:" + Content + ";source:" + Source + ";ChapterID:" + ChapterID + ";SectionID:" + SectionID;
    }
}
