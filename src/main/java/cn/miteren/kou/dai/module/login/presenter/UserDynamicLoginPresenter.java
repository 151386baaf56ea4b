/*
 * Drives the SMS-code screens: requesting a code, logging in or registering with it, resetting a
 * password, and submitting phone details for a first third-party login. Each action trims and
 * validates the inputs with the base checks, shows loading, subscribes through
 * BaseUrlServiceHelper and keeps the subscription in disposableList. Login-type successes end in
 * saveLoginData, which stores the user and closes the page. A shared CountDownService instance
 * drives the countdown. Its ticks reach the view through a listener registered with pageType,
 * which onResume passes again and onPause removes.
 */
package cn.miteren.kou.dai.module.login.presenter;

import android.widget.EditText;

import cn.miteren.kou.dai.base.BaseConsumer;
import cn.miteren.kou.dai.bean.BaseBean;
import cn.miteren.kou.dai.bean.UserLoginData;
import cn.miteren.kou.dai.countdown.CountDownService;
import cn.miteren.kou.dai.countdown.OnCountDownListener;
import cn.miteren.kou.dai.http.network.BaseUrlServiceHelper;
import cn.miteren.kou.dai.module.login.contract.UserDynamicLoginContract;
import cn.miteren.kou.dai.utils.UIUtils;

public class UserDynamicLoginPresenter extends UserBaseLoginPresenter<UserDynamicLoginContract.View> {

    /**
     * Obtained from CountDownService.getInstance() and used both to register the listener and to
     * start the countdown.
     */
    private CountDownService mCountDownService;
    /**
     * Latest remaining milliseconds reported by the countdown listener.
     */
    private long thisCountTime;
    /**
     * Key passed both when registering the countdown listener and to
     * UIUtils.removeKeyCountDownService in onDestory.
     */
    private int pageType;

    public UserDynamicLoginPresenter(UserDynamicLoginContract.View mView,int pageType) {
        super(mView);

        this.pageType = pageType;

        mCountDownService = CountDownService.getInstance();
        // The listener field is initialized after super(mView) returns but before this line runs,
        // so the listener registered here is not null.
        mCountDownService.setOnCountDownListener(pageType,listener);
    }

    /**
     * Pairs with onPause: the same pageType and listener are passed again, so countdown ticks
     * reach the view once the screen returns.
     */
    public void onResume(){

        //再次添加观察者，  目的是继续响应回调
        mCountDownService.setOnCountDownListener(pageType,listener);

    }

    public void onPause(){
        //移除观察者
        mCountDownService.removeOnCountDownListener();
    }


    public void onDestory(){

        UIUtils.removeKeyCountDownService(pageType);
    }



    /** ------------------------------------- 验证码 获取 -----------------------------------------*/
    /**
     * 获取验证码
     */
    public void requestPhoneCode(EditText phoneEditText){


        String phoneNumber = getEditTextString(phoneEditText);

        // Validation runs before showLoading, so an empty or malformed number shows only a toast
        // and sends nothing.
        if(!isRightPhoneNumber(phoneNumber)) return;

        mView.showLoading();

        disposableList.add(
                BaseUrlServiceHelper.requestPhoneCode(phoneNumber)
                        .subscribe(new BaseConsumer<BaseBean>(mView) {
                            @Override
                            protected void onSuccessData(BaseBean data) {
                                if(data.isSuccess()){

                                    // The countdown starts only after the server reports success,
                                    // so a failed request starts no countdown.
                                    mCountDownService.startCountTime();

                                    mView.showToast("短信验证码已发送，请注意查收");

                                    // The password field is requested only when the response Data
                                    // equals the string "10001"; any other value passes false.
                                    mView.showPasswordInputView(data.Data.equals("10001"));

                                }else{
                                    // A failure shows the server's Message text as a toast.
                                    mView.showToast(data.Message);
                                }
                            }
                        })
        );

    }
    /** ----------------------------------- 动态码登陆 -------------------------------------------*/

    /**
     * 动态码登陆
     */
    public void dynamicLogin(boolean isRegister, EditText phoneEditText, EditText codeEditText,EditText passwordEditText){

        String phoneNumber = getEditTextString(phoneEditText);
        String code = getEditTextString(codeEditText);

        // The password is read on every call but only checked and sent on the registration path.
        String password = getEditTextString(passwordEditText);

        // The && chain stops at the first failing check, so only one toast appears: an empty phone
        // shows the phone prompt and the code is never examined.
        if(isRightPhoneNumber(phoneNumber) && isRightCode(code)){
            if(isRegister){
                if(isRightPassword(password)){
                    registerUserPhoneNumber(phoneNumber,code,password);
                }
            }else{
                // Plain login sends only phone and code; the password field is ignored.
                userDynamicLogin(phoneNumber,code);
            }
        }
    }

    /**
     * 找回密码
     */
    public void findPassword(EditText phoneEditText,EditText codeEditText,EditText passwordEditText){
        String phoneNumber = getEditTextString(phoneEditText);
        String code = getEditTextString(codeEditText);

        String password = getEditTextString(passwordEditText);

        // A reset needs all three inputs valid, for example a 5-digit code and a password of at
        // least 6 characters.
        if(isRightPhoneNumber(phoneNumber) && isRightCode(code)
                && isRightPassword(password)){
            userFindPassword(phoneNumber,code,password);
        }
    }

    /**
     * 注册
     */
    private void registerUserPhoneNumber(String phone, String code, String password){

        mView.showLoading();
        disposableList.add(
                BaseUrlServiceHelper
                        .registerUserPhoneNumber(phone,code,password)
                        .subscribe(new BaseConsumer<BaseBean<UserLoginData>>(mView) {
                            @Override
                            protected void onSuccessData(BaseBean<UserLoginData> data) {
                                // The response's Data is saved as the logged-in user and the page
                                // closes.
                                saveLoginData(data.Data);
                            }
                        })
        );
    }

    /**
     * 动态码登陆
     */
    private void userDynamicLogin(String phone, String code){

        mView.showLoading();
        disposableList.add(
                BaseUrlServiceHelper
                        .userDynamicLogin(phone,code)
                        .subscribe(new BaseConsumer<BaseBean<UserLoginData>>(mView) {
                            @Override
                            protected void onSuccessData(BaseBean<UserLoginData> data) {
                                saveLoginData(data.Data);
                            }
                        })
        );

    }

    /**
     * 找回密码
     */
    private void userFindPassword(String phone, String code, String password){

        mView.showLoading();
        disposableList.add(
                BaseUrlServiceHelper
                        .userFindPassword(phone,code,password)
                        .subscribe(new BaseConsumer<BaseBean>(mView) {
                            @Override
                            protected void onSuccessData(BaseBean data) {
                                // On success the view switches to password login rather than
                                // closing, since this response carries no login data.
                                if(data.isSuccess()){
                                    mView.showToast("密码重置成功，请登录");
                                    mView.turnToPasswordLogin();
                                }
                            }
                        })
        );

    }


    /**
     * 保存登录信息
     */
    public void saveLoginData(UserLoginData data){
        // Shared end point of registration, SMS login and third-party registration; the data is
        // stored through UIUtils before the page is finished.
        UIUtils.saveLoginData(data);
        mView.finishThisPage();
    }

    /**
     * 计数回调
     */
    private OnCountDownListener listener = new OnCountDownListener() {
        @Override
        public void counting(long millisUntilFinished) {


            thisCountTime = millisUntilFinished;

            // Ticks arrive through the listener held by the shared service, so a null view is
            // skipped instead of dereferenced.
            if(mView != null){
                mView.countDownTime(millisUntilFinished, UIUtils.getCountText(millisUntilFinished));
            }
        }
    };


    /**-----------------------------------------第三方首次登陆 提交绑定信息---------------------------------------*/

    public void thirdBindLoginSubmit(boolean isRegister, EditText phoneEditText,
                                     EditText codeEditText, EditText passwordEditText,
                                     String uid, String gender, String name, int thirdType){

        String phoneNumber = getEditTextString(phoneEditText);
        String code = getEditTextString(codeEditText);

        String password = getEditTextString(passwordEditText);

        // Only phone and code are required up front; the password is validated only when
        // isRegister is true.
        if(isRightPhoneNumber(phoneNumber) && isRightCode(code)
                ){

            if(isRegister){
                if(isRightPassword(password)){
                    registerThirdUserPhoneNumber(phoneNumber,code,password,uid,gender,name,thirdType);
                }
            }else{
                registerThirdUserPhoneNumber(phoneNumber,code,password,uid,gender,name,thirdType);
            }
        }
    }

    private void registerThirdUserPhoneNumber(String phone, String code, String password,
                                              String uid, String gender, String name, int thirdType){

        mView.showLoading();
        disposableList.add(
                BaseUrlServiceHelper
                        .registerThirdUserPhoneNumber(phone,code,password,uid,gender,name,thirdType)
                        .subscribe(new BaseConsumer<BaseBean<UserLoginData>>(mView) {
                            @Override
                            protected void onSuccessData(BaseBean<UserLoginData> data) {
                                saveLoginData(data.Data);
                            }
                        })
        );
    }


    /**
     * Sends the phone, the code and the third-party identity, then finishes through saveLoginData
     * like the other login requests.
     */
    private void userThirdDynamicLogin(String phone, String code, String uid,
                                         String gender, String name, int thirdType){

        mView.showLoading();
        disposableList.add(
                BaseUrlServiceHelper
                        .userThirdDynamicLogin(phone,code,uid,gender,name,thirdType)
                        .subscribe(new BaseConsumer<BaseBean<UserLoginData>>(mView) {
                            @Override
                            protected void onSuccessData(BaseBean<UserLoginData> data) {
                                saveLoginData(data.Data);
                            }
                        })
        );

    }

}
