/*
 * Drives the personal-data screen: loading the profile, editing name and résumé, changing the
 * password, uploading an avatar, and binding or unbinding WeChat. Each server call shows loading
 * and adds its subscription to disposableList. WeChat binding runs in two stages: bindWeiXin()
 * asks UMShareAPI for the WeChat user's info, umAuthListener receives it, and the three-argument
 * bindWeiXin sends uid, gender and name to the server. Unbinding goes through a confirmation
 * dialog that calls the same method with nulls.
 */
package cn.miteren.kou.dai.module.myself.presenter;

import android.text.TextUtils;

import cn.miteren.kou.dai.base.BaseAbstractPresenter;
import cn.miteren.kou.dai.base.BaseConsumer;
import cn.miteren.kou.dai.bean.BaseBean;
import cn.miteren.kou.dai.bean.PersonalData;
import cn.miteren.kou.dai.dialog.UnBindWXDialog;
import cn.miteren.kou.dai.http.network.BaseUrlBaiServiceHelper;
import cn.miteren.kou.dai.http.network.BaseUrlServiceHelper;
import cn.miteren.kou.dai.inter.OnTrySeeClickListener;
import cn.miteren.kou.dai.module.myself.inter.IPersonalData;

import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareConfig;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.io.File;
import java.util.Map;

import javax.annotation.Nullable;

public class PersonalPresenter extends BaseAbstractPresenter<IPersonalData.view> {

    /**
     * Receives the result of the WeChat info request started in bindWeiXin(). Completion, error
     * and cancel all hide loading, and only completion goes on to the server.
     */
    private UMAuthListener umAuthListener = new UMAuthListener() {
        @Override
        public void onStart(SHARE_MEDIA platform) {

        }

        @Override
        public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
            mView.hideLoading();
            // If the uid key is missing from data, uid is null, and a successful response is then
            // reported to the view as not bound.
            bindWeiXin(data.get("uid"), data.get("gender"), data.get("name"));

        }

        @Override
        public void onError(SHARE_MEDIA platform, int action, Throwable t) {
            mView.hideLoading();
            mView.showToast("授权失败");
        }

        @Override
        public void onCancel(SHARE_MEDIA platform, int action) {
            mView.hideLoading();
            mView.showToast("授权取消");
        }
    };
    private UnBindWXDialog unBindWXDialog;

    public PersonalPresenter(IPersonalData.view mView) {
        super(mView);
        // The dialog is built from getActivityContext during construction, so the view must
        // already have its Activity when the presenter is created.
        unBindWXDialog = new UnBindWXDialog(mView.getActivityContext());
        unBindWXDialog.setOnUnBindWXClickListener(new OnTrySeeClickListener() {
            @Override
            public void confirm() {
                // Confirming sends a null uid, gender and name. The empty uid is what makes the
                // success callback report the account as unbound.
                bindWeiXin(null, null, null);
                unBindWXDialog.dismiss();
            }

            @Override
            public void cancel() {

            }
        });
    }

    public void getPersonalData() {
        mView.showLoading();
        disposableList.add(BaseUrlBaiServiceHelper.getPersonalData()
                .subscribe(new BaseConsumer<BaseBean<PersonalData>>(mView) {
                    @Override
                    protected void onSuccessData(BaseBean<PersonalData> data) {
                        if (data.isSuccess()) {
                            PersonalData bean = data.Data;
                            mView.getPersonalData(bean);
                        }
                    }
                }));
    }

    /**
     * Both fields may be null and are passed to the request unchanged. Success and failure each
     * show a toast, and only success calls changeSuccess.
     */
    public void updateInfo(@Nullable String trueName, @Nullable String individualResume) {
        mView.showLoading();
        disposableList.add(BaseUrlBaiServiceHelper
                .updateInfo(trueName, individualResume)
                .subscribe(new BaseConsumer<BaseBean>(mView) {
                    @Override
                    protected void onSuccessData(BaseBean data) {
                        if (data.isSuccess()) {
                            mView.showToast("修改成功");
                            mView.changeSuccess();
                        } else {
                            mView.showToast("修改失败");
                        }
                    }
                }));

    }

    public void resetPass(String pass, String passOne, String passOldPass) {
        // The old password is checked first, then the new one, then its confirmation, and all
        // three empty cases share one toast. The request is sent only when both new entries are
        // equal; for example, "abc1" and "abc2" stop at the mismatch toast.
        if (TextUtils.isEmpty(passOldPass)) {
            mView.showToast("密码不能为空");
            return;
        }
        if (TextUtils.isEmpty(pass)) {
            mView.showToast("密码不能为空");
            return;
        }
        if (TextUtils.isEmpty(passOne)) {
            mView.showToast("密码不能为空");
            return;
        }
        if (!pass.equals(passOne)) {
            mView.showToast("两次密码不一致");
            return;
        }
        mView.showLoading();
        disposableList.add(BaseUrlBaiServiceHelper
                .resetPass(pass, passOne, passOldPass).subscribe(new BaseConsumer<BaseBean>(mView) {
                    @Override
                    protected void onSuccessData(BaseBean data) {
                        if (data.isSuccess()) {
                            mView.showToast("修改成功");
                            mView.changeSuccess();
                        } else {
                            mView.showToast("修改失败");
                        }
                    }
                }));
    }

    /**
     * On success the view receives the PersonalData returned by the upload before the success
     * toast is shown.
     */
    public void uploadImage(File file) {
        mView.showLoading();
        disposableList.add(BaseUrlBaiServiceHelper
                .uploadImage(file)
                .subscribe(new BaseConsumer<BaseBean<PersonalData>>(mView) {
                    @Override
                    protected void onSuccessData(BaseBean<PersonalData> data) {
                        if (data.isSuccess()) {
                            mView.upLoadImageSuc(data.Data);
                            mView.showToast("上传头像成功");
                        } else {
                            mView.showToast("上传头像失败");
                        }
                    }
                }));
    }

    public void bindWeiXinStatus(boolean isBound) {
        // isBound is the current state: true opens the unbind confirmation, and false starts
        // WeChat authorization.
        if (isBound) {
            //取消绑定
            unBindWXDialog.show();
        } else {
            //去绑定
            bindWeiXin();
        }
    }


    // 绑定微信
    private void bindWeiXin() {
        UMShareAPI mShareAPI = UMShareAPI.get(mView.getActivityContext());
        UMShareConfig config = new UMShareConfig();
        // The config is applied to the shared API instance before getPlatformInfo, so this request
        // runs with isNeedAuthOnGetUserInfo set to true.
        config.isNeedAuthOnGetUserInfo(true);
        mShareAPI.setShareConfig(config);
        mShareAPI.getPlatformInfo(mView.getActivityContext(), SHARE_MEDIA.WEIXIN, umAuthListener);
    }

    // 绑定或解绑微信（uid 为空时解绑）
    private void bindWeiXin(final String uid, String sex, final String name) {
        mView.showLoading();
        disposableList.add(BaseUrlServiceHelper
                .bindOrUnBindWeiXin(uid, sex, name)
                .subscribe(new BaseConsumer<BaseBean>(mView) {
                    @Override
                    protected void onSuccessData(BaseBean data) {
                        if (data.isSuccess()) {
                            // The bound state given to the view comes from the uid that was sent,
                            // not from the response. A non-empty uid means bound, and null or ""
                            // means unbound. A non-success response leaves the view unchanged.
                            mView.bindWeiXin(!TextUtils.isEmpty(uid), name);
                        }
                    }
                }));
    }
}
