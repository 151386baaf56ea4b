/*
 * Shows one filtered list of the user's orders in a RecyclerView and lets an order be cancelled
 * from its row. The filter is a PuTong value passed through newInstance. getData turns it into a
 * status code for MyOrderListData, and the result comes back in getOrderListBean, which either
 * replaces all adapter data or updates one row at the static position. Loads run only while the
 * page is visible: when it becomes visible, on an RxBus event under ORDERPUTONG+"3", after a
 * cancel, or on resume when position is non-zero.
 */
package cn.miteren.kou.dai.module.myself.fragment;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;

import cn.miteren.kou.dai.R;
import cn.miteren.kou.dai.base.BaseAbstractFragment;
import cn.miteren.kou.dai.base.BaseAbstractPresenter;
import cn.miteren.kou.dai.bean.MyOrderZikaoBean;
import cn.miteren.kou.dai.module.myself.ContractData.MyOrderCancelData;
import cn.miteren.kou.dai.module.myself.ContractData.MyOrderListData;
import cn.miteren.kou.dai.module.myself.ContractInter.ClassCodeContract;
import cn.miteren.kou.dai.module.myself.adapter.MyDindanOrderAdapter;
import cn.miteren.kou.dai.utils.ConstantUtils;
import cn.miteren.kou.dai.utils.LogUtils;
import cn.miteren.kou.dai.utils.RxBus;
import cn.miteren.kou.dai.utils.SharedPreferencesUtil;
import cn.miteren.kou.dai.utils.UIUtils;
import cn.miteren.kou.dai.utils.WrapContentRcyLinearLayoutManager;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class MyOrderListFramnet extends BaseAbstractFragment implements ClassCodeContract.GetOrderList,ClassCodeContract.GetOrderCancel{

    /**
     * Static, so every instance of this fragment shares it. A non-zero value makes onResume ask
     * for a one-row refresh, and getOrderListBean uses it as the adapter index and then resets it
     * to 0.
     */
    static int position;
    @BindView(R.id.zikaoall_null_show)
    RelativeLayout zikaoallNullShow;
    @BindView(R.id.lv_zikaoall)
    RecyclerView lvZikaoall;
    List<MyOrderZikaoBean> bean;
    private MyDindanOrderAdapter adpater;
    private MyOrderListData orderListData;
    private MyOrderCancelData cancelData;
    /**
     * Held so onDestroy can unregister this same subscription from RxBus.
     */
    Observable observable3;
    /**
     * Mirrors the last setUserVisibleHint value; initNetData and getData do nothing while it is
     * false.
     */
    boolean isVisibleToUser;
    public PuTong signEnum;
    /**
     * When true, getOrderListBean replaces the whole adapter list. onResume sets it false for a
     * single-row update, and it returns to true once that update is applied.
     */
    public boolean isAdapterNotify = true;

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        this.isVisibleToUser = isVisibleToUser;
        LogUtils.i("普通。。。。。。。。。。setUserVisibleHint"+isVisibleToUser);
        // The hint can arrive before the views are bound, while lvZikaoall is still null, so
        // loading waits until the views exist.
        if (isVisibleToUser && lvZikaoall != null){
            initNetData();
        }
    }

    //position 非 0 时局部刷新对应条目
    @Override
    public void onResume() {
        super.onResume();
        if (position!=0){
            LogUtils.i("局部请求数据。。。。。。。。。。");
            // Clearing the flag before the request routes the coming result to the single-row
            // branch of getOrderListBean.
            isAdapterNotify=false;
            getData();
        }
    }

    /**
     * Stores the filter under "arguments", where getBundle reads it back.
     */
    public static MyOrderListFramnet newInstance(PuTong signEnum) {
        Bundle bundle = new Bundle();
        MyOrderListFramnet f = new MyOrderListFramnet();
        bundle.putSerializable("arguments", signEnum);
        f.setArguments(bundle);
        return f;
    }
    @Override
    protected void getBundle(Bundle bundle) {
        if (bundle!=null){
            signEnum= (PuTong) bundle.get("arguments");
        }else {
            // Without arguments the fragment falls back to the unfiltered 全部 list.
            signEnum=PuTong.全部;
        }
    }
    @Override
    protected int initContentView() {
        return R.layout.activity_zikaoreyall;
    }
    @Override
    protected void initUiAndListener(View view) {
        adpater = new MyDindanOrderAdapter(getActivity(), 1, 1);
        lvZikaoall.setLayoutManager(new WrapContentRcyLinearLayoutManager(UIUtils.getContext()));
        lvZikaoall.setAdapter(adpater);
        orderListData = new MyOrderListData(this);
        cancelData = new MyOrderCancelData(this);
        // A cancel click sends the order id to MyOrderCancelData; on success cancelOrder reloads
        // the list.
        adpater.setOnClickOrder(new MyDindanOrderAdapter.OnClickOrderCancel() {
            @Override
            public void getClick(String id) {
                cancelData.orderList(id);
            }
        });

        // Registered here and unregistered in onDestroy. Each event reloads the list only while
        // the page is visible and its views exist.
        observable3 = RxBus.get().register(ConstantUtils.ORDERPUTONG+"3", String.class);
        observable3.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer() {
                    @Override
                    public void accept(Object o) throws Exception {
                        LogUtils.i("普通。。。。。。。。。。onResume"+isVisibleToUser);
                        if (isVisibleToUser && lvZikaoall != null){
                            LogUtils.i("普通onResume");
                            initNetData();
                        }

                    }
                });

    }
    @Override
    protected void initNetData() {

        if(isVisibleToUser) {
            // A full load always rebuilds the adapter data, even if a one-row refresh was pending.
            isAdapterNotify = true;
            getData();
        }
    }

    public void getData(){
        if (isVisibleToUser){
            // Dropping cached row views keeps old rows from being reused for the new data.
            lvZikaoall.getRecycledViewPool().clear();    //清除所有缓存
            // Maps the filter to the status code sent to orderListData: 全部 to -1, 待付款 to 0, 已付款 to
            // 1.
            switch (signEnum) {
                case 全部:
                    LogUtils.i("。。。。。。。。全部订单");
                    orderListData.orderList(-1);
                    break;
                case 待付款:
                    LogUtils.i("。。。。。。。。待付款");
                    orderListData.orderList(0);
                    break;
                case 已付款:
                    LogUtils.i("。。。。。。。。已付款");
                    orderListData.orderList(1);
                    break;
            }
        }
    }

    @Override
    public void onDestroyView() {
        LogUtils.i("普通.............onDestroyView");
        super.onDestroyView();
    }

    @Override
    public void getOrderListBean(List<MyOrderZikaoBean> bean) {
        // Null and empty results both show the empty view; for 待付款 they also store a count of 0
        // and post to ORDERPUTONG+"2".
        if (bean!=null) {
            this.bean = bean;
            zikaoallNullShow.setVisibility(View.GONE);
            lvZikaoall.setVisibility(View.VISIBLE);
            LogUtils.i("isAdapterNotify::" + isAdapterNotify);
            if (bean != null && bean.size() > 0) {

                if (isAdapterNotify) {
                    // For example, a 待付款 result of 3 orders stores 3 under "MySelfDindan" and then
                    // posts 1 to ORDERPUTONG+"2".
                    if (signEnum == PuTong.待付款) {
                        SharedPreferencesUtil.saveData("MySelfDindan", bean.size());
                        RxBus.get().post(ConstantUtils.ORDERPUTONG + "2", 1);  //更新主 ui
                    }
                    LogUtils.i("。。。。。。。。" + UIUtils.setData(bean).size());
                    adpater.setDate(UIUtils.setData(bean), UIUtils.listType, 1, UIUtils.listOrderNumber);
                } else {
                    LogUtils.i("局部刷新数据。。。。。。。。。。");
                    // Passes the converted list as the payload for the row at the static position.
                    // It then resets position and the flag, so the next load is a full one.
                    adpater.notifyItemChanged(position, UIUtils.setData(bean));
                    position = 0;
                    isAdapterNotify = true;
                }


            } else {
                if (signEnum == PuTong.待付款) {
                    SharedPreferencesUtil.saveData("MySelfDindan", 0);
                    RxBus.get().post(ConstantUtils.ORDERPUTONG + "2", 1);  //更新主 ui
                }
                zikaoallNullShow.setVisibility(View.VISIBLE);
                lvZikaoall.setVisibility(View.GONE);
            }
        }else {
            // Any exception thrown while saving, posting or changing visibility is caught and
            // dropped, so the views may stay as they were.
            try {
                if (signEnum == PuTong.待付款) {
                    SharedPreferencesUtil.saveData("MySelfDindan", 0);
                    RxBus.get().post(ConstantUtils.ORDERPUTONG + "2", 1);  //更新主 ui
                }
                zikaoallNullShow.setVisibility(View.VISIBLE);
                lvZikaoall.setVisibility(View.GONE);
            }catch (Exception e){

            }

        }
    }

    @Override
    public void showLoading() {
        // Returning true for the back key consumes it, so back does not close the loading dialog;
        // other keys pass through.
        dialogLoad.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                if (keyCode==KeyEvent.KEYCODE_BACK){
                    LogUtils.i("点击返回");
                    return true;
                }
                LogUtils.i("点击返回没有没有");
                return false;
            }
        });
        dialogLoad.showDialog();
    }

    @Override
    public BaseAbstractPresenter getPresenter() {
        // No presenter is returned; requests go through orderListData and cancelData instead.
        return null;
    }

    @Override
    public void cancelOrder() {
        // Reloads using the current isAdapterNotify, which is normally true, so the whole list is
        // rebuilt after a cancel.
        getData();
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        LogUtils.i("普通.............onDestroy");
        // Uses the same tag as the register call in initUiAndListener.
        RxBus.get().unregister(ConstantUtils.ORDERPUTONG+"3",observable3);
    }


    /**
     * The filter choices; getData handles all three.
     */
    public enum PuTong {
        全部,
        待付款,
        已付款
    }
}
