/*
 * Wires MyCourseActivity's empty-data view, refreshable list and toolbar title into its fields,
 * and routes taps on the toolbar back arrow to its onViewClicked. unbind reverses all of this. The
 * one-argument constructor searches the decor view of the activity's window, so the content view
 * has to be set before it runs.
 */
package cn.miteren.kou.dai.module.myself.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.miteren.kou.dai.PullToRefresh.PullToRefreshRecycleView;
import cn.miteren.kou.dai.R;

public class MyCourseActivity_ViewBinding implements Unbinder {
    private MyCourseActivity target;

    /**
     * Kept only so that unbind can remove the back arrow's click listener.
     */
    private View view2131231655;

    @UiThread
    public MyCourseActivity_ViewBinding(MyCourseActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MyCourseActivity_ViewBinding(final MyCourseActivity target, View source) {
        this.target = target;

        View view;
        // Each required lookup throws when the id is missing from source, and the message names
        // the field or method that needed it.
        target.courseShow = Utils.findRequiredView(source, R.id.no_data_text_view, "field 'courseShow'");
        target.recycleView = Utils.findRequiredViewAsType(source, R.id.course_lv, "field 'recycleView'", PullToRefreshRecycleView.class);
        target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.toolbar_back_arrow, "method 'onViewClicked'");
        view2131231655 = view;
        // The debouncing listener ignores a second tap that arrives right after the first, so
        // onViewClicked is not run twice by one quick double tap.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        MyCourseActivity target = this.target;
        // A null target marks the binding as already released, so a second call fails here instead
        // of touching cleared fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.courseShow = null;
        target.recycleView = null;
        target.toolbarTitle = null;

        view2131231655.setOnClickListener(null);
        view2131231655 = null;
    }
}
