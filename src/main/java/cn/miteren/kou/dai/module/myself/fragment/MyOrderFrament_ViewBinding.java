/*
 * Binds MyOrderFrament's tab layout and pager from the inflated view and releases them on unbind.
 * Both views are required, so a layout without either id makes the constructor throw, and a second
 * unbind throws IllegalStateException because target is already null.
 */
package cn.miteren.kou.dai.module.myself.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.miteren.kou.dai.R;

public class MyOrderFrament_ViewBinding implements Unbinder {
    private MyOrderFrament target;

    @UiThread
    public MyOrderFrament_ViewBinding(MyOrderFrament target, View source) {
        this.target = target;

        target.tablayMydindan = Utils.findRequiredViewAsType(source, R.id.tablay_mydindan, "field 'tablayMydindan'", TabLayout.class);
        target.viewpageMydindna = Utils.findRequiredViewAsType(source, R.id.viewpage_mydindna, "field 'viewpageMydindna'", ViewPager.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MyOrderFrament target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tablayMydindan = null;
        target.viewpageMydindna = null;
    }
}
