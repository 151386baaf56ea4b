/*
 * Declares the callbacks for the region-selection screen: receiving the region list and reacting
 * once a chosen region has been submitted.
 */
package cn.miteren.kou.dai.module.login.contract;

import cn.miteren.kou.dai.base.BaseView;
import cn.miteren.kou.dai.bean.UserZoneData;

import java.util.List;

public interface SelectUserZoneContract {


    interface View extends BaseView{

        void dealUserZoneDataList(List<UserZoneData> d);

        void selectUserZoneSuccess();
    }

}
