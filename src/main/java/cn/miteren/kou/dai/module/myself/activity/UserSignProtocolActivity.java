/*
 * Form for signing a protocol. navToUserSignProtocolActivity starts it with a protocol id, which
 * initBundle reads back. initUiAndListener creates the presenter and requests the saved signing
 * details, and getProtocolSign fills the name and identity fields with them. Confirm sends the id
 * and the current field text to the presenter. On signSuccess the screen returns to
 * ProtocolActivity, clearing the activities stacked above it.
 */
package cn.miteren.kou.dai.module.myself.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.miteren.kou.dai.R;
import cn.miteren.kou.dai.base.BaseAbstractActivity;
import cn.miteren.kou.dai.base.BaseAbstractPresenter;
import cn.miteren.kou.dai.bean.UserSignBean;
import cn.miteren.kou.dai.module.myself.inter.IProtocol;
import cn.miteren.kou.dai.module.myself.presenter.ProtocolSignPresenter;

public class UserSignProtocolActivity extends BaseAbstractActivity implements IProtocol.mSignView {

    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar_back_arrow)
    ImageView toolbarBackArrow;
    @BindView(R.id.sign_protocol_username)
    EditText signProtocolUsername;
    @BindView(R.id.sign_protocol_identif)
    EditText signProtocolIdentif;
    @BindView(R.id.sign_protocol_confirm)
    TextView signProtocolConfirm;
    private ProtocolSignPresenter protocolSignPresenter;
    private String id;

    /**
     * The "id" extra key must match the one read in initBundle.
     */
    public static void navToUserSignProtocolActivity(Context context, String id) {
        Intent intent = new Intent(context, UserSignProtocolActivity.class);
        intent.putExtra("id", id);
        context.startActivity(intent);
    }

    @Override
    protected void initBundle() {
        // getStringExtra returns null when the extra is missing, and that null is passed on to
        // signProtocol unchanged.
        id = getIntent().getStringExtra("id");
    }

    @Override
    public int initContentView() {
        return R.layout.activity_user_sign_protocol;
    }

    @Override
    public BaseAbstractPresenter getPresenter() {
        // This is null until initUiAndListener creates the presenter.
        return protocolSignPresenter;
    }

    @Override
    public void initUiAndListener() {
        // The presenter must exist before the prefill request on the next lines and before any
        // click.
        protocolSignPresenter = new ProtocolSignPresenter(this);
        toolbarTitle.setText("签署协议");
        protocolSignPresenter.getProtocolSign();
    }

    @OnClick({R.id.toolbar_back_arrow, R.id.sign_protocol_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.toolbar_back_arrow:
                finish();
                break;
            case R.id.sign_protocol_confirm:
                // The fields are read when the button is tapped, with no empty check here.
                // Arguments go as id, then identity, then name.
                protocolSignPresenter.signProtocol(id, signProtocolIdentif.getText().toString(), signProtocolUsername.getText().toString());
                break;
        }
    }

    @Override
    public void signSuccess() {
        // With CLEAR_TOP, if ProtocolActivity is already in the task, the activities above it,
        // this one included, are finished and it comes to the front.
        startActivity(new Intent(this, ProtocolActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP));
    }

    @Override
    public void getProtocolSign(UserSignBean userSignBean) {
        // The user sign value fills the identity field, and the real name fills the username
        // field.
        signProtocolIdentif.setText(userSignBean.getUserSign());
        signProtocolUsername.setText(userSignBean.getRealName());
    }
}
