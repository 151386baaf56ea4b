/*
 * Shopping cart screen with a course tab and a book tab, each a fragment shown in a ViewPager
 * joined to a TabLayout. Once the pager is laid out, ShopCarInfoPresenter loads the cart, and
 * getShopCarInfo splits the result between the two fragments. A page listener records the visible
 * tab, so onActivityResult knows which list to clear. The screen also subscribes to PaySuccendBook
 * on RxBus and finishes when a payment screen posts it; onDestroy disposes of that subscription
 * and unregisters it.
 */
package cn.miteren.kou.dai.module.orderfrom.activity;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.miteren.kou.dai.R;
import cn.miteren.kou.dai.base.BaseAbstractActivity;
import cn.miteren.kou.dai.base.BaseAbstractPresenter;
import cn.miteren.kou.dai.bean.RxBusBean;
import cn.miteren.kou.dai.bean.ShopCarInfoBean;
import cn.miteren.kou.dai.module.orderfrom.contract.ShopCarInfoContract;
import cn.miteren.kou.dai.module.orderfrom.fragment.ShopCarBookFragment;
import cn.miteren.kou.dai.module.orderfrom.fragment.ShopCarCourseFragment;
import cn.miteren.kou.dai.module.orderfrom.presenter.ShopCarInfoPresenter;
import cn.miteren.kou.dai.utils.DefaultPagerNoTitleAdapter;
import cn.miteren.kou.dai.utils.RxBus;
import cn.miteren.kou.dai.utils.UIUtils;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

public class ShopCarActivity extends BaseAbstractActivity implements ShopCarInfoContract {
    @BindView(R.id.shop_cae_tab)
    TabLayout shopCaeTab;
    @BindView(R.id.shop_cae_view_pager)
    ViewPager shopCaeViewPager;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    DefaultPagerNoTitleAdapter adapter;

    ShopCarCourseFragment carCourse;
    ShopCarBookFragment carBook;
    /**
     * 0 is the course tab and 1 the book tab, matching getFragmentList's order; only
     * onPageSelected changes it.
     */
    private int selectPosition = 0;

    ShopCarInfoPresenter infoPresenter;

    @Override
    public void initUiAndListener() {
        carCourse = new ShopCarCourseFragment();
        carBook = new ShopCarBookFragment();
        toolbarTitle.setText("购物车");
        shopCaeTab.setupWithViewPager(shopCaeViewPager);//将TabLayout和ViewPager关联起来。
        adapter = new DefaultPagerNoTitleAdapter(getSupportFragmentManager(), getFragmentList());
        shopCaeViewPager.setAdapter(adapter);
        // The adapter gives no page titles, so the tabs get theirs here, in getFragmentList's order.
        shopCaeTab.getTabAt(0).setText("课程");
        shopCaeTab.getTabAt(1).setText("图书");
        UIUtils.reduceMarginsInTabs(shopCaeTab, UIUtils.dip2px(80));
        infoPresenter = new ShopCarInfoPresenter(this);
        // Asked once the pager is attached and has made the two tabs' views, which the answer fills.
        shopCaeViewPager.post(() -> infoPresenter.getInfoData(2));

        shopCaeViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                selectPosition = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // The Observable is kept so onDestroy can unregister the same instance it got here.
        observable = RxBus.get().register(RxBusBean.PaySuccendBook, Object.class);
        disposable = observable.subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                // Closes the cart once an order has been paid, whichever success button the user
                // pressed.
                ShopCarActivity.this.finish();
            }
        });
    }

    /**
     * The list order sets the tab indexes that the tab titles and selectPosition rely on.
     */
    public List<Fragment> getFragmentList() {
        List<Fragment> list = new ArrayList<>();
        list.add(carCourse);
        list.add(carBook);
        return list;
    }

    private Disposable disposable;
    private Observable observable;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null check covers a destroy that happens before initUiAndListener has subscribed.
        if (disposable != null && !disposable.isDisposed())
            disposable.dispose();
        RxBus.get().unregister(RxBusBean.PaySuccendBook, observable);
    }

    @Override
    public BaseAbstractPresenter getPresenter() {
        return infoPresenter;
    }

    @OnClick(R.id.toolbar_back_arrow)
    public void onViewClicked() {
        finish();
    }

    @Override
    public void getShopCarInfo(ShopCarInfoBean data) {
        // Called before the null check, so it also runs with null data.
        UIUtils.saveShopCarProductId(data);
        if (data != null) {
            carCourse.getCourseData(data.course);
            carBook.getBookData(data.book);
        } else {
            // A null answer still reaches both fragments, each getting null.
            carCourse.getCourseData(null);
            carBook.getBookData(null);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 100 is handled. Result 100 clears the visible tab's list, e.g. with
        // the book tab showing (selectPosition 1) carBook.clearList() runs. Results 200 and 300
        // are passed on to this screen's own caller before finishing. Any other code is ignored.
        if (requestCode == 100) {
            if (resultCode == 100) {
                if (selectPosition == 0) {
                    carCourse.clearList();
                } else {
                    carBook.clearList();
                }
            } else if (resultCode == 200) {
                setResult(200);
                finish();
            } else if (resultCode == 300) {
                setResult(300);
                finish();
            }
        }
    }

    @Override
    public int initContentView() {
        return R.layout.activity_shop_car;
    }

}
