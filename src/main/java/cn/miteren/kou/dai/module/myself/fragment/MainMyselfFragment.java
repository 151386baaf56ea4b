/*
 * Shows the user's own page: name, avatar, an order-count badge and a set of entries that each
 * open another screen. Views are injected by the binding class, and initUiAndListener creates the
 * MainPresenter. Every onResume refreshes the name and avatar from stored user data and, once the
 * presenter exists, asks it for order data for the hosting activity. The orderData callback of
 * MainContract first forwards the call to MainActivity when that is the host, then reads the
 * stored count under "MySelfDindan" to set the badge.
 */
package cn.miteren.kou.dai.module.myself.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.miteren.kou.dai.MainActivity;
import cn.miteren.kou.dai.R;
import cn.miteren.kou.dai.base.BaseAbstractFragment;
import cn.miteren.kou.dai.base.BaseAbstractPresenter;
import cn.miteren.kou.dai.module.main_module.contract.MainContract;
import cn.miteren.kou.dai.module.main_module.presenter.MainPresenter;
import cn.miteren.kou.dai.module.myself.activity.CouponActivity;
import cn.miteren.kou.dai.module.myself.activity.DownloadPlayActivity;
import cn.miteren.kou.dai.module.myself.activity.MyCourseActivity;
import cn.miteren.kou.dai.module.myself.activity.MyDindanRecActivity;
import cn.miteren.kou.dai.module.myself.activity.NoticeActivity;
import cn.miteren.kou.dai.module.myself.activity.PersonalDataActivity;
import cn.miteren.kou.dai.module.myself.activity.ProtocolActivity;
import cn.miteren.kou.dai.module.myself.activity.SelectSubjectActivity;
import cn.miteren.kou.dai.module.myself.activity.SettingActivity;
import cn.miteren.kou.dai.module.myself.activity.UserConcernCourseActivity;
import cn.miteren.kou.dai.module.myself.activity.WebChatActivity;
import cn.miteren.kou.dai.utils.CircleImageView;
import cn.miteren.kou.dai.utils.SharedPreferencesUtil;
import cn.miteren.kou.dai.utils.UIUtils;

public class MainMyselfFragment extends BaseAbstractFragment implements MainContract {


    @BindView(R.id.myself_user_default)
    CircleImageView myselfUserDefault;
    @BindView(R.id.my_self_username)
    TextView mySelfUsername;
    @BindView(R.id.ll_myself_user_click)
    LinearLayout llMyselfUserClick;
    @BindView(R.id.my_self_order_click)
    TextView mySelfOrderClick;
    @BindView(R.id.my_self_course_click)
    TextView mySelfCourseClick;
    @BindView(R.id.my_self_off_course_click)
    TextView mySelfOffCourseClick;
    @BindView(R.id.my_self_history_click)
    TextView mySelfHistoryClick;
    @BindView(R.id.my_self_protocol_click)
    TextView mySelfProtocolClick;
    @BindView(R.id.my_self_server_click)
    TextView mySelfServerClick;
    @BindView(R.id.my_self_message_click)
    TextView mySelfMessageClick;
    @BindView(R.id.my_self_setting_click)
    TextView mySelfSettingClick;
    /**
     * Badge next to the order entry. It is hidden when the stored count is zero or less and capped
     * at "99+".
     */
    @BindView(R.id.my_self_order_num)
    TextView mySelfOrderNum;

    @Override
    protected void getBundle(Bundle bundle) {

    }

    @Override
    protected int initContentView() {
        return R.layout.fragment_my_self;
    }

    @Override
    protected void initUiAndListener(View view) {
        // Kept in the field below rather than returned by getPresenter, which returns null.
        // onResume checks this field for null before using it.
        mainPresenter = new MainPresenter(this);
    }

    @Override
    protected void initNetData() {

    }

    @Override
    public BaseAbstractPresenter getPresenter() {
        return null;
    }

    @Override
    public void onResume() {
        super.onResume();
        mySelfUsername.setText(UIUtils.getUserName());
        // Avatar path stored in preferences, or an empty string when none is stored.
        // R.drawable.comment_default_head is passed to loadImage as the fallback image.
        String headPic = (String) SharedPreferencesUtil.getData("headPic", "");
        UIUtils.loadImage(myselfUserDefault, headPic, R.drawable.comment_default_head);
        // Runs on every resume, so coming back to this page requests order data again. The hosting
        // activity and the value 1 are passed to the presenter as they are.
        if (mainPresenter != null) {
            mainPresenter.myOrderData(getActivity(), 1);
        }
    }

    @OnClick({R.id.ll_myself_user_click, R.id.my_self_order_click, R.id.my_self_course_click,
            R.id.my_self_off_course_click, R.id.my_self_history_click, R.id.my_self_protocol_click,
            R.id.my_self_server_click, R.id.my_self_message_click, R.id.my_self_setting_click,
            R.id.my_self_attention_click, R.id.my_self_discount_click, R.id.myself_user_default})
    public void onViewClicked(View view) {
        // The avatar and the row around it share one case, so a tap on either opens the profile
        // screen. The attention and discount ids have no field here, but the binding class still
        // attaches their listeners.
        switch (view.getId()) {
            case R.id.ll_myself_user_click:
            case R.id.myself_user_default:
                //我的资料
                startActivity(new Intent(getActivity(), PersonalDataActivity.class));
                break;
            case R.id.my_self_order_click:
                //我的订单
                startActivity(new Intent(getActivity(), MyDindanRecActivity.class));
                break;
            case R.id.my_self_course_click:
                //我的课程
                startActivity(new Intent(getActivity(), MyCourseActivity.class));
                break;
            case R.id.my_self_off_course_click:
                //离线播放
                startActivity(new Intent(getActivity(), DownloadPlayActivity.class));
                break;
            case R.id.my_self_history_click:
                //选择科目
                Intent intent = new Intent(UIUtils.getContext(), SelectSubjectActivity.class);
                startActivity(intent);
                break;
            case R.id.my_self_discount_click:
                //优惠券
                startActivity(new Intent(getActivity(), CouponActivity.class));
                break;
            case R.id.my_self_attention_click:
                //关注课程
                startActivity(new Intent(getActivity(), UserConcernCourseActivity.class));
                break;

            case R.id.my_self_protocol_click:
                //服务协议
                startActivity(new Intent(getActivity(), ProtocolActivity.class));
                break;
            case R.id.my_self_server_click:
                //公告
                startActivity(new Intent(getActivity(), NoticeActivity.class));
                break;
            case R.id.my_self_message_click:
                //在线咨询
                WebChatActivity.navToWebChatActivity(getActivity(), (String) SharedPreferencesUtil.getData("CCUrl",
                        "http://downt.ntalker.com/t2d/chat.php?siteid=YOUR_SITE_ID&settingid=YOUR_SETTING_ID&baseuri=http%3A%2F%2Fdl.ntalker.com%2Fjs%2Fxn6%2F&uid=&uname="));
                break;
            case R.id.my_self_setting_click:
                //设置
                startActivity(new Intent(getActivity(), SettingActivity.class));
                break;
        }

    }

    /**
     * 我的订单
     * 页面刷新，更新订单数据
     */
    @Override
    public void orderData() {
        // Forwards to the host first when it is MainActivity, so both refresh from the same stored
        // count.
        if(getActivity() instanceof MainActivity){
            ((MainActivity)getActivity()).orderData();
        }
        // The cast assumes the preference holds an Integer under "MySelfDindan". The default of 0
        // hides the badge.
        Integer updataMyOrderData =
                (Integer) SharedPreferencesUtil.getData("MySelfDindan", 0);
        // Examples: 0 gives GONE; 42 shows "42"; 150 shows "99+".
        mySelfOrderNum.setVisibility(updataMyOrderData > 0 ? View.VISIBLE : View.GONE);
        mySelfOrderNum.setText(updataMyOrderData <= 99 ? "" + updataMyOrderData : "99+");
    }


    /**
     * Set in initUiAndListener and null until then.
     */
    MainPresenter mainPresenter;
}
