/*
 * The same type is used at both levels. getSysAreaChildren returns the live list, not a copy.
 */
package cn.miteren.kou.dai.bean;

import java.util.List;

/**
 * A province with its cities (student/findarea); cities have no children.
 */
public class UserZoneData {

    private String id;
    private String name;
    private List<UserZoneData> sysAreaChildren;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public List<UserZoneData> getSysAreaChildren() {
        return sysAreaChildren;
    }
}
