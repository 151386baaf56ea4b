/*
 * Three-level tree of subjects, their courses, and each course's recent class hours, with spread
 * flags on the first two levels.
 */
package cn.miteren.kou.dai.bean;

import java.util.List;

public class SubjectsBean {

    public String id;
    public String name;
    public int sort;
    public boolean spread;
    public List<CoursesBean> courses;

    public static class CoursesBean {

        public String id;
        public String parentId;
        public String title;
        public boolean spread;
        public String expireTime;
        public boolean expired;
        public String sectionYear;
        public List<RecentClassHoursBean> recentClassHours;

        public static class RecentClassHoursBean {

            public String id;
            public String title;
            public int classHourType;
            public String videoUnique;
            public String userUnique;
            public String parentId;
            public String parentTitle;
            public String sectionYear;
            public boolean supportSingleBuy;
            public String videoLength;
            public int classHoursStatus;
            /**
             * times is a long here, while the class-hour type in RecordPlayDetailsData holds times
             * as an int.
             */
            public long times;
            public int progress;
            /**
             * price, classHoursPrice and useStatus are typed Object, so they hold whatever shape
             * the parsed data gives them; readers must check the runtime type before casting.
             */
            public Object price;
            public Object classHoursPrice;
            public Object useStatus;
            public boolean buy;
            public String jiangYiHtml;
            public String liveStartTime;
        }
    }
}
