/*
 * Shows a course catalog in a recycler list and turns item taps into actions chosen by each item's
 * status. Data arrives through setContent, or as arguments read in getBundle, and dealCatalogShow
 * pushes it into the adapter. If setContent runs before the view exists, the values go into
 * arguments; otherwise they are shown at once. The shop-car and live-item presenters are created
 * in initUiAndListener and handle the cart and appointment actions.
 */
package cn.miteren.kou.dai.module.play.live.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;

import cn.miteren.kou.dai.R;
import cn.miteren.kou.dai.adapter.LiveCatalogRecycleAdapter;
import cn.miteren.kou.dai.base.BaseAbstractFragment;
import cn.miteren.kou.dai.base.BaseAbstractPresenter;
import cn.miteren.kou.dai.bean.LiveCatalogThreeBean;
import cn.miteren.kou.dai.bean.SubjectsBean;
import cn.miteren.kou.dai.bean.WeixinShowInfo;
import cn.miteren.kou.dai.inter.OnLiveCatalogClickListener;
import cn.miteren.kou.dai.module.orderfrom.activity.ShopCarActivity;
import cn.miteren.kou.dai.module.orderfrom.contract.AddShopCarContract;
import cn.miteren.kou.dai.module.orderfrom.presenter.AddShopCarPresenter;
import cn.miteren.kou.dai.module.play.live.activity.LiveDetailsActivity;
import cn.miteren.kou.dai.module.play.live.contract.MainLiveItemContract;
import cn.miteren.kou.dai.module.play.live.presenter.MainLiveItemPresenter;
import cn.miteren.kou.dai.module.play.record.activity.RecordPlayDetailsActivity;
import cn.miteren.kou.dai.utils.UIUtils;
import cn.miteren.kou.dai.view.EmptyRecyclerView;

import java.io.Serializable;
import java.util.List;

/**
 * Acts as the view for both the live-item presenter and the add-to-cart presenter; callbacks from
 * either arrive here.
 */
public class LiveCatalogFragment extends BaseAbstractFragment implements MainLiveItemContract.View, AddShopCarContract {

    @BindView(R.id.fragment_record_content_rcv)
    public EmptyRecyclerView recyclerView;
    @BindView(R.id.no_data_text_view)
    View noData;
    private LiveCatalogRecycleAdapter recycleAdapter;
    private List<SubjectsBean> subjectsList;
    private boolean isBuyProducts;
    private String classHourID;
    private String productId;
    private MainLiveItemPresenter liveItemPresenter;

    private AddShopCarPresenter addShopCarPresenter;

    /**
     * No base presenter is exposed; both presenters are instead built in initUiAndListener.
     */
    @Override
    public BaseAbstractPresenter getPresenter() {
        return null;
    }

    @Override
    protected void getBundle(Bundle bundle) {
        if (bundle != null) {
            // These keys must match the ones setContent writes. The list is read back from the
            // Serializable stored there.
            subjectsList = (List<SubjectsBean>) bundle.get("subjectsList");
            isBuyProducts = bundle.getBoolean("isBuyProducts");
            classHourID = bundle.getString("classHourID");
            productId = bundle.getString("productId");
        }
    }

    @Override
    protected int initContentView() {
        return R.layout.fragment_live_catalog;
    }


    @Override
    protected void initUiAndListener(View view) {
        addShopCarPresenter = new AddShopCarPresenter(this);
        liveItemPresenter = new MainLiveItemPresenter(this);
        recycleAdapter = new LiveCatalogRecycleAdapter();
        recyclerView.setEmptyView(noData);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(recycleAdapter);

        recycleAdapter.setOnLiveCatalogClickListener(new OnLiveCatalogClickListener() {
            @Override
            public void clickItem(LiveCatalogThreeBean bean) {

                // The status picks the action. 0 and 5 play recorded video, 1 adds the product to
                // the cart, 2 opens live details, 3 and 4 call setAppointmentClassHours with 0 and
                // 1, and 6 shows a toast. Any other status does nothing.
                switch (bean.classHoursStatus) {

                    case 0:
                    case 5:
                        // Playback needs a videoUnique; when it is empty a toast is shown and
                        // neither activity is opened.
                        if (TextUtils.isEmpty(bean.videoUnique)) {
                            myToast.showToast("videoUnique为空，暂不能播放");
                            return;
                        }

                        // Inside LiveDetailsActivity a new record screen is launched; inside
                        // RecordPlayDetailsActivity the current one switches video in place. Under
                        // any other host the tap has no effect.
                        if (getActivity() instanceof LiveDetailsActivity) {
                            RecordPlayDetailsActivity.startRecordPlayDetailsActivity(
                                    getActivity(), bean.id, productId);
                        } else if (getActivity() instanceof RecordPlayDetailsActivity) {
                            ((RecordPlayDetailsActivity) getActivity()).changeVideoPlay(bean);
                        }

                        break;
                    case 1:
                        // The product id is sent as it stands, so it must have been set through
                        // setContent or the arguments first.
                        addShopCarPresenter.addCourseCar(productId, false);
                        break;
                    case 2:
                        LiveDetailsActivity.startLiveDetailsActivity(getActivity(), bean.id, "");
                        break;
                    case 3:
                        liveItemPresenter.setAppointmentClassHours(0, bean);
                        break;
                    case 4:
                        liveItemPresenter.setAppointmentClassHours(1, bean);
                        break;
                    case 6:
                        myToast.showToast("视频正在转码，请稍候...");
                        break;
                }
            }

        });

    }

    @Override
    protected void initNetData() {
        dealCatalogShow();
    }

    /**
     * Safe before the view is built: the id is kept for dealCatalogShow. Once the adapter exists,
     * it is updated and refreshed at once.
     */
    public void setClassHourID(String mClassHourID) {
        classHourID = mClassHourID;
        if (recycleAdapter != null) {
            recycleAdapter.setClassHourID(classHourID);
            recycleAdapter.notifyDataSetChanged();
        }
    }

    public void setContent(List<SubjectsBean> subjects, boolean mIsBuyProducts, String mClassHourID, String mProductId) {
        subjectsList = subjects;
        isBuyProducts = mIsBuyProducts;
        productId = mProductId;
        classHourID = mClassHourID;

        // Without a view the adapter does not exist yet, so the values are stored as arguments
        // under the keys getBundle reads.
        if (getView() == null) {
            Bundle bundle = new Bundle();
            bundle.putSerializable("subjectsList", (Serializable) subjects);
            bundle.putBoolean("isBuyProducts", isBuyProducts);
            bundle.putString("classHourID", classHourID);
            bundle.putString("productId", productId);
            setArguments(bundle);
        } else {
            dealCatalogShow();
        }
    }


    private void dealCatalogShow() {

        // A null or empty list leaves the adapter untouched, and any earlier rows stay as they
        // were.
        if (subjectsList != null && subjectsList.size() > 0) {
            recycleAdapter.setData(subjectsList, isBuyProducts);
            // An empty id is skipped here, unlike setClassHourID, which passes any value to the
            // adapter.
            if (!TextUtils.isEmpty(classHourID)) {
                recycleAdapter.setClassHourID(classHourID);
            }
            recycleAdapter.notifyDataSetChanged();
        }

    }


    public List<SubjectsBean> getSubjectsList() {
        return subjectsList;
    }


    @Override
    public Activity getActivityContext() {
        return getActivity();
    }

    @Override
    public void notifyList() {
        recycleAdapter.notifyDataSetChanged();
    }

    @Override
    public void showWeiXinDialog(WeixinShowInfo info) {

    }

    /**
     * Callback from AddShopCarContract: opens ShopCarActivity using an intent built on the
     * application context.
     */
    @Override
    public void getShopCarNum() {
        startActivity(new Intent(UIUtils.getContext(), ShopCarActivity.class));
    }

    public void setProductId(String mProductId) {
        if (getView() == null) {

        } else {

        }
    }
}
