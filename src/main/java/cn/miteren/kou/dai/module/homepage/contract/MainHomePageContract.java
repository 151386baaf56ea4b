/*
 * Declares the callbacks the home page screen implements to receive banner pictures (a list or a
 * failure) and the module data for its list.
 */
package cn.miteren.kou.dai.module.homepage.contract;

import cn.miteren.kou.dai.base.BaseView;
import cn.miteren.kou.dai.bean.HomePageModuleData;
import cn.miteren.kou.dai.bean.HomePageTopPictureData;

import java.util.List;

public interface MainHomePageContract {

    interface View extends BaseView {
        void dealTopPictureSuccess(List<HomePageTopPictureData> list);

        void dealTopPictureFail();


        void dealDataList(HomePageModuleData data);
    }
}
