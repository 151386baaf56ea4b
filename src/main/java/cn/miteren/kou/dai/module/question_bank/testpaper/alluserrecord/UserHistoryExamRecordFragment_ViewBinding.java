/*
 * ButterKnife binder for UserHistoryExamRecordFragment. The constructor looks up the list, the
 * refresh layout and the empty-state layout by id in the given root view and stores them in the
 * fragment's fields. unbind clears those fields again.
 */
package cn.miteren.kou.dai.module.question_bank.testpaper.alluserrecord;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.miteren.kou.dai.R;

public class UserHistoryExamRecordFragment_ViewBinding implements Unbinder {
    private UserHistoryExamRecordFragment target;

    @UiThread
    public UserHistoryExamRecordFragment_ViewBinding(UserHistoryExamRecordFragment target, View source) {
        this.target = target;

        // Each lookup throws, naming the field, if its id is missing or the view has another type.
        target.historMainRecy = Utils.findRequiredViewAsType(source, R.id.histor_main_recy, "field 'historMainRecy'", RecyclerView.class);
        target.historMainSrl = Utils.findRequiredViewAsType(source, R.id.histor_main_srl, "field 'historMainSrl'", SwipeRefreshLayout.class);
        target.historNullShow = Utils.findRequiredViewAsType(source, R.id.histor_null_show, "field 'historNullShow'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        UserHistoryExamRecordFragment target = this.target;
        // A second unbind throws, because the first call sets target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.historMainRecy = null;
        target.historMainSrl = null;
        target.historNullShow = null;
    }
}
