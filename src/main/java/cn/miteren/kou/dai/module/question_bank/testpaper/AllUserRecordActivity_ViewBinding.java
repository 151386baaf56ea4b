/*
 * Binds the activity's tab layout and view pager fields by view id; unbind clears them, so one
 * binding is used once.
 */
package cn.miteren.kou.dai.module.question_bank.testpaper;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.miteren.kou.dai.R;

public class AllUserRecordActivity_ViewBinding implements Unbinder {
  private AllUserRecordActivity target;

  @UiThread
  public AllUserRecordActivity_ViewBinding(AllUserRecordActivity target) {
    // With no explicit root, views are looked up under the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AllUserRecordActivity_ViewBinding(AllUserRecordActivity target, View source) {
    this.target = target;

    // Each lookup is by id and cast to the field's type, with the field name as the description
    // string.
    target.all_user_record_tablayout = Utils.findRequiredViewAsType(source, R.id.all_user_record_tablayout, "field 'all_user_record_tablayout'", TabLayout.class);
    target.all_user_record_viewpager = Utils.findRequiredViewAsType(source, R.id.all_user_record_viewpager, "field 'all_user_record_viewpager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AllUserRecordActivity target = this.target;
    // target is nulled on the first unbind, so a second call throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.all_user_record_tablayout = null;
    target.all_user_record_viewpager = null;
  }
}
