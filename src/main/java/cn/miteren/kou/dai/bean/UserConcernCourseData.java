/*
 * Read-only row of the followed-courses list: id, title and buyer count, read only through
 * getters.
 */
package cn.miteren.kou.dai.bean;

/**
 * A course the user follows (student/find_favorite). pbuy is the number of buyers.
 */
public class UserConcernCourseData {

    private String id;
    private String title;
    private int pbuy;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public int getPbuy() {
        return pbuy;
    }
}
