/*
 * Course list entry holding title, image path, prices, product id, lesson-count text, detail link,
 * tags and counters, plus a public progress field. Prices are stored as doubles but their setters
 * take int, so any price set through them is a whole number. Each tag nests a Searcher that
 * carries type and ordering values.
 */
package cn.miteren.kou.dai.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 课程列表实体类
 */

public class CourseListBean {

    /**
     * title : 新东方朗文英语
     * img : data/upload/2018-01-14/20180114112805761.jpg
     * currentPrice : 0.0
     * productsId : B8E6B684-121F-4631-83BF-01E7425C8A31
     * classHoursCount : 56次课
     * activityTime : 1
     */
    private int taocanType;
    private String title;
    private String img;
    private double currentPrice;
    private double price;
    private String productsId;
    private String classHoursCount;
    private String detailUrl;
    private int activityTime;
    private List<Tags> tags;
    private int updateCount;        //课程
    private int pBuy;        //购买

    public int getpBuy() {
        return pBuy;
    }

    public void setpBuy(int pBuy) {
        this.pBuy = pBuy;
    }

    public int getUpdateCount() {
        return updateCount;
    }

    public void setUpdateCount(int updateCount) {
        this.updateCount = updateCount;
    }

    public double getPrice() {
        return price;
    }

    /**
     * The int argument widens to double, so setPrice(99) stores 99.0 and a fraction cannot be
     * passed here; setCurrentPrice behaves the same way.
     */
    public void setPrice(int price) {
        this.price = price;
    }

    public int getTaocanType() {
        return taocanType;
    }

    public void setTaocanType(int taocanType) {
        this.taocanType = taocanType;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public double getCurrentPrice() {
        return currentPrice;
    }

    public void setCurrentPrice(int currentPrice) {
        this.currentPrice = currentPrice;
    }

    public String getProductsId() {
        return productsId;
    }

    public void setProductsId(String productsId) {
        this.productsId = productsId;
    }

    public String getClassHoursCount() {
        return classHoursCount;
    }

    public void setClassHoursCount(String classHoursCount) {
        this.classHoursCount = classHoursCount;
    }

    public String getDetailUrl() {
        return detailUrl;
    }

    public void setDetailUrl(String detailUrl) {
        this.detailUrl = detailUrl;
    }

    public int getActivityTime() {
        return activityTime;
    }

    public void setActivityTime(int activityTime) {
        this.activityTime = activityTime;
    }

    /**
     * 学习进度
     */
    public int progress;

    public List<Tags> getTags() {
        return tags;
    }

    public void setTags(List<Tags> tags) {
        this.tags = tags;
    }

    /**
     * Tags is an inner class, so each instance needs an enclosing CourseListBean to be created.
     */
    public class Tags implements Serializable {
        public Searcher Searcher;
        /**
         * 标签名称
         */
        public String title;
        public String Ico;
        /**
         * 标签背景
         */
        public String color;

        /**
         * The boxed Integer fields can stay null to mark a missing value, unlike ProOrder, which
         * defaults to 0.
         */
        public class Searcher implements Serializable {
            public Integer SubjectType;
            public Integer TaocanType;
            public Integer ProductsCourseType;
            public int ProOrder;
            public int[] ProductsTypes;
        }
    }

}
