/*
 * Extends the base login view for SMS-code screens: closing the page, showing countdown ticks,
 * toggling the password field and switching to password login.
 */
package cn.miteren.kou.dai.module.login.contract;

public interface UserDynamicLoginContract {

    interface View extends UserBaseLoginContract.View{

        void finishThisPage();

        void countDownTime(long millis, String time);

        void showPasswordInputView(boolean b);

        void turnToPasswordLogin();
    }

}
