/*
 * Nickname edit screen. The save button trims the input, remembers it and asks
 * PersonalPresenter.updateInfo to send it with a null second argument. When the presenter reports
 * success through changeSuccess, the remembered value goes back to the calling screen and this one
 * closes. The other IPersonalData.view callbacks are empty because nothing else is shown here.
 */
package cn.miteren.kou.dai.module.myself.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import cn.miteren.kou.dai.R;
import cn.miteren.kou.dai.base.BaseAbstractActivity;
import cn.miteren.kou.dai.base.BaseAbstractPresenter;
import cn.miteren.kou.dai.bean.PersonalData;
import cn.miteren.kou.dai.module.myself.inter.IPersonalData;
import cn.miteren.kou.dai.module.myself.presenter.PersonalPresenter;
import cn.miteren.kou.dai.utils.ProjectToolbar;

/**
 * 修改昵称. Saves the nickname through student/updateinfo and returns it to PersonalDataActivity
 * with result code 10 and the extra "nickName".
 */
public class ChangeUserNickNameActivity extends BaseAbstractActivity implements IPersonalData.view {

    private PersonalPresenter mPresenter;
    private EditText nickNameEdit;
    /**
     * The nickname that was sent; returned once the server accepted it.
     */
    private String nickName;

    @Override
    public int initContentView() {
        return R.layout.activity_change_nick_name;
    }

    @Override
    public void initUiAndListener() {
        mPresenter = new PersonalPresenter(this);
        ProjectToolbar projectToolbar = new ProjectToolbar(this);
        projectToolbar.setTitle("修改昵称");
        projectToolbar.getmBackToolbar().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        nickNameEdit = (EditText) findViewById(R.id.change_nick_name_edit);
        findViewById(R.id.change_nick_name_save).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Stored in a field because changeSuccess runs later, after the request, and must
                // return the same trimmed value that was sent.
                nickName = nickNameEdit.getText().toString().trim();
                // Only the nickname is sent; the sex stays as it is.
                mPresenter.updateInfo(nickName, null);
            }
        });
    }

    @Override
    public BaseAbstractPresenter getPresenter() {
        return mPresenter;
    }

    @Override
    public void changeSuccess() {
        Intent intent = new Intent();
        intent.putExtra("nickName", nickName);
        // 10 is not RESULT_OK (-1), so a caller that only checks RESULT_OK would never see the new
        // nickname.
        setResult(10, intent);
        finish();
    }

    @Override
    public void getPersonalData(PersonalData personalData) {
    }

    @Override
    public void upLoadImageSuc(PersonalData personalData) {
    }

    @Override
    public void bindWeiXin(boolean isBound, String name) {
    }

    @Override
    public Activity getActivityContext() {
        return this;
    }
}
