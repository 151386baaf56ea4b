/*
 * Shows and edits the signed-in user's profile: avatar, nickname, sex and WeChat binding, with
 * links to the password and account screens. The cached avatar URL is shown first. initNetData
 * then asks PersonalPresenter for fresh data, which comes back through getPersonalData and
 * refreshes the views and the cache. User edits go out through the presenter (upload, sex update,
 * WeChat bind) or to child screens started for a result. Results return through onActivityResult
 * and the presenter callbacks upLoadImageSuc and bindWeiXin.
 */
package cn.miteren.kou.dai.module.myself.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.miteren.kou.dai.R;
import cn.miteren.kou.dai.base.BaseAbstractActivity;
import cn.miteren.kou.dai.base.BaseAbstractPresenter;
import cn.miteren.kou.dai.bean.PersonalData;
import cn.miteren.kou.dai.module.login.activity.UserDynamicLoginActivity;
import cn.miteren.kou.dai.module.myself.inter.IPersonalData;
import cn.miteren.kou.dai.module.myself.inter.IUserInfoUpdate;
import cn.miteren.kou.dai.module.myself.presenter.PersonalPresenter;
import cn.miteren.kou.dai.utils.CircleImageView;
import cn.miteren.kou.dai.utils.PhotoUtils;
import cn.miteren.kou.dai.utils.SharedPreferencesUtil;
import cn.miteren.kou.dai.utils.UIUtils;

import com.umeng.socialize.UMShareAPI;

import java.io.File;

/**
 * 个人资料
 */
public class PersonalDataActivity extends BaseAbstractActivity implements IUserInfoUpdate.mView,IPersonalData.view {
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar_back_arrow)
    ImageView toolbarBackArrow;

    @BindView(R.id.user_upload_header)
    CircleImageView userUploadHeader;//头像
    @BindView(R.id.user_up_header)
    RelativeLayout userUpHeader;

    @BindView(R.id.username_niket)
    TextView usernameNiket;//昵称
    @BindView(R.id.change_nicket)
    RelativeLayout changeNicket;
    @BindView(R.id.sex_change_man)
    RadioButton sexChangeMan;
    @BindView(R.id.sex_change_female)
    RadioButton sexChangeFemale;
    @BindView(R.id.sex_change_rg)
    RadioGroup sexChangeRg;
    @BindView(R.id.user_concern_exam)
    TextView userConcernExam;
    @BindView(R.id.change_user_weixin)
    TextView changeUserWeixin;
    @BindView(R.id.change_user_pass)
    TextView changeUserPass;

    @BindView(R.id.user_qualifications_name)
    TextView userQualificationsName;
    @BindView(R.id.user_qualifications_rll)
    RelativeLayout userQualificationsRll;
    @BindView(R.id.change_user_account)
    TextView changeUserAccount;

    /**
     * Request codes that onActivityResult uses to tell the gallery pick apart from the nickname
     * screen's result.
     */
    private int PICK_PHOTO = 10;
    private int NICK_CHANGE = 3;
    /**
     * Created in initUiAndListener, so getPresenter returns null before that runs.
     */
    private PersonalPresenter mPresenter;
    /**
     * True when the server's thirdStatus is 0. It is passed to the presenter on each WeChat tap,
     * and bindWeiXin updates it.
     */
    private boolean isBindWeiXin;

    @Override
    public int initContentView() {
        return R.layout.activity_personal_data;
    }

    @Override
    public void initUiAndListener() {
        mPresenter = new PersonalPresenter(this);
        toolbarTitle.setText("个人资料");
        // Shows the avatar URL cached in SharedPreferences right away, before the network reply;
        // with no cache the default head drawable is shown.
        UIUtils.loadImage(userUploadHeader, (String) SharedPreferencesUtil.getData("headPic", ""),R.drawable.comment_default_head);
    }

    @Override
    protected void initNetData() {
        mPresenter.getPersonalData();
    }

    @OnClick({R.id.toolbar_back_arrow, R.id.user_up_header, R.id.change_nicket, R.id.change_user_weixin, R.id.change_user_pass, R.id.change_user_account})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.toolbar_back_arrow:
                finish();
                break;
            case R.id.user_up_header:
                String[] permission = {Manifest.permission.READ_EXTERNAL_STORAGE};
                // Without read permission this tap only asks for it, with request code 1, and the
                // gallery is not opened.
                if (checkPermissions(permission)) {
                    Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                    intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
                    startActivityForResult(intent, PICK_PHOTO);
                } else {
                    requestPermission(permission, 1);
                }
                break;
            case R.id.change_nicket://修改昵称
                startActivityForResult(new Intent(this, ChangeUserNickNameActivity.class), NICK_CHANGE);
                break;
            case R.id.change_user_weixin://微信
                mPresenter.bindWeiXinStatus(isBindWeiXin);
                break;
            case R.id.change_user_pass://修改密码
                startActivity(new Intent(this, ChangePassActivity.class));
                break;
            case R.id.change_user_account:
                openActivity(UserDynamicLoginActivity.class);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result is passed to the share SDK first, so results of screens it started still
        // reach it whichever branch below matches.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
        if (requestCode == PICK_PHOTO && resultCode == RESULT_OK) {
            if (data != null) {
                // The picked content Uri is turned into a file path, and a compressed copy of that
                // file is uploaded; success comes back in upLoadImageSuc.
                String path = UIUtils.getRealFilePath(this, data.getData());
                String absolutePath = PhotoUtils.compressImage(path);//压缩图片
                File imgFile = new File(absolutePath);
                mPresenter.uploadImage(imgFile);
            }
        } else if (requestCode == 101 && resultCode == 1) {
        } else if (requestCode == NICK_CHANGE && resultCode == 10) {
            if (data == null) {
                return;
            }
            String nickName = data.getStringExtra("nickName");//得到新Activity 关闭后返回的数据
            //更新昵称(直接更新)
            if (!TextUtils.isEmpty(nickName)){
                usernameNiket.setText(nickName);
            }
        }
    }

    @Override
    public void changeSuccess() {
    }

    @Override
    public void getPersonalData(PersonalData datas) {
        // Refreshes the cache that initUiAndListener reads on the next visit.
        SharedPreferencesUtil.saveData("headPic", datas.getHeadPic());
        isBindWeiXin = (datas.thirdStatus==0);
        // For example, bound with a WeChat name "Tom" shows "微信(Tom)", bound with an empty name
        // shows "微信(已绑定)", and not bound shows "微信(未绑定)".
        changeUserWeixin.setText("微信("+(isBindWeiXin?(!TextUtils.isEmpty(datas.getThUserName())?datas.getThUserName():"已绑定"):"未绑定")+")");

        //设置头像
        UIUtils.loadImage(userUploadHeader, datas.getHeadPic(), R.drawable.comment_default_head);
        //昵称
        usernameNiket.setText(datas.getNickName());
        //性别
        if (datas.getSex().equals("1")) {
            // Sex "1" checks male and "0" checks female; any other value leaves the group as it
            // was.
            sexChangeRg.check(R.id.sex_change_man);
        } else if (datas.getSex().equals("0")) {
            sexChangeRg.check(R.id.sex_change_female);
        }
        // The listener is attached only after the server value is checked above, so that first
        // check does not send an update back to the server.
        sexChangeRg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                // Sends only the sex, with the nickname argument null: male maps to "1" and every
                // other checked id to "0".
                mPresenter.updateInfo(null, i == R.id.sex_change_man ? "1" : "0");
            }
        });

    }

    @Override
    public void upLoadImageSuc(PersonalData data) {
        UIUtils.loadImage(userUploadHeader, data.getHeadPic(),R.drawable.user_head);
        // An empty URL is cached as "".
        SharedPreferencesUtil.saveData("headPic", !TextUtils.isEmpty(data.getHeadPic()) ? data.getHeadPic() : "");
    }

    @Override
    public void bindWeiXin(boolean isBindWeiXin,String weiXinName) {
        // Keeps the flag in step so the next tap asks the presenter for the opposite action.
        this.isBindWeiXin =isBindWeiXin;
        if (isBindWeiXin) {
            myToast.showToast("绑定成功");
            changeUserWeixin.setText("微信("+weiXinName+")");
        } else {
            myToast.showToast("解绑成功");
            changeUserWeixin.setText("微信(未绑定)");
        }
    }

    @Override
    public BaseAbstractPresenter getPresenter() {
        return mPresenter;
    }

    @Override
    public Activity getActivityContext() {
        return this;
    }

    Uri uritempFile;
}
