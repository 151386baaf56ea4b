/*
 * Binds the followed-course list and its no-data view into UserConcernCourseActivity, by default
 * from the window's decor view. No click handlers are attached, so unbind only nulls those two
 * fields, and it may run only once.
 */
package cn.miteren.kou.dai.module.myself.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.miteren.kou.dai.R;
import cn.miteren.kou.dai.view.EmptyRecyclerView;

public class UserConcernCourseActivity_ViewBinding implements Unbinder {
  private UserConcernCourseActivity target;

  @UiThread
  public UserConcernCourseActivity_ViewBinding(UserConcernCourseActivity target) {
    // The activity's layout must already be set, or the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserConcernCourseActivity_ViewBinding(UserConcernCourseActivity target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.activity_user_concern_course_recycler, "field 'recyclerView'", EmptyRecyclerView.class);
    // The no-data view is taken as a plain View with no cast, so the layout may use any view type
    // for it.
    target.noDataView = Utils.findRequiredView(source, R.id.no_data_text_view, "field 'noDataView'");
  }

  @Override
  @CallSuper
  public void unbind() {
    UserConcernCourseActivity target = this.target;
    // A repeated unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.noDataView = null;
  }
}
