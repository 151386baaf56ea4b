/*
 * Callback contract through which a coupon screen receives its list of coupons.
 */
package cn.miteren.kou.dai.module.myself.inter;

import cn.miteren.kou.dai.base.BaseView;
import cn.miteren.kou.dai.bean.CouponBean;

import java.util.List;

public interface ICoupon {
    interface mView extends BaseView{
        void getCoupon(List<CouponBean> couponBeans);
    }
}
