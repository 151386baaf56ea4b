/*
 * Shows an order confirmation screen, either for one book (when a bookId extra is passed) or for
 * an order of a given type, then collects address, invoice, coupon and express choices and submits
 * the order. The intent extras are read in initBundle, and initUiAndListener creates the views'
 * helpers and the shared OrderAffirmRequestBean. initNetData then asks the presenter for order
 * data, which comes back through getOrderAffirmY. The adapter and the zone popup write user input
 * into submitOrderBean. Changes to price, coupon or express fee rerun dealTotalPriceShow to redraw
 * the payable total. checkIsCanCreateOrder validates the bean before the presenter builds the
 * order, and getOrderResult passes the result on to PayOrderActivity.
 */
package cn.miteren.kou.dai.module.orderfrom.activity;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.miteren.kou.dai.R;
import cn.miteren.kou.dai.base.BaseAbstractActivity;
import cn.miteren.kou.dai.base.BaseAbstractPresenter;
import cn.miteren.kou.dai.bean.OrderAffirmBean;
import cn.miteren.kou.dai.bean.OrderAffirmRequestBean;
import cn.miteren.kou.dai.bean.OrderAffirmYesBean;
import cn.miteren.kou.dai.module.H5WebViewActivity;
import cn.miteren.kou.dai.module.orderfrom.adapter.OrderAffirmYesAdapter;
import cn.miteren.kou.dai.module.orderfrom.contract.OnSelectZoneClickListener;
import cn.miteren.kou.dai.module.orderfrom.contract.OrderAffirmYesContract;
import cn.miteren.kou.dai.module.orderfrom.presenter.OrderAffirmYesPresenter;
import cn.miteren.kou.dai.pop_window.SelectZonePopupWindow;
import cn.miteren.kou.dai.utils.UIUtils;

public class OrderAffirmYesActivity extends BaseAbstractActivity implements OrderAffirmYesContract {


    /**
     * When non-empty, selects the single-book path in initNetData and checkIsCanCreateOrder, makes
     * isBookBuy true, and is sent with every express price request.
     */
    public String bookId;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar_back_arrow)
    ImageView toolbarBackArrow;
    @BindView(R.id.affirm_recycler)
    RecyclerView affirmRecycler;
    @BindView(R.id.toolbar_root_view)
    View toolbarRootViewFl;
    /**
     * Taken from model.deal.id; stays null when the response carries no deal.
     */
    private String lookProtocolId;
    @BindView(R.id.pay_select_goods)
    TextView paySelectGoods;
    @BindView(R.id.shop_car_num)
    TextView shopCarMoney;
    @BindView(R.id.pay_place_order)
    TextView payPlaceOrder;
    @BindView(R.id.no_data_text_view)
    TextView noDataTextView;
    @BindView(R.id.activity_affirm_protocol_is_agree)
    CheckBox isAgreeProtocolView;
    @BindView(R.id.activity_affirm_protocol_title)
    TextView protocolTitleView;
    @BindView(R.id.invoice_protocol_ll)
    View protocolRootView;
    /**
     * The same instance is handed to the adapter's constructor, so the adapter's edits and this
     * activity's setters land in the one object that gets submitted.
     */
    public OrderAffirmRequestBean submitOrderBean ;
    /**
     * Copied from the server response and ORed with the bean's own flag, so an address the server
     * requires stays required whatever the adapter reports.
     */
    boolean needAddress;
    OrderAffirmYesAdapter adapter;
    /**
     * 新的展示弹窗
     */
    SelectZonePopupWindow popupWindow;
    OrderAffirmYesPresenter mPresenter;
    /**
     * 0课程类  1书籍类
     */
    int type = -1;
    /**
     * Sum of count × currentPrice over the order lines, before any coupon or express fee.
     */
    private double price = 0;
    /**
     * -1 means no coupon, 0 means mYhqMoney is an amount to subtract, and any other value means
     * mYhqMoney is a price multiplier.
     */
    private int mYhqType = -1;
    private double mYhqMoney = -1;
    /**
     * expressPrice is the fee currently added to the total; defaultExpressPrice comes from the
     * server and is used when no per-area price is requested.
     */
    private double expressPrice, defaultExpressPrice;


    /**
     * Uses request code 100 so the caller can receive this screen's result; no bookId is set.
     */
    public static void setIntent(Activity mActivity, int mType) {
        Intent intent = new Intent(UIUtils.getContext(), OrderAffirmYesActivity.class);
        intent.putExtra("type", mType);
        mActivity.startActivityForResult(intent, 100);
    }

    /**
     * Passes no type, so type stays -1 until initNetData sets it to 1.
     */
    public static void setIntent(Activity mActivity, String bookId) {
        Intent intent = new Intent(UIUtils.getContext(), OrderAffirmYesActivity.class);
        intent.putExtra("bookId", bookId);
        mActivity.startActivityForResult(intent, 100);
    }

    @Override
    public BaseAbstractPresenter getPresenter() {
        return mPresenter;
    }

    @Override
    protected void initBundle() {
        // With no intent, type stays -1 and bookId stays null.
        Intent intent = getIntent();
        if (intent != null) {
            type = intent.getIntExtra("type", -1);
            bookId = intent.getStringExtra("bookId");
        }
    }

    @Override
    public void initUiAndListener() {
        // The bean must exist before the adapter is built, because the adapter receives it.
        // getPresenter returns null until this method has run.
        submitOrderBean = new OrderAffirmRequestBean();
        popupWindow = new SelectZonePopupWindow(this);
        mPresenter = new OrderAffirmYesPresenter(this);
        adapter = new OrderAffirmYesAdapter(submitOrderBean);
        toolbarTitle.setText("确认订单");
        payPlaceOrder.setText("确认订单");
        affirmRecycler.setLayoutManager(new LinearLayoutManager(this));
        affirmRecycler.setAdapter(adapter);
        paySelectGoods.setVisibility(View.GONE);
        shopCarMoney.setText("");
        isAgreeProtocolView.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // The place-order button follows the agreement checkbox; its state before the
                // first toggle comes from the layout.
                payPlaceOrder.setEnabled(isChecked);
            }
        });

        adapter.setOnClick(new OrderAffirmYesAdapter.OnClickAffirm() {
            @Override
            public void setAddress(final TextView selectZoneTv) {
                // Each opening registers a new listener that replaces the old one and captures the
                // text view that was tapped.
                popupWindow.showPopupwindow(toolbarRootViewFl);
                popupWindow.setOnSelectTextClick(new OnSelectZoneClickListener() {
                    @Override
                    public void onClick(String firstId, String secondId, String name) {
                        selectZoneTv.setText(name);
                        // Prefers the second-level id: firstId "A" with an empty secondId stores
                        // "A".
                        submitOrderBean.setSysAreaId(!TextUtils.isEmpty(secondId) ? secondId : firstId);
                        // Book orders ask the server for the fee in the chosen area; other orders
                        // fall back to the default fee.
                        if (isBookBuy()) {
                            requestExpressPrice();
                            adapter.needShowExpressView();
                        } else {
                            expressPrice = defaultExpressPrice;
                            dealTotalPriceShow();
                        }
                    }
                });
            }

            @Override
            public void setAreaInfo(String province, String city, String district) {

            }

            @Override
            public void setYh(String yhTitle, double yhMoney, int yhType) {
                submitOrderBean.setYhNumber(yhTitle);
                mYhqType = yhType;
                mYhqMoney = yhMoney;
                dealTotalPriceShow();
                adapter.notifyDataSetChanged();
            }

            @Override
            public void lookProtocol(String title, String id) {
                mPresenter.lookProtocol(id, null);
            }

            @Override
            public void selectExpress(String id) {
                // Kept so that a later area change asks for the price of the same express choice.
                currentExpressId = id;
                requestExpressPrice();
            }

            @Override
            public void needAddress(boolean need) {
                submitOrderBean.setNeedAddress(need);
                // Example: the server says needAddress true and the adapter passes false, so the
                // address block is still shown.
                if (needAddress || need) {
                    adapter.setNeedAddress(true, isBookBuy(), defaultExpressPrice);
                    if (!isBookBuy()) {
                        expressPrice = defaultExpressPrice;
                        dealTotalPriceShow();
                    }
                } else {
                    adapter.setNeedAddress(false, isBookBuy(), defaultExpressPrice);
                    // When no address is needed, no shipping fee is added.
                    expressPrice = 0;
                    dealTotalPriceShow();
                }
            }
        });
    }

    private String currentExpressId;

    public void requestExpressPrice() {
        // The answer arrives asynchronously through dealExpressPriceShow.
        mPresenter.requestExpressPrice(bookId, submitOrderBean.getSysAreaId(), currentExpressId);
    }

    private void dealTotalPriceShow() {
        // Example: price 100 with coupon type 0 and money 20 gives 80; with any other type and
        // money 0.8 it also gives 80. An express fee of 10 then makes 90.
        double priceYh = price;
        if (mYhqType != -1) {
            if (mYhqType == 0) {//金额
                priceYh = price - mYhqMoney;
            } else {//折扣
                priceYh = price * mYhqMoney;
            }
        }
        priceYh += expressPrice;
        // A total of zero or less shows 0: price 100 with an amount coupon of 120 and no fee gives
        // -20, which is shown as 0.
        shopCarMoney.setText(Html.fromHtml("应付金额：<font color=#fe5400>￥" + (priceYh > 0 ? UIUtils.formatDecimal(priceYh, 2) : 0) + "</font>"));
    }

    public boolean isBookBuy() {
        // True when the server requires an address, a single book is bought, or type is 1.
        return needAddress || !TextUtils.isEmpty(bookId) || type == 1;
    }

    @Override
    protected void initNetData() {
        if (!TextUtils.isEmpty(bookId)) {
            mPresenter.requestBookDetailsOrder(bookId);
            // Set after the request is sent, so later isBookBuy and getOrderBuild calls see the
            // book type.
            type = 1;
        } else {
            mPresenter.getOrderOk(type);
        }
    }

    @OnClick({R.id.toolbar_back_arrow, R.id.pay_place_order, R.id.activity_affirm_protocol_is_agree,
            R.id.activity_affirm_protocol_title})
    public void onViewClicked(View view) {
        // The checkbox id is bound here but reaches the default branch; enabling the button is
        // handled by the checked-change listener.
        switch (view.getId()) {
            case R.id.toolbar_back_arrow:
                finish();
                break;
            case R.id.pay_place_order:
                checkIsCanCreateOrder();
                break;
            case R.id.activity_affirm_protocol_title:
                mPresenter.lookProtocol(null, lookProtocolId);
                break;
            default:
                break;
        }
    }
    private void checkIsCanCreateOrder(){
        //开始检查
        adapter.resetData();
        // When an invoice is requested (value 1), a title is required, and invoice type 1 also
        // needs a tax id.
        if (submitOrderBean.getNameIsReceiptDemand() == 1) {
            if (TextUtils.isEmpty(submitOrderBean.getNameReceiptTitle())) {
                showToast("请输入发票抬头~");
                return;
            }

            if (submitOrderBean.getNameReceiptType() == 1) {
                if (TextUtils.isEmpty(submitOrderBean.getNameTAXID())) {
                    showToast("请输入税务登记号~");
                    return;
                }
            }
        }

        // Merges the server requirement into the bean before it is checked and submitted.
        submitOrderBean.setNeedAddress(needAddress || submitOrderBean.isNeedAddress());

        // Checks run in order; the first failure shows a toast and nothing is submitted.
        if (submitOrderBean.isNeedAddress()) {
            if (TextUtils.isEmpty(submitOrderBean.getSysAreaId())) {
                showToast("请选择地区哦~~");
                return;
            }

            if (TextUtils.isEmpty(submitOrderBean.getZoneAddress())) {
                showToast("请输入详细地址哦~~");
                return;
            }

            if (TextUtils.isEmpty(submitOrderBean.getConsignee())) {
                showToast("请输入收件人信息哦~~");
                return;
            }

            if (TextUtils.isEmpty(submitOrderBean.getMobile())) {
                showToast("请输入电话哦~~");
                return;
            }

            if (!UIUtils.isMobile(submitOrderBean.getMobile())) {
                showToast("请输入正确的联系电话~~");
                return;
            }
        }
        //如果有id那么就请求单独下订单的数据.
        if (!TextUtils.isEmpty(bookId)) {
            mPresenter.createSingleBookOrder(bookId, submitOrderBean);
        } else {
            mPresenter.getOrderBuild(type, submitOrderBean);
        }
    }
    @Override
    public void getOrderAffirmY(OrderAffirmYesBean model) {
        // A null model is treated as failure: the list and total are hidden and the no-data view
        // is shown.
        if (model != null) {
            defaultExpressPrice = model.defaultExpressPrice;
            noDataTextView.setVisibility(View.GONE);
            affirmRecycler.setVisibility(View.VISIBLE);
            needAddress = model.needAddress;
            shopCarMoney.setVisibility(View.VISIBLE);
            // When the response has no areas, the popup keeps whatever list it already had.
            if (model.areaList != null && model.areaList.size() > 0) {
                popupWindow.setDataList(model.areaList);
            }

            price = 0;
            for (int i = 0; i < model.opList.size(); i++) {
                price += model.opList.get(i).count * model.opList.get(i).currentPrice;
            }
            // The total is shown with the express fee currently stored, which is still 0 until a
            // fee is set.
            dealTotalPriceShow();
            adapter.setData(type, model, price);
            adapter.notifyDataSetChanged();
            // The protocol row is shown only when the response includes a deal.
            if (model.deal != null) {
                protocolRootView.setVisibility(View.VISIBLE);
                protocolTitleView.setText("《" + model.deal.dealTitle + "》");
                lookProtocolId = model.deal.id;
            }
        } else {
            shopCarMoney.setVisibility(View.GONE);
            noDataTextView.setVisibility(View.VISIBLE);
            affirmRecycler.setVisibility(View.GONE);
            showToast("请检查网络");
        }
    }

    @Override
    public void getOrderResult(OrderAffirmBean bean) {
        PayOrderActivity.newIntent(this, bean, 0);
    }

    @Override
    public void dealLookProtocol(String title, String html) {
        Intent intent = new Intent(UIUtils.getContext(), H5WebViewActivity.class);
        // A fixed title is used, and the title parameter is not passed on.
        intent.putExtra("title", "产品协议");
        intent.putExtra("content", html);
        startActivity(intent);
    }

    @Override
    public void dealExpressPriceShow(Object expressPrice) {
        // The adapter gets the raw value. The cast succeeds only for a boxed Double; any other
        // value raises an exception that is caught here, leaving the previous fee and total in
        // place.
        adapter.setExpressPriceShow(expressPrice);
        try {
            this.expressPrice = (double) expressPrice;
            dealTotalPriceShow();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public int initContentView() {
        return R.layout.activity_order_affirm_yes;
    }
}
