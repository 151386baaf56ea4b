/*
 * Connects MainLiveItemFragment's annotated fields to views found under the given root, and sends
 * clicks on the two empty-state buttons to the fragment's onClick. The constructor fills the
 * fields and attaches debounced click listeners. unbind undoes this by nulling the fields,
 * detaching the listeners and clearing target, so a second unbind throws IllegalStateException.
 */
package cn.miteren.kou.dai.module.play.live.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.miteren.kou.dai.R;

public class MainLiveItemFragment_ViewBinding implements Unbinder {
  private MainLiveItemFragment target;

  /**
   * Kept only so unbind can detach the click listener from the new_live_lookother view.
   */
  private View view2131231355;

  /**
   * Holds the new_live_lookcourse view, which has no fragment field, so unbind can still detach
   * its listener.
   */
  private View view2131231354;

  @UiThread
  public MainLiveItemFragment_ViewBinding(final MainLiveItemFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws, naming the field, when the id is missing from the layout or
    // the view has another type.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.fragment_main_live_item_recycler, "field 'recyclerView'", RecyclerView.class);
    target.root_new_livedata = Utils.findRequiredViewAsType(source, R.id.root_new_livedata, "field 'root_new_livedata'", FrameLayout.class);
    target.item_live_new_tv = Utils.findRequiredViewAsType(source, R.id.item_live_new_tv, "field 'item_live_new_tv'", TextView.class);
    target.root_new_nodata = Utils.findRequiredViewAsType(source, R.id.root_new_nodata, "field 'root_new_nodata'", RelativeLayout.class);
    target.new_live_nodatatv = Utils.findRequiredViewAsType(source, R.id.new_live_nodatatv, "field 'new_live_nodatatv'", TextView.class);
    // The same view fills the field and receives the click listener.
    view = Utils.findRequiredView(source, R.id.new_live_lookother, "field 'new_live_lookother' and method 'onClick'");
    target.new_live_lookother = Utils.castView(view, R.id.new_live_lookother, "field 'new_live_lookother'", TextView.class);
    view2131231355 = view;
    // The debouncing listener suppresses rapid repeat clicks before forwarding to onClick, which
    // dispatches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.new_live_lookcourse, "method 'onClick'");
    view2131231354 = view;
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
    MainLiveItemFragment target = this.target;
    // target is cleared first, so a repeated call fails here instead of touching views that are
    // already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.root_new_livedata = null;
    target.item_live_new_tv = null;
    target.root_new_nodata = null;
    target.new_live_nodatatv = null;
    target.new_live_lookother = null;

    // Removing the listeners stops these views from keeping the fragment reachable through the
    // anonymous listener classes.
    view2131231355.setOnClickListener(null);
    view2131231355 = null;
    view2131231354.setOnClickListener(null);
    view2131231354 = null;
  }
}
