/*
 * Shows the course section of the shopping cart with the same layout as the book section, but each
 * course counts as one item and rows only offer deletion. getShopCarInfo hands the course list to
 * getCourseData, which renders the rows and totals. A row's delete tap stores the productId and
 * opens DeleteHintDialog. Confirming calls ShopCarDeletePresenter, and getCarInform then shows a
 * toast and refetches. This fragment passes 0 to the presenters and the order screen, where the
 * book fragment passes 1.
 */
package cn.miteren.kou.dai.module.orderfrom.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.miteren.kou.dai.R;
import cn.miteren.kou.dai.base.BaseAbstractFragment;
import cn.miteren.kou.dai.base.BaseAbstractPresenter;
import cn.miteren.kou.dai.bean.ActionBean;
import cn.miteren.kou.dai.bean.ShopCarInfoBean;
import cn.miteren.kou.dai.bean.ShopCarInfoCourseAddBookBean;
import cn.miteren.kou.dai.dialog.DeleteHintDialog;
import cn.miteren.kou.dai.module.orderfrom.activity.OrderAffirmYesActivity;
import cn.miteren.kou.dai.module.orderfrom.adapter.ShopCarCourseAdapter;
import cn.miteren.kou.dai.module.orderfrom.contract.ShopCarInfoContract;
import cn.miteren.kou.dai.module.orderfrom.contract.ShopCarInfromContract;
import cn.miteren.kou.dai.module.orderfrom.presenter.ShopCarDeletePresenter;
import cn.miteren.kou.dai.module.orderfrom.presenter.ShopCarInfoPresenter;
import cn.miteren.kou.dai.utils.LogUtils;
import cn.miteren.kou.dai.utils.UIUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 课程
 */

public class ShopCarCourseFragment extends BaseAbstractFragment implements ShopCarInfromContract, ShopCarInfoContract {

    /**
     * Last value from setUserVisibleHint. onResume uses it to fetch only for the visible page.
     */
    boolean isVisibleToUser;

    /**
     * Recomputed by getCourseData as the sum of currentPrice over the list.
     */
    double price = 0.00;

    ShopCarCourseAdapter adapter;
    ShopCarInfoPresenter infoPresenter;
    ShopCarDeletePresenter deletePresenter;
    DeleteHintDialog hintDialog;

    /**
     * Replaced by getCourseData and shared with the adapter by reference. When it is null or
     * empty, onResume fetches again.
     */
    List<ShopCarInfoCourseAddBookBean> mCourseList;

    /**
     * Set by the adapter's delete callback and read by the dialog's submit. A later tap before
     * confirming replaces it.
     */
    String productId;

    @BindView(R.id.shop_car_num)
    TextView shopCarNum;
    @BindView(R.id.pay_select_goods)
    TextView paySelectGoods;
    @BindView(R.id.pay_place_order)
    TextView payPlaceOrder;
    @BindView(R.id.shop_car_recycler)
    RecyclerView shopCarRecycler;
    @BindView(R.id.no_data_text_view)
    TextView noDataTextView;
    @BindView(R.id.shop_car_rl)
    RelativeLayout shopCarRl;

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        this.isVisibleToUser = isVisibleToUser;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Fetch only when nothing is loaded and the page is visible. infoPresenter must already
        // exist from initUiAndListener.
        if ((mCourseList == null || mCourseList.size() <= 0) && isVisibleToUser) {
            LogUtils.i("课程Resume");
            infoPresenter.getInfoData(0);
        }
    }

    @Override
    protected int initContentView() {
        return R.layout.fragment_shop_car;
    }

    @Override
    protected void initUiAndListener(View rootView) {
        mCourseList = new ArrayList<>();
        hintDialog = new DeleteHintDialog(getContext());
        adapter = new ShopCarCourseAdapter();
        shopCarRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
        shopCarRecycler.setAdapter(adapter);
        // Only the delete and info presenters exist here, since course rows have no quantity
        // controls. Both are detached in onDestroy.
        deletePresenter = new ShopCarDeletePresenter(this);
        infoPresenter = new ShopCarInfoPresenter(this);

        adapter.setOnClick(new ShopCarCourseAdapter.OnClickCourse() {
            @Override
            public void delete(String productId) {
                ShopCarCourseFragment.this.productId = productId;
                hintDialog.show();
            }
        });

        hintDialog.setOnClickHint(new DeleteHintDialog.OnClickHint() {
            @Override
            public void submit() {
                // Quantity is fixed at 1 because a course row carries no count.
                deletePresenter.deleteData(productId, 1, 0);
            }
        });
    }

    @Override
    protected void initNetData() {

    }

    @Override
    protected void getBundle(Bundle bundle) {

    }

    @OnClick({R.id.pay_place_order, R.id.pay_select_goods})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.pay_place_order://下单
                OrderAffirmYesActivity.setIntent(getActivity(), 0);
                break;
            case R.id.pay_select_goods://发现更多好课
                // The browse-more button is visible here, unlike in the book fragment, and it
                // opens its page through UIUtils.startActionPage with these ActionBean values.
                ActionBean bean = new ActionBean();
                bean.type = "99";
                bean.typeAction = "1";
                UIUtils.startActionPage(bean);
                break;
        }
    }

    public void getCourseData(List<ShopCarInfoCourseAddBookBean> courseList) {
        mCourseList = courseList;
        if (mCourseList != null && mCourseList.size() > 0) {
            //如果有数据
            shopCarRl.setVisibility(View.VISIBLE);
            noDataTextView.setVisibility(View.GONE);

            adapter.setShopCarCourseData(mCourseList);
            adapter.notifyDataSetChanged();

            // Each course counts once, so the total is the plain sum of currentPrice and the count
            // shown is the list size. Example: courses at 99 and 49.5 give 共2个产品 and a price of
            // 148.5.
            price = 0.00;
            //价格和数量
            for (int i = 0; i < mCourseList.size(); i++) {
                price += mCourseList.get(i).currentPrice;
            }
            shopCarNum.setText("共" + mCourseList.size() + "个产品，共计￥" + UIUtils.formatDecimal(price, 2) + "元");
        } else {
            //如果没有数据
            shopCarRl.setVisibility(View.GONE);
            noDataTextView.setVisibility(View.VISIBLE);

            // Null makes the adapter's getItemCount return 0, which clears the rows.
            adapter.setShopCarCourseData(null);
            adapter.notifyDataSetChanged();
            shopCarNum.setText("共0个产品，共计￥0.0");
        }
    }

    @Override
    public void getCarInform() {
        //删除后重新获取
        showToast("删除成功");
        // Refetch so getShopCarInfo rebuilds the rows and totals without the deleted course.
        infoPresenter.getInfoData(0);
    }

    @Override
    public void getShopCarInfo(ShopCarInfoBean shopCarInfoBean) {
        //课程
        getCourseData(shopCarInfoBean.course);
    }

    @Override
    public BaseAbstractPresenter getPresenter() {
        // Returns null, since this fragment creates and detaches its own presenters.
        return null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (deletePresenter != null) {
            deletePresenter.detachView();
        }
        if (infoPresenter != null) {
            infoPresenter.detachView();
        }
    }

    public void clearList() {
        // Clears in place, which also empties the list the adapter holds by reference, and lets
        // the next onResume while visible refetch.
        if (mCourseList != null) {
            mCourseList.clear();
        }
    }
}
