/*
 * Shows the book section of the shopping cart: list rows, a total line and a place-order button,
 * or an empty-state text when there is nothing to show. The cart payload reaches getShopCarInfo,
 * which hands its book list to getBookData; that method renders the rows and recomputes the
 * totals. Row callbacks change quantities through CarBookShopFormPresenter. A delete, once
 * DeleteHintDialog is confirmed, goes through ShopCarDeletePresenter, and its getCarInform reply
 * triggers a fresh fetch. This fragment passes 1 to these presenters and to the order screen,
 * where the course fragment passes 0.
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
import cn.miteren.kou.dai.bean.ShopCarInfoBean;
import cn.miteren.kou.dai.bean.ShopCarInfoCourseAddBookBean;
import cn.miteren.kou.dai.dialog.DeleteHintDialog;
import cn.miteren.kou.dai.module.orderfrom.activity.OrderAffirmYesActivity;
import cn.miteren.kou.dai.module.orderfrom.adapter.ShopCarBookAdapter;
import cn.miteren.kou.dai.module.orderfrom.contract.ShopCarInfoContract;
import cn.miteren.kou.dai.module.orderfrom.contract.ShopCarInfromContract;
import cn.miteren.kou.dai.module.orderfrom.presenter.CarBookShopFormPresenter;
import cn.miteren.kou.dai.module.orderfrom.presenter.ShopCarDeletePresenter;
import cn.miteren.kou.dai.module.orderfrom.presenter.ShopCarInfoPresenter;
import cn.miteren.kou.dai.utils.LogUtils;
import cn.miteren.kou.dai.utils.UIUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 图书类
 */

public class ShopCarBookFragment extends BaseAbstractFragment implements ShopCarInfromContract, ShopCarInfoContract {

    /**
     * Last value from setUserVisibleHint. onResume uses it so that only the page being shown
     * fetches.
     */
    boolean isVisibleToUser;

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

    ShopCarBookAdapter adapter;

    /**
     * Totals recomputed in getBookData: count sums item quantities, and price sums quantity times
     * currentPrice.
     */
    double price = 0.00;
    int shopCount;
    int count = 0;

    /**
     * productId and shopCount carry the pending row from the adapter's delete callback to the
     * dialog's submit. A second delete tap before confirming replaces them.
     */
    String productId;
    DeleteHintDialog hintDialog;

    /**
     * Replaced wholesale by getBookData. When it is null or empty, onResume fetches again.
     */
    public List<ShopCarInfoCourseAddBookBean> privateBookList;

    CarBookShopFormPresenter formPresenter;
    ShopCarInfoPresenter infoPresenter;
    ShopCarDeletePresenter deletePresenter;

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        this.isVisibleToUser = isVisibleToUser;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Fetch only when nothing is loaded and the page is visible, so returning to a filled cart
        // keeps its list. This relies on infoPresenter having been created in initUiAndListener.
        if ((privateBookList == null || privateBookList.size() <= 0) && isVisibleToUser) {
            LogUtils.i("图书onResume");
            infoPresenter.getInfoData(1);
        }
    }

    @Override
    protected int initContentView() {
        return R.layout.fragment_shop_car;
    }

    @Override
    protected void initUiAndListener(View rootView) {
        privateBookList = new ArrayList<>();
        hintDialog = new DeleteHintDialog(getActivity());
        adapter = new ShopCarBookAdapter();
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        shopCarRecycler.setLayoutManager(manager);
        shopCarRecycler.setAdapter(adapter);
        // The browse-more button is hidden here, and its click case does nothing in this fragment.
        paySelectGoods.setVisibility(View.GONE);
        // Presenters are kept in fields and detached in onDestroy, since getPresenter returns
        // null.
        deletePresenter = new ShopCarDeletePresenter(this);
        formPresenter = new CarBookShopFormPresenter(this);
        infoPresenter = new ShopCarInfoPresenter(this);

        adapter.setOnClick(new ShopCarBookAdapter.OnClickBook() {
            @Override
            public void delete(String productId, int count) {
                ShopCarBookFragment.this.productId = productId;
                ShopCarBookFragment.this.shopCount = count;
                hintDialog.show();
            }

            @Override
            public void addShop(String productId, int count) {
                formPresenter.updateShopCar(productId, count);
            }

            @Override
            public void subtractShop(String productId) {
                // Subtracting always sends -1 as the change, while adding passes the count
                // supplied by the adapter.
                formPresenter.updateShopCar(productId, -1);
            }
        });

        hintDialog.setOnClickHint(new DeleteHintDialog.OnClickHint() {
            @Override
            public void submit() {
                // Uses the productId and shopCount saved by the last delete tap.
                deletePresenter.deleteData(productId, shopCount, 1);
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
                OrderAffirmYesActivity.setIntent(getActivity(), 1);
                break;
            case R.id.pay_select_goods://发现更多好课
                break;
        }
    }

    public void getBookData(List<ShopCarInfoCourseAddBookBean> bookList) {
        privateBookList = bookList;
        if (privateBookList != null && privateBookList.size() > 0) {
            shopCarRl.setVisibility(View.VISIBLE);
            noDataTextView.setVisibility(View.GONE);

            adapter.setShopCarBookData(privateBookList);
            adapter.notifyDataSetChanged();

            // Totals are reset before summing so a re-render does not add onto the old figures.
            // Example: counts 2 and 1 at currentPrice 30.5 and 10 give count 3 and price 2×30.5 +
            // 1×10 = 71.0.
            price = 0.00;
            count = 0;
            //价格和数量
            for (int i = 0; i < privateBookList.size(); i++) {
                count += privateBookList.get(i).count;
                price += privateBookList.get(i).count * privateBookList.get(i).currentPrice;
            }
            shopCarNum.setText("共" + count + "个产品，共计￥" + UIUtils.formatDecimal(price, 2) + "元");
        } else {
            shopCarRl.setVisibility(View.GONE);
            noDataTextView.setVisibility(View.VISIBLE);

            // The adapter gets null, and the total line is reset without calling formatDecimal.
            adapter.setShopCarBookData(null);
            adapter.notifyDataSetChanged();
            shopCarNum.setText("共0个产品，共计￥0.0");
        }
    }

    @Override
    public void getCarInform() {
        //删除后重新获取
        infoPresenter.getInfoData(1);
    }

    @Override
    public void getShopCarInfo(ShopCarInfoBean shopCarInfoBean) {
        //购物车
        getBookData(shopCarInfoBean.book);
    }

    @Override
    public BaseAbstractPresenter getPresenter() {
        // No presenter is handed to the base class; the three presenters are created and detached
        // by this fragment.
        return null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (formPresenter != null) {
            formPresenter.detachView();
        }
        if (infoPresenter != null) {
            infoPresenter.detachView();
        }
        if (deletePresenter != null) {
            deletePresenter.detachView();
        }
    }

    /**
     * Empties the held list in place, so the next onResume while visible refetches.
     */
    public void clearList() {
        if (privateBookList != null) {
            privateBookList.clear();
        }
    }
}
