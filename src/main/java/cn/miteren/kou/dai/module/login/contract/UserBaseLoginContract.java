/*
 * Base view contract for login screens: it supplies the Activity for third-party authorization and
 * opens binding registration for a third-party account.
 */
package cn.miteren.kou.dai.module.login.contract;

import android.app.Activity;

import cn.miteren.kou.dai.base.BaseView;

public interface UserBaseLoginContract {

    interface View extends BaseView{

        Activity getActivityContext();

        void turnToBindRegister(String uid, String gender, String name, int thirdType);

    }

}
