/*
 * Shows the details of one order, picked by the "OrderNumber" intent extra, and lets the user pay
 * for it or cancel it. Two data objects are built with this activity as their contract callback:
 * MyOrderDetailsData is asked for the details on every resume, and MyOrderCancelData sends a
 * cancellation. getOrderListBean fills the text views, toggles rows by order status and by invoice
 * and shipping data, and rebuilds the product list shared with the adapter. cancelOrder responds
 * by loading the details again. Leaving by the back key or by the toolbar arrow posts the same
 * RxBus event before finishing.
 */
package cn.miteren.kou.dai.module.myself.activity;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.miteren.kou.dai.R;
import cn.miteren.kou.dai.base.BaseAbstractActivity;
import cn.miteren.kou.dai.base.BaseAbstractPresenter;
import cn.miteren.kou.dai.bean.MyOrderZikaoBean;
import cn.miteren.kou.dai.module.myself.ContractData.MyOrderCancelData;
import cn.miteren.kou.dai.module.myself.ContractData.MyOrderDetailsData;
import cn.miteren.kou.dai.module.myself.ContractInter.ClassCodeContract;
import cn.miteren.kou.dai.module.myself.adapter.MyDindanOrderAdapter;
import cn.miteren.kou.dai.module.myself.myselfUtils.FullyLinearLayoutManager;
import cn.miteren.kou.dai.module.orderfrom.activity.PayOrderActivity;
import cn.miteren.kou.dai.utils.ConstantUtils;
import cn.miteren.kou.dai.utils.RxBus;
import cn.miteren.kou.dai.utils.UIUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

public class MyDindanDetailsRcyActivity extends BaseAbstractActivity implements ClassCodeContract.GetOrderDetails, ClassCodeContract.GetOrderCancel {

    @BindView(R.id.itemlv_zikao_details)
    RecyclerView itemlvZikaoDetails;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.an_details_zhuangtai)
    TextView an_details_zhuangtai;                        //按钮状态
    @BindView(R.id.tv_details_zhuangtai)
    TextView tv_details_zhuangtai;                        //状态
    @BindView(R.id.order_heat)
    LinearLayout orderHeat;
    @BindView(R.id.tv_details_shopnum)
    TextView tv_details_shopnum;                              //商品数量
    @BindView(R.id.tv_details_shopPrice)
    TextView tv_details_shopPrice;                            //商品金额
    @BindView(R.id.tv_details_freight)
    TextView tvDetailsFreight;                            //运费
    @BindView(R.id.tv_details_express_number)
    TextView tvDetailsExpressNumber;                      //快递号

    //总计
    @BindView(R.id.tv_details_Price)
    TextView tv_details_Price;                                //总价

    @BindView(R.id.tv_details_invoice)
    TextView tvDetailsInvoice;                            //发票  - 已开发票/未开发票
    @BindView(R.id.tv_details_rise)
    TextView tvDetailsRise;                               //抬头
    @BindView(R.id.tv_details_tax)
    TextView tvDetailsTax;                                //税务登记号
    //未支付时有的
    @BindView(R.id.tvgo_details_fukuan)
    TextView tvgo_details_fukuan;                             //付款
    @BindView(R.id.tvgo_details_delect)
    TextView tvgo_details_delect;                            //取消

    //收货信息
    @BindView(R.id.tv_details_oddReceiving)
    TextView tv_details_oddReceiving;                                      //收货地址
    @BindView(R.id.tv_details_consignee)
    TextView tv_details_consignee;                                        //收货人
    @BindView(R.id.tv_details_telephone)
    TextView tv_details_telephone;                                        //手机号
    @BindView(R.id.details_shouhuo_info)
    LinearLayout details_shouhuo_info;
    //订单信息
    @BindView(R.id.tv_details_Ordernumber)
    TextView tv_details_Ordernumber;                                      //订单编号
    @BindView(R.id.tv_details_create_time)
    TextView tv_details_create_time;                                      //创建时间
    @BindView(R.id.tv_details_Completiontime)
    TextView tv_details_Completiontime;                                   //交易完成时间
    @BindView(R.id.tv_details_zhifufangshi)
    TextView tv_details_zhifufangshi;                                    //支付方式
    @BindView(R.id.ll_details_freight)
    LinearLayout llDetailsFreight;

    private MyDindanOrderAdapter adapter;                                 //列表适配器
    private MyOrderDetailsData orderListData;                             //获取订单详情的数据
    private MyOrderCancelData orderCancel;                               //取消订单数据
    private String OrderNumber;
    /**
     * Order total, goods money plus express price, from the latest details load. It is passed to
     * PayOrderActivity and stays 0.0 until the first load arrives.
     */
    public double myOrderOrderManey;
    /**
     * Last key written into map. It is reset to -1 before each rebuild, so the pre-increment in
     * the fill loop makes the first key 0.
     */
    int mapPostIon = -1;
    /**
     * Static, so every instance of this activity shares one set of these three collections. Each
     * details load clears and refills all three together, which keeps key i of map aligned with
     * index i of listType and listOrderNumber.
     */
    static TreeMap<Integer, Object> map = new TreeMap<>();
    public static List<Integer> listType = new ArrayList<>();
    public static List<String> listOrderNumber = new ArrayList<>();

    @Override
    public int initContentView() {
        return R.layout.activity_zikao_rcydetails;
    }

    @Override
    public BaseAbstractPresenter getPresenter() {
        // No presenter: loading goes through orderListData and orderCancel, which are created in
        // initUiAndListener.
        return null;
    }

    @Override
    public void initUiAndListener() {
        adapter = new MyDindanOrderAdapter(this, 1, 2);
        itemlvZikaoDetails.setLayoutManager(new FullyLinearLayoutManager(UIUtils.getContext()));
        itemlvZikaoDetails.setAdapter(adapter);
        toolbarTitle.setText("我的订单");
        // OrderNumber stays null when the extra is absent, and that null is what the details and
        // cancel requests then receive.
        if (getIntent() != null) {
            this.OrderNumber = getIntent().getStringExtra("OrderNumber");
        }
        // orderListData must exist before onResume uses it to request the details.
        orderListData = new MyOrderDetailsData(this);
        orderCancel = new MyOrderCancelData(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads on every resume, not only the first one, so the screen reflects changes made
        // elsewhere, for example after returning from PayOrderActivity.
        orderListData.orderList(this.OrderNumber);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The hardware back key is consumed and does the same as the toolbar arrow: both post
        // ORDERPUTONG followed by "3" on RxBus and then finish.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            RxBus.get().post(ConstantUtils.ORDERPUTONG + "3");
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @OnClick({R.id.an_details_zhuangtai, R.id.tvgo_details_fukuan, R.id.toolbar_back_arrow, R.id.tvgo_details_delect})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // The status button and the pay button both open payment with this order's number and
            // myOrderOrderManey. The amount sent is therefore whatever the latest details load
            // computed.
            case R.id.an_details_zhuangtai:
            case R.id.tvgo_details_fukuan:
                PayOrderActivity.newIntent(this, PayOrderActivity.newIntentData(this.OrderNumber, myOrderOrderManey), 0, 0);
                break;
            case R.id.toolbar_back_arrow:
                RxBus.get().post(ConstantUtils.ORDERPUTONG + "3");
                finish();
                break;
            case R.id.tvgo_details_delect:
                // This only sends the cancel request; the screen is refreshed when cancelOrder is
                // called back.
                orderCancel.orderList(this.OrderNumber);             //点了取消订单之后  ，订单列表 要刷新一下重新提出数据
                break;
        }
    }

    @Override
    public void getOrderListBean(MyOrderZikaoBean orderListInfo) {
        // Example: money 50.0 and sysExpressPrice 8.0 give 58.0, the same sum that
        // tv_details_Price shows below.
        myOrderOrderManey = orderListInfo.order.money + orderListInfo.order.sysExpressPrice;
        // Every status-dependent view is hidden first, so each status turns on only its own views
        // and nothing lingers from an earlier load that had another status.
        an_details_zhuangtai.setVisibility(View.GONE);
        tvgo_details_fukuan.setVisibility(View.GONE);
        tvgo_details_delect.setVisibility(View.GONE);
        tv_details_zhifufangshi.setVisibility(View.GONE);

        // Status 0 (awaiting payment) shows the pay, cancel and status buttons. Status 1 (paid)
        // shows the payment method. Status 2 (cancelled) changes only the text. Any other value
        // leaves all four views hidden and the status text as it was.
        if (orderListInfo.status == 0) {
            tv_details_zhuangtai.setText("订单状态：待付款");
            tvgo_details_fukuan.setVisibility(View.VISIBLE);
            tvgo_details_delect.setVisibility(View.VISIBLE);
            an_details_zhuangtai.setVisibility(View.VISIBLE);
        } else if (orderListInfo.status == 1) {
            tv_details_zhifufangshi.setVisibility(View.VISIBLE);
            tv_details_zhuangtai.setText("订单状态：已付款");
        } else if (orderListInfo.status == 2) {
            tv_details_zhuangtai.setText("订单状态：已取消");
        }
        if (orderListInfo.products != null && orderListInfo.products.size() > 0) {
            // Sums productsCount over all lines: counts 2 and 3 give "5个", and a null or empty
            // list gives "0个".
            int v = 0;
            for (int i = 0; i < orderListInfo.products.size(); i++) {
                v += orderListInfo.products.get(i).productsCount;
            }
            tv_details_shopnum.setText(v + "个");
        } else {
            tv_details_shopnum.setText("0个");
        }

        // Rows appear only when they have data: the tax id when taxid is non-empty, the invoice
        // and title when receiptDemand is non-zero, freight when sysExpressPrice is above 0, and
        // the express number when sysExpressNumber is non-empty.
        tvDetailsTax.setVisibility(TextUtils.isEmpty(orderListInfo.order.taxid) ? View.GONE : View.VISIBLE);
        tvDetailsInvoice.setVisibility(orderListInfo.order.receiptDemand == 0 ? View.GONE : View.VISIBLE);
        tvDetailsRise.setVisibility(orderListInfo.order.receiptDemand == 0 ? View.GONE : View.VISIBLE);
        llDetailsFreight.setVisibility(orderListInfo.order.sysExpressPrice <= 0 ? View.GONE : View.VISIBLE);
        tvDetailsExpressNumber.setVisibility(TextUtils.isEmpty(orderListInfo.order.sysExpressNumber) ? View.GONE : View.VISIBLE);


        tvDetailsFreight.setText("¥" + UIUtils.formatDecimal(orderListInfo.order.sysExpressPrice, 2));
        tvDetailsExpressNumber.setText("快递单号：" + orderListInfo.order.sysExpressNumber);
        // An empty invoice explanation, title or tax id falls back to fixed placeholder text
        // instead of showing an empty value.
        tvDetailsInvoice.setText("发   票：" + (!TextUtils.isEmpty(orderListInfo.order.receiptDemandExplain) ?
                orderListInfo.order.receiptDemandExplain : "未开发票"));
        tvDetailsRise.setText("抬    头：" + (!TextUtils.isEmpty(orderListInfo.order.receiptTitle) ?
                orderListInfo.order.receiptTitle : "无"));
        tvDetailsTax.setText("税务登记号：" + (!TextUtils.isEmpty(orderListInfo.order.taxid) ?
                orderListInfo.order.taxid : "无"));

        tv_details_shopPrice.setText("¥" + UIUtils.formatDecimal(orderListInfo.order.money, 2));
        // The same sum as myOrderOrderManey, formatted to two decimals.
        tv_details_Price.setText("¥" + UIUtils.formatDecimal(orderListInfo.order.money + orderListInfo.order.sysExpressPrice, 2));

        tv_details_oddReceiving.setText("收货地址：" + orderListInfo.order.address);
        tv_details_consignee.setText("收 货 人：" + orderListInfo.order.consignee);
        tv_details_telephone.setText("电    话：" + orderListInfo.order.mobile);
        tv_details_Ordernumber.setText("订单编号：" + orderListInfo.order.orderNumber);
        tv_details_create_time.setText("创建时间：" + orderListInfo.order.createTime);
        tv_details_Completiontime.setText("交易完成时间：" + orderListInfo.order.completeTime);
        tv_details_zhifufangshi.setText("支付方式：" + orderListInfo.order.payTypeName);


        // The completion time row shows only for a time that is non-null and not blank after
        // trimming, so a value of "  " hides it.
        if (!(orderListInfo.order.completeTime == null) && !TextUtils.isEmpty(orderListInfo.order.completeTime.trim())) {
            tv_details_Completiontime.setVisibility(View.VISIBLE);
        } else {
            tv_details_Completiontime.setVisibility(View.GONE);
        }

        // The whole receiving block follows the order's isShowAddress flag.
        if (orderListInfo.order.isShowAddress) {
            details_shouhuo_info.setVisibility(View.VISIBLE);
        } else {
            details_shouhuo_info.setVisibility(View.GONE);
        }

        // Resetting and clearing before refilling stops repeated loads, one per resume, from
        // appending duplicates. With three products this yields keys 0, 1 and 2 in map, listType
        // [2, 2, 2] and three copies of the order number.
        mapPostIon = -1;
        map.clear();
        listOrderNumber.clear();//集合先清空
        listType.clear();//集合先清空
        if (orderListInfo.products != null && orderListInfo.products.size() > 0) {
            for (int i = 0; i < orderListInfo.products.size(); i++) {
                map.put(++mapPostIon, orderListInfo.products.get(i));
                listType.add(2);
                listOrderNumber.add(orderListInfo.order.orderNumber);
            }
        }
        // The adapter receives the shared collections themselves and then redraws. With no
        // products it gets them empty.
        adapter.setDate(map, listType, 1, listOrderNumber);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void cancelOrder() {
        // After a cancellation the details are fetched again, so the view switches to whatever
        // status the reload returns.
        orderListData.orderList(this.OrderNumber);
    }
}
