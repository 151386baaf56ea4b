/*
 * Binds DownloadPlayActivity's tab strip and pager by id and clears them again on unbind; no
 * listeners are attached. A second unbind throws IllegalStateException.
 */
package cn.miteren.kou.dai.module.myself.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.miteren.kou.dai.R;

public class DownloadPlayActivity_ViewBinding implements Unbinder {
    private DownloadPlayActivity target;

    @UiThread
    public DownloadPlayActivity_ViewBinding(DownloadPlayActivity target) {
        // Searches from the window's decor view, so the content layout must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public DownloadPlayActivity_ViewBinding(DownloadPlayActivity target, View source) {
        this.target = target;

        // Both views are required; a missing id or wrong type throws during binding.
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.activity_download_play_tab_layout, "field 'tabLayout'", TabLayout.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.activity_download_play_view_pager, "field 'viewPager'", ViewPager.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        DownloadPlayActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tabLayout = null;
        target.viewPager = null;
    }
}
