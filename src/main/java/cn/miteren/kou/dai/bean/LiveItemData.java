/*
 * Groups live entries by date in two lists, recent and today, and each date holds its
 * LiveDetailsItemData items.
 */
package cn.miteren.kou.dai.bean;

import java.util.List;

public class LiveItemData {

    public List<RecentLiveBean> recentLive;

    public List<RecentLiveBean> toDayLive;


    public static class RecentLiveBean {

        public String liveDate;
        public List<LiveDetailsItemData> list;


    }

}
