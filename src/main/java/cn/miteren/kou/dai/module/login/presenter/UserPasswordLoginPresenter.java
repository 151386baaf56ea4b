/*
 * Handles username-and-password login. It trims and checks both fields and sends the login
 * request. When the response arrives, it saves the returned user through UIUtils and closes the
 * page.
 */
package cn.miteren.kou.dai.module.login.presenter;

import android.text.TextUtils;
import android.widget.EditText;

import cn.miteren.kou.dai.base.BaseConsumer;
import cn.miteren.kou.dai.bean.BaseBean;
import cn.miteren.kou.dai.bean.UserLoginData;
import cn.miteren.kou.dai.http.network.BaseUrlServiceHelper;
import cn.miteren.kou.dai.module.login.contract.UserPasswordLoginContract;
import cn.miteren.kou.dai.utils.UIUtils;

public class UserPasswordLoginPresenter extends UserBaseLoginPresenter<UserPasswordLoginContract.View> {


    public UserPasswordLoginPresenter(UserPasswordLoginContract.View mView) {
        super(mView);
    }

    /**
     * 用户名登陆
     */
    public void loginUsername(EditText usernameEditText,EditText passwordEditText){

        String username = getEditTextString(usernameEditText);
        String password = getEditTextString(passwordEditText);

        // The username is only checked for being non-empty, not for phone format. The password
        // must pass isRightPassword, so "user" with "12345" stops at the length toast.
        if(TextUtils.isEmpty(username)){
            mView.showToast("请输入用户名");
            return;
        }else if(isRightPassword(password)){
            userLoginUserName(username,password);
        }
    }

    /**
     * 用户名登陆
     */
    private void userLoginUserName(String username, String password){

        mView.showLoading();
        disposableList.add(
                BaseUrlServiceHelper
                        .userLoginUserName(username,password)
                        .subscribe(new BaseConsumer<BaseBean<UserLoginData>>(mView) {
                            @Override
                            protected void onSuccessData(BaseBean<UserLoginData> data) {

                                // Same ending as saveLoginData in the SMS-code presenter: store
                                // the user, then finish the page.
                                UIUtils.saveLoginData(data.Data);
                                mView.finishThisPage();

                            }
                        })
        );

    }


}
