package cn.miteren.kou.dai.module.orderfrom.contract;

import cn.miteren.kou.dai.base.BaseView;
import cn.miteren.kou.dai.bean.OrderAffirmBean;
import cn.miteren.kou.dai.bean.OrderAffirmYesBean;

/**
 * 订单
 */

public interface OrderAffirmYesContract extends BaseView {

    //初始化数据
    void getOrderAffirmY(OrderAffirmYesBean orderAffirmYesBean);

    //处理运费显示
    void dealExpressPriceShow(Object expressPrice);

    //处理查看协议
    void dealLookProtocol(String title, String html);

    //提交订单结果
    void getOrderResult(OrderAffirmBean orderAffirmBean);
}
