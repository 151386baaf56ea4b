/*
 * One filter category with its name, alias and selectable child options, where each child's
 * selected flag records a choice.
 */
package cn.miteren.kou.dai.bean;

import java.util.List;

public class CourseFilterData {

    public String name; //分类名称
    public String properName;   //分类别名
    public List<ChidrenBean> chidren;

    public static class ChidrenBean {

        public String name;
        public String value;
        public boolean selected;
    }
}
