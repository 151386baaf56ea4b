/*
 * Connects each field of a course row holder to its view in the row layout and clears them again.
 * The constructor finds every view by id in the given root. unbind releases the holder and nulls
 * each field, and a second unbind throws.
 */
package cn.miteren.kou.dai.module.myself.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.miteren.kou.dai.R;

public class MyCourseAdapter$MyCourseViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields are filled here; it is null once unbind has run.
   */
  private MyCourseAdapter.MyCourseViewHolder target;

  @UiThread
  public MyCourseAdapter$MyCourseViewHolder_ViewBinding(MyCourseAdapter.MyCourseViewHolder target,
      View source) {
    this.target = target;

    // viewV is looked up without a type check because its field is a plain View. Every other
    // lookup also casts to the given class and throws an exception naming the field if the id is
    // missing or the class does not match.
    target.viewV = Utils.findRequiredView(source, R.id.view_v, "field 'viewV'");
    target.coursIv = Utils.findRequiredViewAsType(source, R.id.cours_iv, "field 'coursIv'", ImageView.class);
    target.coursebofangIv = Utils.findRequiredViewAsType(source, R.id.coursebofang_iv, "field 'coursebofangIv'", ImageView.class);
    target.courseupterTv = Utils.findRequiredViewAsType(source, R.id.courseupter_tv, "field 'courseupterTv'", TextView.class);
    target.rlMycuourse = Utils.findRequiredViewAsType(source, R.id.rl_mycuourse, "field 'rlMycuourse'", RelativeLayout.class);
    target.courseluboTitle = Utils.findRequiredViewAsType(source, R.id.courselubo_title, "field 'courseluboTitle'", TextView.class);
    target.courseluboZhuce = Utils.findRequiredViewAsType(source, R.id.courselubo_zhuce, "field 'courseluboZhuce'", ProgressBar.class);
    target.rlCourseluboPb = Utils.findRequiredViewAsType(source, R.id.rl_courselubo_pb, "field 'rlCourseluboPb'", RelativeLayout.class);
    target.courseluboTv = Utils.findRequiredViewAsType(source, R.id.courselubo_tv, "field 'courseluboTv'", TextView.class);
    target.courseluboTagsRl = Utils.findRequiredViewAsType(source, R.id.courselubo_tags_rl, "field 'courseluboTagsRl'", RelativeLayout.class);
    target.courseluboTags = Utils.findRequiredViewAsType(source, R.id.courselubo_tags, "field 'courseluboTags'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyCourseAdapter.MyCourseViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields is what makes the null check above reject a repeated
    // unbind.
    this.target = null;

    target.viewV = null;
    target.coursIv = null;
    target.coursebofangIv = null;
    target.courseupterTv = null;
    target.rlMycuourse = null;
    target.courseluboTitle = null;
    target.courseluboZhuce = null;
    target.rlCourseluboPb = null;
    target.courseluboTv = null;
    target.courseluboTagsRl = null;
    target.courseluboTags = null;
  }
}
