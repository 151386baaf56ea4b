/*
 * Holds a single course id; it is set through either the public field or the setter.
 */
package cn.miteren.kou.dai.bean;

public class MyCourseDataBean {

    public String id;

    public void setId(String id) {
        this.id = id;
    }
}
