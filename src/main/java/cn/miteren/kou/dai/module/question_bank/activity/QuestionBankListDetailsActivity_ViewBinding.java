/*
 * Wires the list activity's RecyclerView field and its back-arrow click to the views in its
 * layout. unbind reverses this, and a second unbind throws.
 */
package cn.miteren.kou.dai.module.question_bank.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.miteren.kou.dai.R;

public class QuestionBankListDetailsActivity_ViewBinding implements Unbinder {
    private QuestionBankListDetailsActivity target;

    /**
     * Holds the back-arrow view so unbind can detach its listener.
     */
    private View view2131231655;

    @UiThread
    public QuestionBankListDetailsActivity_ViewBinding(QuestionBankListDetailsActivity target) {
        // With no source given, the whole window's decor view is searched.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public QuestionBankListDetailsActivity_ViewBinding(final QuestionBankListDetailsActivity target, View source) {
        this.target = target;

        View view;
        // A required lookup throws if the layout lacks the id, so the layout must contain this
        // RecyclerView.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.activity_question_bank_list_details_recycler, "field 'recyclerView'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.toolbar_back_arrow, "method 'onClick'");
        view2131231655 = view;
        // The debouncing listener suppresses rapid repeat clicks before calling onClick.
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
        QuestionBankListDetailsActivity target = this.target;
        // Clearing target first makes any later unbind fail with an exception instead of running
        // twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;

        view2131231655.setOnClickListener(null);
        view2131231655 = null;
    }
}
