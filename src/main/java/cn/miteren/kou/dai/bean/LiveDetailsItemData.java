/*
 * Holds one live session entry that is serializable. It is the parent of LiveCatalogThreeBean and
 * the element type of the live lists in HomePageModuleData and LiveItemData.
 */
package cn.miteren.kou.dai.bean;

import java.io.Serializable;

public class LiveDetailsItemData implements Serializable {

    public String liveDate;
    public String id;
    public String teacherPortrait;
    public String activityTitle;
    public int classHoursStatus;
    public String beginTime;
    public String endTime;
    public String productsId;
    /**
     * Spelled as it stands; any code that reads or writes it by name must match this exact
     * spelling.
     */
    public String liveAcitivityId;
    public String teacherName;
    public int appointmentCount;
    public String userUnique;
    public String videoUnique;

    public boolean buy;        //是否购买 true --- 已购买， false --- 未购买
    public boolean free;
    public String liveTime;     //直播时间
}
