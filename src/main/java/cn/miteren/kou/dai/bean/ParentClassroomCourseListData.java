/*
 * Serializable holder for one course entry in a listing: list and current price, sale limits and
 * counts, activity and appointment states, progress, sale text, a product id and a tag list.
 * Callers fill it through the setters and read it back through the getters. No method computes or
 * checks anything, so each getter returns exactly what was last stored, or the Java default (0,
 * 0.0 or null) when nothing was.
 */
package cn.miteren.kou.dai.bean;

import java.io.Serializable;
import java.util.List;

public class ParentClassroomCourseListData implements Serializable {
    /**
     * Stored as double, but setPrice takes an int, so any value set through the setter is a whole
     * number; for example, setPrice(99) makes getPrice() return 99.0.
     */
    private double price;
    private String title;
    private String img;
    /**
     * Works the same way as price: a double field written through an int setter, so
     * setCurrentPrice(5) reads back as 5.0.
     */
    private double currentPrice;
    private int limitSaleCount;
    private String stopSaleDate;
    private int canSaleCount;
    private String activitySuperscript;
    private int activityStatus;
    private int appointmentStatus;
    private int progress;
    private String saleInfo;
    /**
     * Held as int, unlike the two double prices above, so a fractional activity price cannot be
     * stored in this field.
     */
    private int activityPrice;
    private int activityNoStartProgress;
    private String activityNoStartSaleInfo;
    private Object ordernumber;
    private int updateCount;
    private int num;
    private Object detailUrl;
    private int seconds;
    private String productsId;
    private int taocanType;
    private Object classHoursCount;
    private int activityTime;
    /**
     * Two list fields differ only in letter case, and they are separate fields; getTags and
     * setTags read and write this capitalized one, not the lower-case field below.
     */
    private List<?> Tags;
    private List<?> tags;

    public double getPrice() {
        return price;
    }

    public void setPrice(int price) {
        this.price = price;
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

    public int getLimitSaleCount() {
        return limitSaleCount;
    }

    public void setLimitSaleCount(int limitSaleCount) {
        this.limitSaleCount = limitSaleCount;
    }

    public String getStopSaleDate() {
        return stopSaleDate;
    }

    public void setStopSaleDate(String stopSaleDate) {
        this.stopSaleDate = stopSaleDate;
    }

    public int getCanSaleCount() {
        return canSaleCount;
    }

    public void setCanSaleCount(int canSaleCount) {
        this.canSaleCount = canSaleCount;
    }

    public String getActivitySuperscript() {
        return activitySuperscript;
    }

    public void setActivitySuperscript(String activitySuperscript) {
        this.activitySuperscript = activitySuperscript;
    }

    public int getAppointmentStatus() {
        return appointmentStatus;
    }

    public void setAppointmentStatus(int appointmentStatus) {
        this.appointmentStatus = appointmentStatus;
    }

    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }

    public String getSaleInfo() {
        return saleInfo;
    }

    public void setSaleInfo(String saleInfo) {
        this.saleInfo = saleInfo;
    }

    public int getActivityPrice() {
        return activityPrice;
    }

    public void setActivityPrice(int activityPrice) {
        this.activityPrice = activityPrice;
    }

    public int getActivityNoStartProgress() {
        return activityNoStartProgress;
    }

    public void setActivityNoStartProgress(int activityNoStartProgress) {
        this.activityNoStartProgress = activityNoStartProgress;
    }

    public String getActivityNoStartSaleInfo() {
        return activityNoStartSaleInfo;
    }

    public void setActivityNoStartSaleInfo(String activityNoStartSaleInfo) {
        this.activityNoStartSaleInfo = activityNoStartSaleInfo;
    }


    public Object getDetailUrl() {
        return detailUrl;
    }

    public void setDetailUrl(Object detailUrl) {
        this.detailUrl = detailUrl;
    }



    public int getActivityTime() {
        return activityTime;
    }

    public void setActivityTime(int activityTime) {
        this.activityTime = activityTime;
    }

    /**
     * Returns the same list reference that setTags stored, or null if setTags was never called.
     */
    public List<?> getTags() {
        return Tags;
    }

    public void setTags(List<?> tags) {
        Tags = tags;
    }

    /**
     * The product id is kept as a String, so ids with leading zeros or letters pass through
     * unchanged.
     */
    public String getProductsId() {
        return productsId;
    }

    public void setProductsId(String productsId) {
        this.productsId = productsId;
    }


}
