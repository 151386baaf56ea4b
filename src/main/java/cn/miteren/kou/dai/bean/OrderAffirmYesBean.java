/*
 * Holds the data behind an order confirmation: the deal text, whether an address is needed, the
 * areas, couriers with a default fee, the ordered items and the coupons.
 */
package cn.miteren.kou.dai.bean;

import java.util.List;

public class OrderAffirmYesBean {
    public OrderAffirmDeal deal;

    public boolean needAddress;

    /**
     * Non-static inner class, so each deal is bound to an enclosing OrderAffirmYesBean.
     */
    public class OrderAffirmDeal {
        public String id;
        public String sysClassId;
        public String dealTitle;
        public String dealSign;
        public String createTime;
    }

    public List<UserZoneData> areaList;

    public double defaultExpressPrice;

    public List<ExpressListBean> expressList;

    public List<ShopCarInfoCourseAddBookBean> opList;

    public List<VyhListInfoBean> vyhList;

}
