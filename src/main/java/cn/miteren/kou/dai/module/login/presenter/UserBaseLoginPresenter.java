/*
 * Shared logic for login presenters: input checks that show a toast and return false on bad input,
 * plus a third-party login flow. getPlatformInfo asks UMShareAPI for the user's profile on a
 * platform. The auth listener then takes uid, gender and name and asks the server about that uid.
 * Depending on the answer it either saves the login and closes the activity or sends the view to
 * bind registration. Subclasses narrow T to their own view contract.
 */
package cn.miteren.kou.dai.module.login.presenter;

import android.text.TextUtils;
import android.widget.EditText;

import cn.miteren.kou.dai.base.BaseAbstractPresenter;
import cn.miteren.kou.dai.base.BaseConsumer;
import cn.miteren.kou.dai.bean.BaseBean;
import cn.miteren.kou.dai.bean.ThirdAuthorizeData;
import cn.miteren.kou.dai.http.network.BaseUrlServiceHelper;
import cn.miteren.kou.dai.module.login.contract.UserBaseLoginContract;
import cn.miteren.kou.dai.utils.UIUtils;

import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareConfig;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;

public class UserBaseLoginPresenter<T extends UserBaseLoginContract.View> extends BaseAbstractPresenter<T> {


    private UMShareAPI umShareAPI;

    public UserBaseLoginPresenter(T mView) {
        super(mView);

        // Uses the constructor argument, so the view must already return its Activity while the
        // presenter is being built.
        umShareAPI = UMShareAPI.get(mView.getActivityContext());

        UMShareConfig config = new UMShareConfig();
        // Has the SDK authorize on every profile request rather than reuse an earlier grant.
        config.isNeedAuthOnGetUserInfo(true);

        umShareAPI.setShareConfig(config);
    }

    /**
     * 验证是不是正确的手机号码
     */
    protected boolean isRightPhoneNumber(String phoneNumber){

        // An empty input and a number rejected by UIUtils.isMobile each get their own toast; only
        // a valid number returns true.
        if(TextUtils.isEmpty(phoneNumber)){
            mView.showToast("请输入手机号码");
        }else if(UIUtils.isMobile(phoneNumber)){
            return true;
        }else{
            mView.showToast("请输入正确的手机号");
        }

        return false;
    }

    /**
     * 验证是不是正确的验证码
     */
    protected boolean isRightCode(String code){

        if(TextUtils.isEmpty(code)){
            mView.showToast("请输入验证码");
        }else if(code.length() >= 5){
            return true;
        }else{
            mView.showToast("验证码长度不正确");
        }

        return false;
    }

    /**
     * 验证密码
     */
    protected boolean isRightPassword(String password){

        if(TextUtils.isEmpty(password)){
            mView.showToast("请输入密码");
        }else if(password.length() >= 6){
            return true;
        }else{
            mView.showToast("设定的密码长度不对");
        }

        return false;
    }


    /**
     * 获取输入框的String 内容
     */
    protected String getEditTextString(EditText editText){
        // Leading and trailing whitespace is dropped, so a field that holds only spaces counts as
        // empty in the checks above.
        return editText.getText().toString().trim();
    }


    /** ----------------------------------- 第三方登陆 -------------------------------------------*/

    /**
     * 第三方授权回调
     */
    private UMAuthListener umAuthListener = new UMAuthListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {

        }

        @Override
        public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map) {

            // Each of the three outcome callbacks hides the indicator shown in getPlatformInfo;
            // onStart leaves it on.
            mView.hideLoading();

            String gender = map.get("gender");
            String uid = map.get("uid");
            String name = map.get("name");

            //0 QQ 1 微信
            int thirdType = share_media == SHARE_MEDIA.QQ ? 0 : 1;

            // QQ maps to 0, and every other platform, such as WeChat, maps to 1.
            thirdBindLogin(uid,gender,name,thirdType);
        }

        @Override
        public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {
            mView.hideLoading();
            mView.showToast("授权失败");
        }

        @Override
        public void onCancel(SHARE_MEDIA share_media, int i) {
            mView.hideLoading();
            mView.showToast("授权取消");
        }
    };

    /**
     * 获取第三方授权资料
     */
    public void getPlatformInfo(SHARE_MEDIA type){
        mView.showLoading();
        umShareAPI.getPlatformInfo(mView.getActivityContext(),type,umAuthListener);
    }


    /**
     *判定  第三方是否已经登陆绑定
     */
    private void thirdBindLogin(final String uid, final String gender, final String name, final int thirdType){

        disposableList.add(
                BaseUrlServiceHelper
                        .isThirdAuthorize(uid)
                        .subscribe(new BaseConsumer<BaseBean<ThirdAuthorizeData>>() {
                            @Override
                            protected void onSuccessData(BaseBean<ThirdAuthorizeData> data) {
                                if(data.isSuccess()){
                                    // With code 0 the returned userVo is saved as the login and
                                    // the activity closes. Any other code opens bind registration
                                    // with the third-party details. An unsuccessful response does
                                    // nothing.
                                    if(data.Data.code == 0){
                                        UIUtils.saveLoginData(data.Data.userVo);
                                        mView.getActivityContext().finish();
                                    }else{
                                        mView.turnToBindRegister(uid,gender,name,thirdType);
                                    }
                                }
                            }
                        })
        );

    }

}
