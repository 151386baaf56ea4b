/*
 * Read-only pair of a subject tab's id and display name, filled only by deserialisation since
 * there are no setters.
 */
package cn.miteren.kou.dai.bean;

/**
 * A subject tab of the parent classroom (sysclass/getmotherclass).
 */
public class ParentClassroomSubjectData {

    private String id;
    private String name;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
