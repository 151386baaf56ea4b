/*
 * Serializable node of a question-bank tree. Each node carries ids, a name, year, type, path,
 * ordering, difficulty and counts, and sysClassOut holds child nodes of this same type, so nesting
 * can go to any depth.
 */
package cn.miteren.kou.dai.bean;

import java.io.Serializable;
import java.util.List;

public class QuestionBankInfiniteBean implements Serializable {
    public String ParentID;
    public String ID;
    public String Name;
    public int Year;
    public int ClassType;
    public String Path;
    public int orderId;
    public String sign;
    /**
     * 有无试题
     */
    public int hasCount;
    public boolean isLastChild;
    public double difficultyRate;
    public int totalCount;
    public boolean isTotalParent;
    public int aaa;
    public List<QuestionBankInfiniteBean> sysClassOut;
}
