/*
 * Shows the coupons of one type in a list; newInstance passes the type at creation and getBundle
 * reads it back. initNetData creates a CouponPresenter and asks it for that type. The presenter
 * reports back through getCoupon, which either fills the adapter or shows the no-data text.
 */
package cn.miteren.kou.dai.module.myself.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import cn.miteren.kou.dai.R;
import cn.miteren.kou.dai.base.BaseAbstractFragment;
import cn.miteren.kou.dai.base.BaseAbstractPresenter;
import cn.miteren.kou.dai.bean.CouponBean;
import cn.miteren.kou.dai.module.myself.adapter.CouponAdapter;
import cn.miteren.kou.dai.module.myself.inter.ICoupon;
import cn.miteren.kou.dai.module.myself.presenter.CouponPresenter;

import java.util.List;

/**
 * @intro: CouponFragment
 * 用于各个类型的优惠卷界面
 */
public class CouponFragment extends BaseAbstractFragment implements ICoupon.mView {


    @BindView(R.id.sign_noData_fragProtocol)
    TextView signNodata;
    private int type;
    private CouponPresenter couponPresenter;
    @BindView(R.id.rcv_fragCoupon)
    RecyclerView rcvFragCoupon;
    private CouponAdapter couponAdapter;

    /**
     * The type is stored under "type" in the arguments rather than passed to a constructor, so it
     * survives when the system recreates the fragment.
     */
    public static CouponFragment newInstance(int i) {
        Bundle bundle = new Bundle();
        bundle.putInt("type", i);
        CouponFragment mYouFragment = new CouponFragment();
        mYouFragment.setArguments(bundle);
        return mYouFragment;

    }


    @Override
    public BaseAbstractPresenter getPresenter() {
        return couponPresenter;
    }

    @Override
    protected void getBundle(Bundle bundle) {
        // getInt returns 0 when the key is absent, so a bundle without "type" asks the presenter
        // for type 0.
        type = bundle.getInt("type");
    }

    @Override
    protected void initUiAndListener(View view) {
        rcvFragCoupon.setLayoutManager(new LinearLayoutManager(getActivity()));
        couponAdapter = new CouponAdapter();
        rcvFragCoupon.setAdapter(couponAdapter);

    }

    @Override
    protected void initNetData() {
        // The presenter is created here rather than with the fields, so getPresenter returns null
        // until data loading starts.
        couponPresenter = new CouponPresenter(this);
        couponPresenter.findActivity(type);
    }

    @Override
    protected int initContentView() {
        return R.layout.frag_coupon;
    }

    @Override
    public void getCoupon(List<CouponBean> couponBeans) {
        // A null or empty result leaves the adapter untouched and only reveals the no-data text; a
        // non-empty list is passed to the adapter together with the current type.
        if (couponBeans!=null&&couponBeans.size()>0){
            couponAdapter.setMYouData(couponBeans, type);
        }else {
            signNodata.setVisibility(View.VISIBLE);
        }
    }
}
