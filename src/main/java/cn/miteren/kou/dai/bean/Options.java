/*
 * Holds one answer option of a question, with an int IsRight flag and a count of times it was
 * picked.
 */
package cn.miteren.kou.dai.bean;

import java.io.Serializable;

public class Options implements Serializable {

    public String ID;
    public String QuestionID;
    public String Name;
    public String Content;
    public int IsRight;
    public String ExamID;
    public int SelectCount;
}
