/*
 * Callback contract for a personal-data screen: it receives profile data, edit and avatar-upload
 * results and WeChat binding changes, and it supplies an Activity to its presenter.
 */
package cn.miteren.kou.dai.module.myself.inter;

import android.app.Activity;

import cn.miteren.kou.dai.base.BaseView;
import cn.miteren.kou.dai.bean.PersonalData;

public interface IPersonalData {
    interface view extends BaseView{
        void getPersonalData(PersonalData personalData);
        void changeSuccess();
        void upLoadImageSuc(PersonalData personalData);

        /**
         * isBound is the new binding state and name the WeChat name that went with it.
         */
        void bindWeiXin(boolean isBound,String name);

        Activity getActivityContext();
    }
}
