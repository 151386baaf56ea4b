/*
 * Connects PocketBookActivity to its layout in ButterKnife style. The constructor looks up eight
 * views into the activity's fields and attaches click listeners to three of them, all routed to
 * onViewClicked, and unbind undoes both steps. The one-argument constructor searches the window's
 * decor view, so it must run after the activity's content view is set. The view fields exist only
 * so unbind can remove the listeners it added.
 */
package cn.miteren.kou.dai.module.book.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.miteren.kou.dai.R;

public class PocketBookActivity_ViewBinding implements Unbinder {
  private PocketBookActivity target;

  private View view2131231655;

  private View view2131231656;

  private View view2131231423;

  @UiThread
  public PocketBookActivity_ViewBinding(PocketBookActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PocketBookActivity_ViewBinding(final PocketBookActivity target, View source) {
    this.target = target;

    View view;
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    // findRequiredView fails with the quoted description if the id is absent from the layout. The
    // found view is kept both as the typed activity field and in view2131231655 for unbind.
    view = Utils.findRequiredView(source, R.id.toolbar_back_arrow, "field 'toolbarBackArrow' and method 'onViewClicked'");
    target.toolbarBackArrow = Utils.castView(view, R.id.toolbar_back_arrow, "field 'toolbarBackArrow'", ImageView.class);
    view2131231655 = view;
    // DebouncingOnClickListener ignores clicks that follow too quickly after one it has just
    // handled. A fast double tap therefore calls onViewClicked once rather than, say, finishing
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.toolbar_right_image, "field 'toolbarRightImage' and method 'onViewClicked'");
    target.toolbarRightImage = Utils.castView(view, R.id.toolbar_right_image, "field 'toolbarRightImage'", ImageView.class);
    view2131231656 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.pocketBookEt = Utils.findRequiredViewAsType(source, R.id.pocket_book_et, "field 'pocketBookEt'", EditText.class);
    target.pocketBookRecycler = Utils.findRequiredViewAsType(source, R.id.pocket_book_recycler, "field 'pocketBookRecycler'", RecyclerView.class);
    target.pocketBookYesData = Utils.findRequiredViewAsType(source, R.id.pocket_book_yes_data, "field 'pocketBookYesData'", LinearLayout.class);
    target.noDataTextView = Utils.findRequiredViewAsType(source, R.id.no_data_text_view, "field 'noDataTextView'", TextView.class);
    target.searchRl = Utils.findRequiredViewAsType(source, R.id.search_rl, "field 'searchRl'", RelativeLayout.class);
    // The search button has no field on the activity, only a listener, so it is held just in
    // view2131231423.
    view = Utils.findRequiredView(source, R.id.pocket_book_search_click, "method 'onViewClicked'");
    view2131231423 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PocketBookActivity target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the views be released while the activity object still exists.
    target.toolbarTitle = null;
    target.toolbarBackArrow = null;
    target.toolbarRightImage = null;
    target.pocketBookEt = null;
    target.pocketBookRecycler = null;
    target.pocketBookYesData = null;
    target.noDataTextView = null;
    target.searchRl = null;

    // Removing each listener drops its reference to the activity, and then the stored view is
    // released.
    view2131231655.setOnClickListener(null);
    view2131231655 = null;
    view2131231656.setOnClickListener(null);
    view2131231656 = null;
    view2131231423.setOnClickListener(null);
    view2131231423 = null;
  }
}
