/*
 * Binds the fragment's list and no-data views from the root view by ID and clears them again on
 * unbind. The constructor looks up each view as required and checks its type, and unbind nulls the
 * fields.
 */
package cn.miteren.kou.dai.module.question_bank.testpaper;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.miteren.kou.dai.R;

/**
 * 作用：最新笔记
 */
public class LatestNotesFragment_ViewBinding implements Unbinder {
    private LatestNotesFragment target;

    @UiThread
    public LatestNotesFragment_ViewBinding(LatestNotesFragment target, View source) {
        this.target = target;

        // The field description is used in the exception that findRequiredViewAsType throws when
        // the view is missing or of the wrong type.
        target.latest_notes_recycleview = Utils.findRequiredViewAsType(source, R.id.latest_notes_recycleview, "field 'latest_notes_recycleview'", RecyclerView.class);
        target.latest_notes_nodata = Utils.findRequiredViewAsType(source, R.id.latest_notes_nodata, "field 'latest_notes_nodata'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        LatestNotesFragment target = this.target;
        // A second unbind throws, because the first one cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing the reference first means this binding stops holding the fragment.
        this.target = null;

        target.latest_notes_recycleview = null;
        target.latest_notes_nodata = null;
    }
}
