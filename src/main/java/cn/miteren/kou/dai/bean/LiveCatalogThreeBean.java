/*
 * Holds one row of a course catalogue tree, adding catalogue, pricing and progress fields to the
 * live item it extends.
 */
package cn.miteren.kou.dai.bean;

public class LiveCatalogThreeBean extends LiveDetailsItemData {

    public int catalogType;
    public String title;
    public String sectionYear;
    public int progress;
    public boolean expired;
    public boolean supportSingleBuy;
    public double price;                //价格
    /**
     * Hides the inherited LiveDetailsItemData.buy: both fields exist, and which one a read sees
     * depends on whether the reference is typed as this class or its parent.
     */
    public boolean buy;                 //是否购买
    /**
     * Declared as Object, so a caller must check the runtime type before using it.
     */
    public Object useStatus;            //状态
    public String expireTime;           //有效期
    public int classHourType;

    public long times;
    public String liveStartTime;
    public String videoLength;
    public String parentTitle;
    public String parentId;
    public boolean isLastPosition;           //判断这一节是不是这一个目录下的最后一个

    public boolean spread;              //目录是否展开


    public String jiangYi;

    public String name;  //文章讲义名称
}
