/*
 * Serializable question module with a name, a tips text and a numeric id.
 */
package cn.miteren.kou.dai.bean;

import java.io.Serializable;

public class QuestionModuleBean implements Serializable{
    public String Name;
    public String Tips;
    public int Id;
}
