/*
 * Shows an order's number and total, lets the user pick one of two payment options, starts that
 * payment through PayOrderPresenter and swaps to a success panel once payment succeeds. The static
 * newIntent helpers put the order, orderType and noFinish into the Intent, and initBundle reads
 * them back into fields. Those fields then drive the layout in initUiAndListener and the presenter
 * calls in initNetData and onResume. The presenter reports back through dealRequestPayMethod and
 * payWXSuccess. The success panel's two buttons post PaySuccendBook on RxBus before leaving, which
 * ShopCarActivity listens for so it closes too.
 */
package cn.miteren.kou.dai.module.orderfrom.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.miteren.kou.dai.R;
import cn.miteren.kou.dai.base.BaseAbstractActivity;
import cn.miteren.kou.dai.base.BaseAbstractPresenter;
import cn.miteren.kou.dai.bean.ActionBean;
import cn.miteren.kou.dai.bean.OrderAffirmBean;
import cn.miteren.kou.dai.bean.PaySelectMethodData;
import cn.miteren.kou.dai.bean.RxBusBean;
import cn.miteren.kou.dai.module.myself.activity.MyDindanRecActivity;
import cn.miteren.kou.dai.module.orderfrom.contract.PayOrderContract;
import cn.miteren.kou.dai.module.orderfrom.presenter.PayOrderPresenter;
import cn.miteren.kou.dai.utils.RxBus;
import cn.miteren.kou.dai.utils.UIUtils;

public class PayOrderActivity extends BaseAbstractActivity implements PayOrderContract.View {

    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;

    @BindView(R.id.pay_order_num)
    TextView payOrderNum;
    @BindView(R.id.pay_order_money)
    TextView payOrderMoney;
    @BindView(R.id.pay_wei_click)
    TextView payWeiClick;
    @BindView(R.id.pay_bao_click)
    TextView payBaoClick;
    @BindView(R.id.pay_affirm_click)
    TextView payAffirmClick;
    @BindView(R.id.ll_pay)
    LinearLayout llPay;

    /**
     * Holds the order number and total from the "orderData" extra; it stays null if the Intent
     * lacks it, in which case getOrderNumber returns "".
     */
    OrderAffirmBean orderData;
    @BindView(R.id.pay_main_click)
    TextView payMainClick;
    @BindView(R.id.pay_book_click)
    TextView payBookClick;
    @BindView(R.id.ll_ok)
    LinearLayout paySuccessView;

    private PayOrderPresenter mPresenter;

    /**
     * 0 opens on the payment panel; any other value opens straight on the success panel.
     */
    int orderType = 0;
    //判断返回终止主界面页面
    private int noFinish = -1;
    @BindView(R.id.activity_pay_order_xue_bi)
    TextView xueBiTextView;
    @BindView(R.id.toolbar_back_arrow)
    ImageView toolbarBackArrow;
    @BindView(R.id.activity_pay_order_return_button)
    View returnButtonView;

    private String userMoney;
    /*
     * 支付方式
     * */
    private int payType = 4;

    /**
     * Fills only money and orderNumber, the two fields this screen reads.
     */
    public static OrderAffirmBean newIntentData(String orderNumber, double money) {
        OrderAffirmBean affirmBean = new OrderAffirmBean();
        affirmBean.money = money;
        affirmBean.orderNumber = orderNumber;
        return affirmBean;
    }

    /**
     * Passes noFinish as -1 and finishes the calling activity, so pressing back here does not
     * return to it.
     */
    public static void newIntent(Activity activity, OrderAffirmBean orderData, int orderType) {
        getStartActivity(activity, orderData, orderType, -1);
        activity.finish();
    }

    /**
     * Leaves the caller open and lets it choose noFinish.
     */
    public static void newIntent(Activity activity, OrderAffirmBean orderData, int orderType, int noFinish) {
        getStartActivity(activity, orderData, orderType, noFinish);
    }

    public static void getStartActivity(Activity activity, OrderAffirmBean orderData, int orderType, int noFinish) {
        // If the caller was started by ShopCarActivity with request code 100, this result makes
        // ShopCarActivity clear the list of its visible tab.
        activity.setResult(100);
        Intent cart = new Intent(activity, PayOrderActivity.class);
        cart.putExtra("orderData", orderData);
        cart.putExtra("orderType", orderType);
        cart.putExtra("noFinish", noFinish);
        activity.startActivity(cart);
    }

    @Override
    public BaseAbstractPresenter getPresenter() {
        return mPresenter;
    }

    @Override
    protected void initBundle() {
        Intent intent = getIntent();
        if (intent != null) {
            this.orderData = (OrderAffirmBean) intent.getSerializableExtra("orderData");
            this.orderType = intent.getIntExtra("orderType", 0);
            this.noFinish = intent.getIntExtra("noFinish", -1);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to the foreground, not only the first, so the payment status is
        // asked for again each time the user comes back to this screen.
        mPresenter.requestOrderPayStatus(orderData.orderNumber);
    }

    @Override
    public void initUiAndListener() {
        // The presenter exists only from here on; onResume, initNetData and the click handlers all
        // dereference mPresenter.
        mPresenter = new PayOrderPresenter(this);
        toolbarTitle.setText("支付");

        if (orderData != null) {
            payOrderNum.setText("订单编号：" + orderData.orderNumber);
            payOrderMoney.setText("订单总额：￥" + UIUtils.formatDecimal(orderData.money, 2));
        }

        if (orderType == 0) {
            llPay.setVisibility(View.VISIBLE);
            paySuccessView.setVisibility(View.GONE);
        } else {
            llPay.setVisibility(View.GONE);
            paySuccessView.setVisibility(View.VISIBLE);
        }

        // Preselects wei so the highlight agrees with the default payType of 4.
        payWeiClick.setSelected(true);
    }


    @Override
    protected void initNetData() {
        mPresenter.requestIsFreeOfCharge(orderData.orderNumber);
    }

    /**
     * The two option buttons are kept mutually exclusive and set payType. Example: tap bao, then
     * affirm, and useAliPay(orderNumber, 0) runs; tap wei, then affirm, and useWXPay(orderNumber,
     * 4) runs.
     */
    @OnClick({R.id.toolbar_back_arrow, R.id.pay_wei_click, R.id.pay_bao_click, R.id.pay_affirm_click, R.id.pay_main_click, R.id.pay_book_click})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.toolbar_back_arrow:
                finish();
                break;
            case R.id.pay_wei_click:
                payBaoClick.setSelected(false);
                payWeiClick.setSelected(true);
                payType = 4;
                break;
            case R.id.pay_bao_click:
                payBaoClick.setSelected(true);
                payWeiClick.setSelected(false);
                payType = 0;
                break;
            case R.id.pay_affirm_click:
                if (payType == 0) {
                    //支付宝支付
                    mPresenter.useAliPay(orderData.orderNumber, 0);
                } else {
                    mPresenter.useWXPay(orderData.orderNumber, payType);
                }
                break;
            case R.id.pay_main_click:
                // Posted before finishing so a subscribed ShopCarActivity finishes as well.
                RxBus.get().post(RxBusBean.PaySuccendBook);
                ActionBean actionBean = new ActionBean();
                actionBean.type = "99";
                actionBean.typeAction = "0";
                UIUtils.startActionPage(actionBean);
                finish();
                break;
            case R.id.pay_book_click:
                // Same event as the other success button, then opens MyDindanRecActivity instead.
                RxBus.get().post(RxBusBean.PaySuccendBook);
                openActivity(MyDindanRecActivity.class);
                finish();
                break;
        }
    }

    @Override
    public void dealRequestPayMethod(PaySelectMethodData data) {
        // The label is set before parsing, so it always shows the raw string. Parsing then only
        // decides visibility: "0" hides it, "12.5" shows it, and a string that is not a number
        // leaves visibility as it was.
        this.userMoney = data.userMoney;
        xueBiTextView.setText("学币余额:" + userMoney);
        try {
            double userM = Double.parseDouble(userMoney);
            xueBiTextView.setVisibility(userM > 0 ? View.VISIBLE : View.GONE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void payWXFail() {

    }

    @Override
    public void payWXSuccess() {
        // Mirrors the orderType != 0 layout; the return button is hidden only when the caller
        // passed a noFinish other than -1.
        paySuccessView.setVisibility(View.VISIBLE);
        llPay.setVisibility(View.GONE);
        if (noFinish != -1) {
            returnButtonView.setVisibility(View.GONE);
        }
    }

    @Override
    public String getOrderNumber() {
        return orderData != null ? orderData.orderNumber : "";
    }

    @Override
    public Activity getActivityContext() {
        return this;
    }

    @Override
    public int initContentView() {
        return R.layout.activity_pay;
    }
}
