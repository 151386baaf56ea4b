/*
 * Change-password screen. initUiAndListener creates the presenter and toolbar and binds the three
 * inputs; the save button then passes their current text to PersonalPresenter.resetPass. Results
 * come back through the IPersonalData.view callbacks. Only changeSuccess acts here, closing the
 * screen; the other profile callbacks are left empty because this screen shows no profile.
 */
package cn.miteren.kou.dai.module.myself.activity;

import android.app.Activity;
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
 * 修改密码. PersonalPresenter.resetPass checks the three fields and sends student/reset_password;
 * the screen closes once the server accepted the change.
 */
public class ChangePassActivity extends BaseAbstractActivity implements IPersonalData.view {

    private PersonalPresenter mPresenter;
    private EditText oldPassEdit;
    private EditText newPassEdit;
    private EditText newPassAgainEdit;

    @Override
    public int initContentView() {
        return R.layout.activity_change_pass;
    }

    @Override
    public void initUiAndListener() {
        // Created inside initUiAndListener, so getPresenter returns null if it is asked before
        // this runs.
        mPresenter = new PersonalPresenter(this);
        ProjectToolbar projectToolbar = new ProjectToolbar(this);
        projectToolbar.setTitle("修改密码");
        projectToolbar.getmBackToolbar().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        oldPassEdit = (EditText) findViewById(R.id.change_pass_old);
        newPassEdit = (EditText) findViewById(R.id.change_pass_new);
        newPassAgainEdit = (EditText) findViewById(R.id.change_pass_new_again);
        findViewById(R.id.change_pass_save).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The text is read when the button is clicked, so the latest input is sent.
                // Arguments go in the order new password, repeated new password, old password,
                // which must match resetPass's parameter order.
                mPresenter.resetPass(newPassEdit.getText().toString(),
                        newPassAgainEdit.getText().toString(),
                        oldPassEdit.getText().toString());
            }
        });
    }

    @Override
    public BaseAbstractPresenter getPresenter() {
        return mPresenter;
    }

    @Override
    public void changeSuccess() {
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

    /**
     * Gives the presenter this screen as its Activity context.
     */
    @Override
    public Activity getActivityContext() {
        return this;
    }
}
