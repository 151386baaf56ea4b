/*
 * Binds SelectUserGradeActivity's recyclerView field to its layout view through ButterKnife's
 * Unbinder and clears that field on unbind; a second unbind throws IllegalStateException.
 */
package cn.miteren.kou.dai.module.login.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.miteren.kou.dai.R;

public class SelectUserGradeActivity_ViewBinding implements Unbinder {
  private SelectUserGradeActivity target;

  @UiThread
  public SelectUserGradeActivity_ViewBinding(SelectUserGradeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectUserGradeActivity_ViewBinding(SelectUserGradeActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType both finds and casts, failing if the view is absent or is not a
    // RecyclerView.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.activity_select_user_grade_recycler, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectUserGradeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
