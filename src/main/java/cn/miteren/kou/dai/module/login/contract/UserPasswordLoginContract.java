/*
 * Password-login view contract; on top of the base login view it adds only a callback for closing
 * the page.
 */
package cn.miteren.kou.dai.module.login.contract;

public interface UserPasswordLoginContract  {


    interface View extends UserBaseLoginContract.View{

        void finishThisPage();


    }

}
