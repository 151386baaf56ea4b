/*
 * Shows one coupon's details, received as a serialized CouponBean in the launching Intent together
 * with an int positionS that picks the look of the card. navToCouponDetailActivity builds that
 * Intent, and initUiAndListener reads both extras and fills the views bound by the generated
 * binder. positionS is kept in a field because onViewClicked checks it again: only when it is 1
 * does a tap on the right panel open another page.
 */
package cn.miteren.kou.dai.module.myself.activity;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.miteren.kou.dai.R;
import cn.miteren.kou.dai.base.BaseAbstractActivity;
import cn.miteren.kou.dai.base.BaseAbstractPresenter;
import cn.miteren.kou.dai.bean.ActionBean;
import cn.miteren.kou.dai.bean.CouponBean;
import cn.miteren.kou.dai.utils.UIUtils;

public class CouponDetailActivity extends BaseAbstractActivity {
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar_back_arrow)
    ImageView toolbarBackArrow;
    @BindView(R.id.coupon_money)
    TextView couponMoney;
    @BindView(R.id.iv_yuan)
    TextView ivYuan;
    @BindView(R.id.ll_coupon_left)
    LinearLayout llCouponLeft;
    @BindView(R.id.tv_coupon_type)
    TextView tvCouponType;
    @BindView(R.id.tv_discript)
    TextView tvDiscript;
    @BindView(R.id.ll_coupon_right)
    LinearLayout llCouponRight;
    @BindView(R.id.iv_coupon)
    ImageView ivCoupon;
    @BindView(R.id.rl_coupon_right)
    RelativeLayout rlCouponRight;
    @BindView(R.id.tv_coupon_title)
    TextView tvCouponTitle;
    @BindView(R.id.tv_coupon_time)
    TextView tvCouponTime;
    @BindView(R.id.tv_couponxq_quan)
    TextView tvCouponxqQuan;
    @BindView(R.id.tv_couponxq_suo)
    TextView tvCouponxqSuo;

    /**
     * Copied from the "positionS" extra and 0 when the extra is absent; values 0, 1 and 2 each get
     * their own styling, and any other value keeps only the defaults set before the branches.
     */
    private int positionS;

    /**
     * Starts from the application context rather than an Activity, so FLAG_ACTIVITY_NEW_TASK is
     * needed for startActivity to be allowed; CouponBean must be Serializable because it is read
     * back with getSerializableExtra.
     */
    public static void navToCouponDetailActivity(CouponBean couponBean, int positionS) {
        Intent intent = new Intent(UIUtils.getContext(), CouponDetailActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("couponBean", couponBean);
        intent.putExtra("positionS", positionS);
        UIUtils.getContext().startActivity(intent);
    }

    @Override
    public BaseAbstractPresenter getPresenter() {
        // No presenter; this screen only renders data passed in the Intent.
        return null;
    }


    @Override
    public int initContentView() {
        return R.layout.activity_coupon_detail;
    }

    @Override
    public void initUiAndListener() {
        toolbarTitle.setText("我的优惠券");
        Intent intent = getIntent();
        // Precondition: the "couponBean" extra must be present, since the getters below use it
        // without a null check.
        CouponBean couponBeen = (CouponBean) intent.getSerializableExtra("couponBean");
        positionS = intent.getIntExtra("positionS", 0);
        // Appending "" turns the number into a String so setText(CharSequence) is used rather than
        // setText(int), which would take the number as a resource id.
        couponMoney.setText(couponBeen.getYhMoney() + "");
        tvCouponTitle.setText(couponBeen.getTitle());
        tvCouponTime.setText("有效期至：" + couponBeen.getExpireTime());
        tvDiscript.setText("满" + couponBeen.getYhLimit() + "元使用");
        ivYuan.setText(couponBeen.getYhqTypeCHARACTERS());

        // Three-digit amounts get the smaller size so they fit: 150 goes to the 7 branch, 50 to
        // the 9 branch.
        if (couponBeen.getYhMoney() >= 100) {
            couponMoney.setTextSize(UIUtils.dip2px(7));
        } else {
            couponMoney.setTextSize(UIUtils.dip2px(9));
        }
        // Both views are hidden first so each branch reveals only what its state needs; state 2
        // keeps the right panel hidden and shows the image instead.
        ivCoupon.setVisibility(View.GONE);
        llCouponRight.setVisibility(View.GONE);
        if (positionS == 1) {
            tvCouponType.setText("使用");
            rlCouponRight.setBackground(UIUtils.getDrawable(R.drawable.you_yong_yes));
            llCouponRight.setVisibility(View.VISIBLE);
            ivYuan.setBackground(UIUtils.getDrawable(R.drawable.youhuijuan_yuan));
            couponMoney.setTextColor(Color.parseColor("#ff6700"));
        } else if (positionS == 0) {
            rlCouponRight.setBackground(UIUtils.getDrawable(R.drawable.you_guoqi_bg));
            tvCouponType.setText("已使用");
            llCouponRight.setVisibility(View.VISIBLE);
            tvCouponType.setTextColor(Color.parseColor("#ffffff"));
            tvCouponType.setVisibility(View.VISIBLE);
            tvDiscript.setVisibility(View.GONE);
            ivYuan.setBackground(UIUtils.getDrawable(R.drawable.youhuijuan_noyuan));
            couponMoney.setTextColor(Color.parseColor("#999999"));

        } else if (positionS == 2) {
            rlCouponRight.setPadding(0, 0, 0, 0);
            rlCouponRight.setBackground(UIUtils.getDrawable(R.drawable.you_guoqi_bg));
            ivCoupon.setVisibility(View.VISIBLE);
            ivYuan.setBackground(UIUtils.getDrawable(R.drawable.youhuijuan_noyuan));
            couponMoney.setTextColor(Color.parseColor("#999999"));
        }

        // Runs after the branches, so for state 0 a coupon with a non-zero limit shows its
        // condition line again even though that branch hid it.
        if (couponBeen.getYhLimit() == 0) {
            tvDiscript.setVisibility(View.GONE);
        } else {
            tvDiscript.setVisibility(View.VISIBLE);
        }

        tvCouponxqQuan.setText(couponBeen.getYhNumber());
        tvCouponxqSuo.setText(couponBeen.getSysClassNames());
    }

    @OnClick({R.id.toolbar_back_arrow, R.id.ll_coupon_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.toolbar_back_arrow:
                finish();
                break;
            case R.id.ll_coupon_right:
                // Only the state-1 card reacts to a tap; the ActionBean with type "99" and
                // typeAction "1" is handed to UIUtils.startActionPage, which chooses where to go.
                if (positionS == 1) {
                    ActionBean actionBean = new ActionBean();
                    actionBean.type = "99";
                    actionBean.typeAction = "1";
                    UIUtils.startActionPage(actionBean);
                }
                break;
        }
    }
}
