/*
 * Binds the synced-question-bank activity's pager, tab bar, no-data view and back-arrow click to
 * its layout. unbind detaches them in reverse, and a second unbind throws.
 */
package cn.miteren.kou.dai.module.question_bank.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.miteren.kou.dai.R;

public class SyncQuestionBankActivity_ViewBinding implements Unbinder {
    private SyncQuestionBankActivity target;

    /**
     * Holds the back-arrow view so unbind can remove its click listener.
     */
    private View view2131231655;

    @UiThread
    public SyncQuestionBankActivity_ViewBinding(SyncQuestionBankActivity target) {
        // The whole window's decor view is used as the search root.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SyncQuestionBankActivity_ViewBinding(final SyncQuestionBankActivity target, View source) {
        this.target = target;

        View view;
        // Each required lookup throws when the layout lacks the id, so the layout must contain all
        // three views and the back arrow.
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.activity_sync_question_bank_view_pager, "field 'viewPager'", ViewPager.class);
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.activity_parent_classroom_tab_layout, "field 'tabLayout'", TabLayout.class);
        // The no-data view is kept as a plain View, because the activity only toggles its
        // visibility.
        target.noDataView = Utils.findRequiredView(source, R.id.no_data_text_view, "field 'noDataView'");
        view = Utils.findRequiredView(source, R.id.toolbar_back_arrow, "method 'onClick'");
        view2131231655 = view;
        // Rapid repeat clicks are debounced before they reach onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        SyncQuestionBankActivity target = this.target;
        // Nulling target first makes a second unbind fail with an exception.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.viewPager = null;
        target.tabLayout = null;
        target.noDataView = null;

        // The listener is removed before the reference is dropped, so the view no longer calls
        // into the activity.
        view2131231655.setOnClickListener(null);
        view2131231655 = null;
    }
}
