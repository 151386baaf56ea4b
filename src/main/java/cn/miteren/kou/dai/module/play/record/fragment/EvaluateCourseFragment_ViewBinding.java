/*
 * Looks up the evaluate fragment's recycler, empty-state view and evaluate button in the given
 * root view, and sends debounced clicks on the button to the fragment's onClick. Only the button
 * gets a listener, so only the button is kept in a private field for unbind. unbind clears the
 * fragment's three fields and detaches the listener, and a second call throws.
 */
package cn.miteren.kou.dai.module.play.record.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.miteren.kou.dai.PullToRefresh.PullToRefreshRecycleView;
import cn.miteren.kou.dai.R;

public class EvaluateCourseFragment_ViewBinding implements Unbinder {
    private EvaluateCourseFragment target;

    private View view7f090111;

    @UiThread
    public EvaluateCourseFragment_ViewBinding(final EvaluateCourseFragment target, View source) {
        this.target = target;

        View view;
        target.refreshRecycleView = Utils.findRequiredViewAsType(source, R.id.fragment_evaluate_recycler, "field 'refreshRecycleView'", PullToRefreshRecycleView.class);
        // Bound as a plain View with no cast, so any view type with this id is accepted.
        target.noDataView = Utils.findRequiredView(source, R.id.no_data_text_view, "field 'noDataView'");
        view = Utils.findRequiredView(source, R.id.fragment_evaluate_button, "field 'buttonView' and method 'onClick'");
        target.buttonView = view;
        view7f090111 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedBinding) {
                target.onClick(clickedBinding);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        EvaluateCourseFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.refreshRecycleView = null;
        target.noDataView = null;
        target.buttonView = null;

        view7f090111.setOnClickListener(null);
        view7f090111 = null;
    }
}
