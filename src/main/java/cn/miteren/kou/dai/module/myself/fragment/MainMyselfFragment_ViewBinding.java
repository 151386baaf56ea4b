/*
 * Connects MainMyselfFragment to its inflated layout using ButterKnife. The constructor finds each
 * required view under source and stores the typed ones into the fragment's fields. It gives twelve
 * clickable views a debouncing listener that calls onViewClicked, and it keeps its own reference
 * to each clicked view. unbind undoes all of this once: it clears the fragment's fields, removes
 * each listener and drops its own references, so the view tree can be released.
 */
package cn.miteren.kou.dai.module.myself.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.miteren.kou.dai.R;
import cn.miteren.kou.dai.utils.CircleImageView;

public class MainMyselfFragment_ViewBinding implements Unbinder {
    /**
     * Becomes null after unbind and also serves as the already-unbound flag.
     */
    private MainMyselfFragment target;

    /**
     * Kept apart from the fragment's fields, so unbind can remove listeners even from views the
     * fragment holds no field for, such as the attention and discount entries.
     */
    private View myselfUserDefaultView;
    private View llMyselfUserClickView;
    private View mySelfOrderClickView;
    private View mySelfCourseClickView;
    private View mySelfOffCourseClickView;
    private View mySelfHistoryClickView;
    private View mySelfProtocolClickView;
    private View mySelfServerClickView;
    private View mySelfMessageClickView;
    private View mySelfSettingClickView;
    private View mySelfAttentionClickView;
    private View mySelfDiscountClickView;

    /**
     * Must run on the UI thread. Each lookup throws IllegalStateException, naming the field or
     * method from its description string, if the id is missing under source. The layout must
     * therefore contain all twelve clickable ids plus the name and badge views.
     */
    @UiThread
    public MainMyselfFragment_ViewBinding(final MainMyselfFragment target, View source) {
        this.target = target;

        View view;
        // Looked up once as a plain View because it serves two purposes: it is cast into the typed
        // field and also used as a click source.
        view = Utils.findRequiredView(source, R.id.myself_user_default, "field 'myselfUserDefault' and method 'onViewClicked'");
        target.myselfUserDefault = Utils.castView(view, R.id.myself_user_default, "field 'myselfUserDefault'", CircleImageView.class);
        myselfUserDefaultView = view;
        // The debouncing base class drops a repeat tap that arrives before the previous one has
        // been handled, so a quick double tap opens one screen, not two.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The username and badge are only displayed, so they are fetched directly as TextView with
        // no listener.
        target.mySelfUsername = Utils.findRequiredViewAsType(source, R.id.my_self_username, "field 'mySelfUsername'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_myself_user_click, "field 'llMyselfUserClick' and method 'onViewClicked'");
        target.llMyselfUserClick = Utils.castView(view, R.id.ll_myself_user_click, "field 'llMyselfUserClick'", LinearLayout.class);
        llMyselfUserClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.my_self_order_click, "field 'mySelfOrderClick' and method 'onViewClicked'");
        target.mySelfOrderClick = Utils.castView(view, R.id.my_self_order_click, "field 'mySelfOrderClick'", TextView.class);
        mySelfOrderClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.my_self_course_click, "field 'mySelfCourseClick' and method 'onViewClicked'");
        target.mySelfCourseClick = Utils.castView(view, R.id.my_self_course_click, "field 'mySelfCourseClick'", TextView.class);
        mySelfCourseClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.my_self_off_course_click, "field 'mySelfOffCourseClick' and method 'onViewClicked'");
        target.mySelfOffCourseClick = Utils.castView(view, R.id.my_self_off_course_click, "field 'mySelfOffCourseClick'", TextView.class);
        mySelfOffCourseClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.my_self_history_click, "field 'mySelfHistoryClick' and method 'onViewClicked'");
        target.mySelfHistoryClick = Utils.castView(view, R.id.my_self_history_click, "field 'mySelfHistoryClick'", TextView.class);
        mySelfHistoryClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.my_self_protocol_click, "field 'mySelfProtocolClick' and method 'onViewClicked'");
        target.mySelfProtocolClick = Utils.castView(view, R.id.my_self_protocol_click, "field 'mySelfProtocolClick'", TextView.class);
        mySelfProtocolClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.my_self_server_click, "field 'mySelfServerClick' and method 'onViewClicked'");
        target.mySelfServerClick = Utils.castView(view, R.id.my_self_server_click, "field 'mySelfServerClick'", TextView.class);
        mySelfServerClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.my_self_message_click, "field 'mySelfMessageClick' and method 'onViewClicked'");
        target.mySelfMessageClick = Utils.castView(view, R.id.my_self_message_click, "field 'mySelfMessageClick'", TextView.class);
        mySelfMessageClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.my_self_setting_click, "field 'mySelfSettingClick' and method 'onViewClicked'");
        target.mySelfSettingClick = Utils.castView(view, R.id.my_self_setting_click, "field 'mySelfSettingClick'", TextView.class);
        mySelfSettingClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // If any lookup in this sequence throws, the views after it stay unbound. The badge read
        // by orderData is bound before the attention and discount entries.
        target.mySelfOrderNum = Utils.findRequiredViewAsType(source, R.id.my_self_order_num, "field 'mySelfOrderNum'", TextView.class);
        // These two ids have no field in the fragment, so the description names only the method.
        // The local reference is the only thing that keeps them for unbind.
        view = Utils.findRequiredView(source, R.id.my_self_attention_click, "method 'onViewClicked'");
        mySelfAttentionClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.my_self_discount_click, "method 'onViewClicked'");
        mySelfDiscountClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        MainMyselfFragment target = this.target;
        // A second unbind fails at once instead of working on views that were already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared first, so the guard above trips on any later call.
        this.target = null;

        // Nulling the fragment's fields lets the destroyed view tree be collected while the
        // fragment itself lives on. The fragment must not touch these views after this point.
        target.myselfUserDefault = null;
        target.mySelfUsername = null;
        target.llMyselfUserClick = null;
        target.mySelfOrderClick = null;
        target.mySelfCourseClick = null;
        target.mySelfOffCourseClick = null;
        target.mySelfHistoryClick = null;
        target.mySelfProtocolClick = null;
        target.mySelfServerClick = null;
        target.mySelfMessageClick = null;
        target.mySelfSettingClick = null;
        target.mySelfOrderNum = null;

        // Listeners are detached before the references are dropped. Each listener holds the
        // fragment, so leaving them attached would keep the fragment reachable from the views.
        myselfUserDefaultView.setOnClickListener(null);
        myselfUserDefaultView = null;
        llMyselfUserClickView.setOnClickListener(null);
        llMyselfUserClickView = null;
        mySelfOrderClickView.setOnClickListener(null);
        mySelfOrderClickView = null;
        mySelfCourseClickView.setOnClickListener(null);
        mySelfCourseClickView = null;
        mySelfOffCourseClickView.setOnClickListener(null);
        mySelfOffCourseClickView = null;
        mySelfHistoryClickView.setOnClickListener(null);
        mySelfHistoryClickView = null;
        mySelfProtocolClickView.setOnClickListener(null);
        mySelfProtocolClickView = null;
        mySelfServerClickView.setOnClickListener(null);
        mySelfServerClickView = null;
        mySelfMessageClickView.setOnClickListener(null);
        mySelfMessageClickView = null;
        mySelfSettingClickView.setOnClickListener(null);
        mySelfSettingClickView = null;
        mySelfAttentionClickView.setOnClickListener(null);
        mySelfAttentionClickView = null;
        mySelfDiscountClickView.setOnClickListener(null);
        mySelfDiscountClickView = null;
    }
}
