/*
 * Holds the details of one live session or course: its teacher, time range, price, purchase and
 * trial state, and the video ids in VideoInfoList.
 */
package cn.miteren.kou.dai.bean;

import java.util.List;

public class LiveDetailsData {

    public boolean trySee;
    public boolean isPush;
    public boolean buyProducts;


    public String pushProducts;
    public int isRecord;
    /**
     * sourceId, freeLength and recommendCourse are typed Object, so readers must check the runtime
     * type before casting.
     */
    public Object sourceId;
    public int appointmentCount;
    public String handOut;
    public List<VideoInfoList> videoInfoList;
    public int sort;
    public int classHoursType;
    public int viewCount;
    public String jiangYiHtml;
    public String endTime;
    public int sectionYear;
    public String createTime;
    public String templateId;
    /**
     * long, unlike the other int counters, so very large second counts do not overflow.
     */
    public long canPlaySeconds;
    public String id;
    public String beginTime;
    public String userUnique;
    public Object freeLength;
    public Object recommendCourse;
    public String activityTitle;
    public String productsId;
    public String liveCourseID;
    public double price;
    public int count;
    public String sysClassId;
    public int status;
    /**
     * An int here, while LiveCatalogThreeBean.useStatus is an Object.
     */
    public int useStatus;
    public int buyType;
    public String activityDescription;
    public String teacherId;
    public String teacherName;
    public String activityCover;
    public List<SubjectsBean> subjects;

    public static class VideoInfoList {

        public String videoUnique;
        public String activityid;
        public String liveActivityId;
        public String activityStatus;

    }
}
