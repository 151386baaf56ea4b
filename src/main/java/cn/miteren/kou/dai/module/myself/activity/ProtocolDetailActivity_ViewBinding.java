/*
 * Binds the protocol detail screen's title, back arrow, web view and unsign text into a
 * ProtocolDetailActivity, and sends clicks on the back arrow and the unsign text to its
 * onViewClicked. Views are found with ButterKnife's Utils helpers, which throw if an id is missing
 * from the layout. The one-argument constructor searches the whole window, so the content view
 * must be set before binding. unbind may run only once; it nulls the activity's fields and then
 * detaches both listeners through the separately kept views.
 */
package cn.miteren.kou.dai.module.myself.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.miteren.kou.dai.R;

public class ProtocolDetailActivity_ViewBinding implements Unbinder {
  private ProtocolDetailActivity target;

  /**
   * Kept apart from the activity's field so unbind can still remove the listener after it has
   * nulled target.toolbarBackArrow.
   */
  private View toolbarBackArrowView;

  private View tvUnSignAcProtocolDetailView;

  @UiThread
  public ProtocolDetailActivity_ViewBinding(ProtocolDetailActivity target) {
    // Searching the decor view covers the toolbar as well as the content layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProtocolDetailActivity_ViewBinding(final ProtocolDetailActivity target, View source) {
    this.target = target;

    View view;
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    // The description string ends up in the exception message if the id is absent or the view has
    // the wrong type.
    view = Utils.findRequiredView(source, R.id.toolbar_back_arrow, "field 'toolbarBackArrow' and method 'onViewClicked'");
    target.toolbarBackArrow = Utils.castView(view, R.id.toolbar_back_arrow, "field 'toolbarBackArrow'", ImageView.class);
    toolbarBackArrowView = view;
    // The debouncing listener drops a rapid repeat click, so a double tap does not run
    // onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.webUnSignAcProtocolDetail = Utils.findRequiredViewAsType(source, R.id.web_unSign_acProtocolDetail, "field 'webUnSignAcProtocolDetail'", WebView.class);
    // Both clickable views share one onViewClicked, which has to tell them apart by view id.
    view = Utils.findRequiredView(source, R.id.tv_unSign_acProtocolDetail, "field 'tvUnSignAcProtocolDetail' and method 'onViewClicked'");
    target.tvUnSignAcProtocolDetail = Utils.castView(view, R.id.tv_unSign_acProtocolDetail, "field 'tvUnSignAcProtocolDetail'", TextView.class);
    tvUnSignAcProtocolDetailView = view;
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
    ProtocolDetailActivity target = this.target;
    // A second unbind fails loudly instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields leaves the activity holding no views once it is torn down.
    target.toolbarTitle = null;
    target.toolbarBackArrow = null;
    target.webUnSignAcProtocolDetail = null;
    target.tvUnSignAcProtocolDetail = null;

    toolbarBackArrowView.setOnClickListener(null);
    toolbarBackArrowView = null;
    tvUnSignAcProtocolDetailView.setOnClickListener(null);
    tvUnSignAcProtocolDetailView = null;
  }
}
