/*
 * Shows one book's details and lets the user add it to the cart or buy it directly. The id comes
 * in as the "bookId" intent extra, is held in bookId, and is reused to load details through
 * PocketBookDetailsData, to add to the cart through AddShopCarPresenter and to open
 * OrderAffirmYesActivity. ShopCarTotalPresenter keeps the cart badge in tvTitleRightTop current:
 * it is asked on every onResume and in getShopCarNum, and showShopCarNum writes the answer. A
 * PaySuccendBook event on RxBus closes this screen.
 */
package cn.miteren.kou.dai.module.book.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.miteren.kou.dai.R;
import cn.miteren.kou.dai.base.BaseAbstractActivity;
import cn.miteren.kou.dai.base.BaseAbstractPresenter;
import cn.miteren.kou.dai.base.BaseWebView;
import cn.miteren.kou.dai.bean.FindBooksBean;
import cn.miteren.kou.dai.bean.RxBusBean;
import cn.miteren.kou.dai.module.book.contract.PocketBookDetailsInter;
import cn.miteren.kou.dai.module.book.presenter.PocketBookDetailsData;
import cn.miteren.kou.dai.module.course.contract.ShopCarTotalContract;
import cn.miteren.kou.dai.module.course.presenter.ShopCarTotalPresenter;
import cn.miteren.kou.dai.module.orderfrom.activity.OrderAffirmYesActivity;
import cn.miteren.kou.dai.module.orderfrom.activity.ShopCarActivity;
import cn.miteren.kou.dai.module.orderfrom.contract.AddShopCarContract;
import cn.miteren.kou.dai.module.orderfrom.presenter.AddShopCarPresenter;
import cn.miteren.kou.dai.utils.RxBus;
import cn.miteren.kou.dai.utils.UIUtils;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

public class PocketBookDetailsActivity extends BaseAbstractActivity implements PocketBookDetailsInter, ShopCarTotalContract.View, AddShopCarContract {

    @BindView(R.id.toolbar_back_arrow)
    ImageView toolbarBackArrow;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.pocket_details_img)
    ImageView pocketDetailsImg;
    @BindView(R.id.pocket_details_name)
    TextView pocketDetailsName;
    @BindView(R.id.pocket_details_money)
    TextView pocketDetailsMoney;
    @BindView(R.id.pocket_details_num)
    TextView pocketDetailsNum;
    @BindView(R.id.pocket_details_out)
    TextView pocketDetailsOut;
    @BindView(R.id.pocket_details_owse)
    TextView pocketDetailsOwse;
    @BindView(R.id.pocket_details_referral)
    BaseWebView pocketDetailsReferral;
    @BindView(R.id.toolbar_right_image)
    ImageView toolbarRightImage;
    @BindView(R.id.tv_title_right_top)
    TextView tvTitleRightTop;
    @BindView(R.id.add_shop_car)
    TextView addShopCar;
    @BindView(R.id.buy_shop_car)
    TextView buyShopCar;
    PocketBookDetailsData mPresenter;

    /**
     * Null when the intent lacks the extra, and in that case it is passed on unchanged to every
     * request below.
     */
    public String bookId;
    private Observable observable;
    Disposable disposable;
    AddShopCarPresenter addShopCarPresenter;
    ShopCarTotalPresenter totalPresenter;

    @Override
    public int initContentView() {
        return R.layout.activity_pocket_book_details;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on each return to the screen, for example back from ShopCarActivity, so the badge
        // follows cart changes made elsewhere. totalPresenter is created in initUiAndListener and
        // must exist by now.
        totalPresenter.requestShopCarCount();
    }

    @Override
    public void initUiAndListener() {
        addShopCarPresenter = new AddShopCarPresenter(this);
        totalPresenter = new ShopCarTotalPresenter(this);
        toolbarTitle.setText("图书详情");
        toolbarRightImage.setVisibility(View.VISIBLE);
        toolbarRightImage.setImageDrawable(UIUtils.getDrawable(R.drawable.pocket_shop_car));
        // The badge shows 0 until the first count arrives through showShopCarNum.
        tvTitleRightTop.setText("0");
        tvTitleRightTop.setVisibility(View.VISIBLE);
        if (getIntent() != null) {
            bookId = getIntent().getStringExtra("bookId");
        }
        mPresenter = new PocketBookDetailsData(this);
        //支付成功后关闭界面
        observable = RxBus.get().register(RxBusBean.PaySuccendBook, Object.class);
        // Same close-on-payment subscription as the list screen. It is kept so onDestroy can
        // dispose it.
        disposable = observable.subscribe(o -> finish());
    }

    @Override
    protected void initNetData() {
        mPresenter.getData(bookId);
    }

    @Override
    public BaseAbstractPresenter getPresenter() {
        return null;
    }

    @OnClick({R.id.toolbar_back_arrow, R.id.toolbar_right_image, R.id.add_shop_car, R.id.buy_shop_car})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.toolbar_back_arrow:
                finish();
                break;
            case R.id.toolbar_right_image:
                startActivityForResult(new Intent(this, ShopCarActivity.class), 100);
                break;
            case R.id.add_shop_car:
                // Adds the current bookId to the cart through AddShopCarPresenter, with the fixed
                // arguments 1 and false.
                addShopCarPresenter.addCourseCar(bookId, 1, false);
                break;
            case R.id.buy_shop_car:
                // Buying skips the cart: OrderAffirmYesActivity receives only this bookId.
                OrderAffirmYesActivity.setIntent(this, bookId);
                break;
        }
    }

    @Override
    public void getPocketBookData(FindBooksBean booksBean) {
        // A null bean fills nothing and only shows a toast asking to check the network. Otherwise
        // favourPrice fills the main price, and price goes into pocketDetailsNum after
        // lineTextView styles it. pBuy and pHit fill the sold and viewed counts.
        if (booksBean != null) {
            UIUtils.loadImage(pocketDetailsImg, booksBean.bigImg, R.drawable.default_img);
            pocketDetailsName.setText(booksBean.title);
            pocketDetailsMoney.setText("￥" + UIUtils.formatDecimal(booksBean.favourPrice, 2));
            UIUtils.lineTextView(pocketDetailsNum);
            pocketDetailsNum.setText("￥" + UIUtils.formatDecimal(booksBean.price, 2));
            pocketDetailsOut.setText("已售:" + booksBean.pBuy);
            pocketDetailsOwse.setText("浏览:" + booksBean.pHit);
            // The description text comes from courseDetail2 and is shown in the BaseWebView.
            pocketDetailsReferral.loadData(booksBean.courseDetail2);
        } else {
            showToast("请检查网络");
        }

    }

    @Override
    public void showShopCarNum(int carNum) {
        // Prefixing an empty string turns the count into text, so 3 becomes "3". Passing the int
        // straight to setText would look it up as a string resource id instead.
        tvTitleRightTop.setText("" + carNum);
    }

    @Override
    public void getShopCarNum() {
        // Re-requests the cart count, so a caller of this callback gets the badge refreshed
        // through showShopCarNum.
        totalPresenter.requestShopCarCount();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the subscription first, then removes the same observable from RxBus.
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
        RxBus.get().unregister(RxBusBean.PaySuccendBook, observable);
    }
}
