/*
 * Hosts the order list screen. It sets the title, places a MyOrderFrament in the dindan_vgmain
 * container, and passes the order type from a new intent to a listener held in a static field. The
 * listener is set through setOrderTypeListener and cleared in onDestroy, so notifications reach it
 * only while it is registered.
 */
package cn.miteren.kou.dai.module.myself.activity;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.miteren.kou.dai.R;
import cn.miteren.kou.dai.base.BaseAbstractActivity;
import cn.miteren.kou.dai.base.BaseAbstractPresenter;
import cn.miteren.kou.dai.module.myself.ContractInter.OrderInterface;
import cn.miteren.kou.dai.module.myself.fragment.MyOrderFrament;
import cn.miteren.kou.dai.utils.LogUtils;

/**
 * 我的订单  ----  只对fragment产生容器
 */

public class MyDindanRecActivity extends BaseAbstractActivity {

    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.dindan_vgmain)
    FrameLayout dindanVgmain;

    public Fragment myOrder;                  //我的订单
    int type;
    /**
     * Static so that a fragment can register itself through setOrderTypeListener. It is cleared in
     * onDestroy.
     */
    static OrderInterface orderTypeListener;            //订单类型接口

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (intent != null) {
            // Storing the new intent first makes getType read the type from it, not from the
            // intent that started the activity.
            setIntent(intent);
            getType();
        }
    }

    @Override
    public int initContentView() {
        return R.layout.activity_dindan_main;
    }

    @Override
    public BaseAbstractPresenter getPresenter() {
        return null;
    }

    @Override
    public void initUiAndListener() {
        toolbarTitle.setText("我的订单");
        myOrder = new MyOrderFrament();
        // The fragment is added and then shown in two separate, individually committed
        // transactions.
        getSupportFragmentManager().beginTransaction().add(R.id.dindan_vgmain, myOrder).commit();
        getSupportFragmentManager().beginTransaction().show(myOrder).commit();
    }

    public int getType() {
        // Defaults to 1 when the intent has no "type" extra. The value is also forwarded to the
        // registered listener, if there is one.
        type = getIntent().getIntExtra("type", 1);
        LogUtils.i("主界面得到的type：" + type);
        if (orderTypeListener != null) {
            orderTypeListener.orderListTyoe(type);
        }
        return type;
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    public static void setOrderTypeListener(OrderInterface listener) {
        orderTypeListener = listener;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        orderTypeListener = null;       //释放对象
    }

    @OnClick(R.id.toolbar_back_arrow)
    public void onViewClicked() {
        finish();
    }
}
