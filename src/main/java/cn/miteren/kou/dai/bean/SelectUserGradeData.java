/*
 * The same type serves both levels, so one class describes a group and its grades. getChildren
 * returns the list itself, not a copy.
 */
package cn.miteren.kou.dai.bean;

import java.util.List;

/**
 * A grade group (sysclass/getgradelist); its children are the selectable grades.
 */
public class SelectUserGradeData {

    private String id;
    private String name;
    private List<SelectUserGradeData> children;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public List<SelectUserGradeData> getChildren() {
        return children;
    }
}
