/*
 * Binds NoticeActivity's views by id into its fields. Clicks on both the back arrow and the
 * toolbar trash icon go to onViewClicked(View), which branches on the clicked view's id. The two
 * clickable views are also held here so unbind can remove their listeners, and unbind throws if it
 * is called a second time.
 */
package cn.miteren.kou.dai.module.myself.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.miteren.kou.dai.PullToRefresh.PullToRefreshRecycleView;
import cn.miteren.kou.dai.R;

/**
 * 通知
 */
public class NoticeActivity_ViewBinding implements Unbinder {
    private NoticeActivity target;
    private View       toolbarBackArrowView;
    private View       toolbarRightImageView;

    @UiThread
    public NoticeActivity_ViewBinding(NoticeActivity target) {
        // Searches from the decor view, so the content view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public NoticeActivity_ViewBinding(final NoticeActivity target, View source) {
        this.target = target;

        target.rcvAcNotice= Utils.findRequiredViewAsType(source, R.id.rcv_acNotice, "field 'rcvAcNotice'", PullToRefreshRecycleView.class);
        target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);

        View view = Utils.findRequiredView(source, R.id.toolbar_back_arrow, "field 'toolbarBackArrow' and method 'onViewClicked'");
        // findRequiredView fails when the id is absent and castView fails when the view is not an
        // ImageView, so layout mismatches surface at bind time.
        target.toolbarBackArrow = Utils.castView(view, R.id.toolbar_back_arrow, "field 'toolbarBackArrow'", ImageView.class);
        toolbarBackArrowView = view;
        // DebouncingOnClickListener drops repeat clicks that arrive before the current one is
        // handled, so a quick double tap runs onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.noData = Utils.findRequiredViewAsType(source, R.id.no_data_text_view, "field 'noData'", TextView.class);

        view = Utils.findRequiredView(source, R.id.toolbar_right_image, "field 'toolbarRightImage' and method 'onViewClicked'");
        target.toolbarRightImage = Utils.castView(view, R.id.toolbar_right_image, "field 'toolbarRightImage'", ImageView.class);
        toolbarRightImageView = view;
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
        NoticeActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target first is what makes a second unbind hit the exception above.
        this.target = null;

        target.rcvAcNotice=null;
        target.toolbarTitle = null;
        target.toolbarBackArrow = null;
        target.noData = null;
        target.toolbarRightImage = null;

        toolbarBackArrowView.setOnClickListener(null);
        toolbarBackArrowView = null;
        toolbarRightImageView.setOnClickListener(null);
        toolbarRightImageView = null;
    }
}
