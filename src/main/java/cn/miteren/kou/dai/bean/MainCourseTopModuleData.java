/*
 * Read-only holder for a subject module's id, display name and image address. Nothing in the class
 * sets them, so they stay null until deserialisation fills them.
 */
package cn.miteren.kou.dai.bean;

import java.io.Serializable;

/**
 * A subject module of the selected grade (sysclass/getsubjectbygrade). Serializable so it can go
 * into a Bundle.
 */
public class MainCourseTopModuleData implements Serializable {

    private String id;
    private String name;
    private String imgUrl;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getImgUrl() {
        return imgUrl;
    }
}
