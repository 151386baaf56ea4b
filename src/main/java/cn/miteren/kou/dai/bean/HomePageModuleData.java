/*
 * Groups the home page blocks into one serializable holder: a button list, a live block, a
 * boutique course block and a pocket book block. Each block pairs a title with its list of items.
 * The nested classes are static, so they can be built without an outer instance.
 */
package cn.miteren.kou.dai.bean;

import java.io.Serializable;
import java.util.List;

public class HomePageModuleData implements Serializable {


    public List<ButtonListBean> buttonList;
    public AppLiveVo appLiveVo;


    public BoutiqueCourseVOBean boutiqueCourseVO;
    public PocketBookVoBean pocketBookVo;

    public static class AppLiveVo implements Serializable {
        public String title;
        /**
         * Reuses LiveDetailsItemData, the same item type that LiveItemData groups by date.
         */
        public List<LiveDetailsItemData> appLiveList;
    }

    public static class BoutiqueCourseVOBean implements Serializable {
        public String title;
        public List<ParentClassroomCourseListData> courseList;
    }

    public static class ButtonListBean implements Serializable {

        public ActionBean action;
        public String name;
        public String smallurl;

    }


    public static class PocketBookVoBean implements Serializable {

        public String title;
        public List<FindBooksBean> vo;

    }


}
