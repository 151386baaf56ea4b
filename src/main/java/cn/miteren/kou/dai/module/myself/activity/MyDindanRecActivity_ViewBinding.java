/*
 * Wires MyDindanRecActivity to its inflated layout. The constructor finds the main frame and the
 * toolbar title by id, stores them in the activity's fields, and routes clicks on the toolbar back
 * arrow to onViewClicked. unbind reverses this by nulling those fields and detaching the listener,
 * and it may run only once per binding.
 */
package cn.miteren.kou.dai.module.myself.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.miteren.kou.dai.R;

public class MyDindanRecActivity_ViewBinding implements Unbinder {
    private MyDindanRecActivity target;
    private View       toolbarBackArrowView;

    @UiThread
    public MyDindanRecActivity_ViewBinding(MyDindanRecActivity target) {
        // Uses the window's decor view as the search root, so the activity's content view must
        // already be set when this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MyDindanRecActivity_ViewBinding(final MyDindanRecActivity target, View source) {
        this.target = target;

        target.dindanVgmain = Utils.findRequiredViewAsType(source, R.id.dindan_vgmain, "field 'dindanVgmain'", FrameLayout.class);
        target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);

        // The back arrow is held only in this object, not in the activity, so unbind can later
        // detach its listener.
        View view = Utils.findRequiredView(source, R.id.toolbar_back_arrow, "method 'onViewClicked'");
        toolbarBackArrowView = view;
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
        MyDindanRecActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.dindanVgmain = null;
        target.toolbarTitle = null;

        toolbarBackArrowView.setOnClickListener(null);
        toolbarBackArrowView = null;
    }
}
