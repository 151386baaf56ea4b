/*
 * Wires SelectZoneAndGradeActivity to its layout. The zone and grade TextViews and the confirm
 * Button are found, cast and stored in the activity's fields. Each of them, plus the toolbar back
 * arrow, gets a DebouncingOnClickListener that forwards to onClick. The four clicked views are
 * kept in fields here because unbind needs them to remove the listeners after the activity's
 * fields are nulled. A second unbind throws IllegalStateException.
 */
package cn.miteren.kou.dai.module.login.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.miteren.kou.dai.R;

public class SelectZoneAndGradeActivity_ViewBinding implements Unbinder {
  private SelectZoneAndGradeActivity target;

  private View view2131230811;

  private View view2131230810;

  private View view2131230809;

  private View view2131231655;

  @UiThread
  public SelectZoneAndGradeActivity_ViewBinding(SelectZoneAndGradeActivity target) {
    // Searches from the window's decor view, so lookups cover the whole activity layout, including
    // the back arrow.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectZoneAndGradeActivity_ViewBinding(final SelectZoneAndGradeActivity target,
      View source) {
    this.target = target;

    View view;
    // Each required view is cast with castView, which fails if the view is not the declared type,
    // such as a non-Button at the button id.
    view = Utils.findRequiredView(source, R.id.activity_select_zone_and_grade_zone, "field 'zoneNameView' and method 'onClick'");
    target.zoneNameView = Utils.castView(view, R.id.activity_select_zone_and_grade_zone, "field 'zoneNameView'", TextView.class);
    view2131230811 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_select_zone_and_grade_grade, "field 'gradeNameView' and method 'onClick'");
    target.gradeNameView = Utils.castView(view, R.id.activity_select_zone_and_grade_grade, "field 'gradeNameView'", TextView.class);
    view2131230810 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_select_zone_and_grade_button, "field 'confirmButton' and method 'onClick'");
    target.confirmButton = Utils.castView(view, R.id.activity_select_zone_and_grade_button, "field 'confirmButton'", Button.class);
    view2131230809 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The back arrow only gets a listener, since the activity has no field for it.
    view = Utils.findRequiredView(source, R.id.toolbar_back_arrow, "method 'onClick'");
    view2131231655 = view;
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
    SelectZoneAndGradeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before the cleanup makes any repeat call hit the check above.
    this.target = null;

    target.zoneNameView = null;
    target.gradeNameView = null;
    target.confirmButton = null;

    view2131230811.setOnClickListener(null);
    view2131230811 = null;
    view2131230810.setOnClickListener(null);
    view2131230810 = null;
    view2131230809.setOnClickListener(null);
    view2131230809 = null;
    view2131231655.setOnClickListener(null);
    view2131231655 = null;
  }
}
