/*
 * Detail payload for a recorded course: purchase type, pay flag, buyer count, price, product and
 * exam ids, whether the user bought it, the current class hour, subjects with their courses,
 * recommended courses, subject types and gifts. The nested types model a recommended course with
 * its display tags, a gift with an image and title, and a single class hour with its video ids,
 * mp4 address, price and purchase flags.
 */
package cn.miteren.kou.dai.bean;

import java.util.List;

public class RecordPlayDetailsData {

    public int count;
    /**
     * 购买套餐标识 1套餐班
     * 2单科班
     */
    public int buyType;
    /**
     * 购买收费标识 1收费
     * 0 免费
     */
    public int pBuy;
    /**
     * 购买该套餐人数
     */
    public int pHit;
    public int num;
    public String productIntro;
    public double price;
    public String productsId;
    public String examSign;
    public boolean buyProducts;
    public String courseTeacherUrl;
    public CoursePlayClassHoursBean coursePlayClassHours;
    //科目集合
    public List<SubjectsBean> subjects;
    /**
     * 推荐课程集合 titile,img
     */
    public List<RecommendCourseBean> recommendCourse;
    public List<Integer> coursePlaySubjectType;
    public List<GiftsBean> gifts;


    /**
     * One recommended course. activityStatus and appointmentStatus take the coded values given in
     * their own comments, and price, currentPrice and activityPrice are three separate figures
     * stored for the same product.
     */
    public static class RecommendCourseBean {
        public String title;
        public String img;
        public double currentPrice;
        public int limitSaleCount;
        public String stopSaleDate;
        public int canSaleCount;
        /**
         * 系列课进度
         */
        public int progress;
        public String saleInfo;
        public double activityPrice;
        public int activityNoStartProgress;
        public String activitySuperscript;
        public String activityNoStartSaleInfo;
        public String detailUrl;
        public int activityTime;
        public String productsId;
        /**
         * 1活动中，2未开始，3.活动结束
         */
        public int activityStatus;
        public double price;
        public int seconds;
        public int num;
        public String ordernumber;
        public String classHoursCount;
        public int updateCount;
        /**
         * 预约状态， 1已预约，2未预约
         */
        public int appointmentStatus;
        public int pBuy;
        public int taocanType;



        public List<TagsBean> tags;
        /**
         * Display tag for a recommended course, with a title, icon and color; searcher pairs a
         * proOrder value with a taocanType.
         */
        public static class TagsBean {

            public String id;
            public String title;
            public String icon;
            public String color;
            public SearcherBean searcher;

            public static class SearcherBean {
                public int proOrder;
                public int taocanType;
            }
        }
    }

    public static class GiftsBean {

        public String img;
        public String title;
    }

    /**
     * A single class hour. Id and id differ only in letter case and are two separate fields, each
     * filled on its own; classHoursPrice and supportSingleBuy describe buying this hour by itself.
     */
    public static class CoursePlayClassHoursBean {

        public String Id;
        public String title;
        public String jiangYiHtml;
        public String liveStartTime;
        public String videoUnique;
        public String userUnique;
        public String mp4Url;
        public String id;
        public String activityId;
        public int times;
        public double classHoursPrice;
        public boolean supportSingleBuy;
        public int classHoursStatus;
        public String liveActivityId;
        public boolean buyClassHours;
    }
}
