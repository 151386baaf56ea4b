/*
 * Holds one course card for the user. Most fields come in pairs whose names differ only in the
 * case of the first letter, such as title and Title. Each field of a pair is stored on its own and
 * nothing copies one into the other, so a reader must check which spelling was filled.
 */
package cn.miteren.kou.dai.bean;

import java.io.Serializable;
import java.util.List;

public class MyCourseBean implements Serializable {

    public int pBuy;
    public int price;
    public String img;
    public String detailUrl;
    public String Img;
    public String title;
    public String Title;
    public String productsId;
    public String ProductsId;
    public int num;
    public int Num;
    public int progress;
    public int Progress;
    public int seconds;
    public int Seconds;
    public String saleInfo;
    public String SaleInfo;
    public int taocanType;
    public int TaocanType;
    public int updateCount;
    public int UpdateCount;
    public int appointmentStatus;
    public int AppointmentStatus;
    public int activityStatus;
    public int ActivityStatus;
    public int activityTime;
    public int ActivityTime;
    public int activityPrice;
    public int ActivityPrice;
    public String ActivitySuperscript;
    public String activitySuperscript;
    public String ActivityNoStartSaleInfo;
    public String activityNoStartSaleInfo;
    public int ActivityNoStartProgress;
    public int activityNoStartProgress;
    public String StopSaleDate;
    public String stopSaleDate;
    /**
     * Price and CurrentPrice are doubles, but price and currentPrice are ints, so a fractional
     * amount survives only in the capitalised forms.
     */
    public double Price;
    public double CurrentPrice;
    public int currentPrice;
    public int CanSaleCount;
    public int canSaleCount;
    public int LimitSaleCount;
    public int limitSaleCount;
    public String ClassHoursCount;
    public String classHoursCount;
    public String DetailUrl;

    /**
     * Has only a lowercase form, unlike most other fields.
     */
    public String ordernumber;

    public List<Tags> tags;
    /**
     * Tags is both this field's name and the element type's name; the generic argument still means
     * the inner class.
     */
    public List<Tags> Tags;



    /**
     * Non-static inner class, so each Tags object is bound to an enclosing MyCourseBean, and
     * Searcher in turn to a Tags.
     */
    public class Tags implements Serializable {

        public String id;
        public String title;
        public String color;
        public Searcher searcher;
        public String icon;

        public class Searcher implements Serializable {

            public int taocanType;
            public int proOrder;

        }
    }
}
