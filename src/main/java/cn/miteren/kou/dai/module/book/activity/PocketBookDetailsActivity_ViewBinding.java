/*
 * Binds PocketBookDetailsActivity to its layout in ButterKnife style. The constructor fills
 * thirteen view fields and attaches click listeners to four of them: the back arrow, the cart
 * icon, add-to-cart and buy, all calling onViewClicked. unbind reverses this by clearing the
 * fields and then detaching those four listeners. The one-argument constructor searches the
 * window's decor view, so the activity's layout must already be set.
 */
package cn.miteren.kou.dai.module.book.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.miteren.kou.dai.R;
import cn.miteren.kou.dai.base.BaseWebView;

public class PocketBookDetailsActivity_ViewBinding implements Unbinder {
  private PocketBookDetailsActivity target;

  /**
   * One field per clickable view, kept so unbind can detach that view's listener.
   */
  private View view2131231655;

  private View view2131231656;

  private View view2131230818;

  private View view2131230865;

  @UiThread
  public PocketBookDetailsActivity_ViewBinding(PocketBookDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PocketBookDetailsActivity_ViewBinding(final PocketBookDetailsActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails, quoting the given description, if the id is missing or the
    // view is of another type.
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    // The back arrow is both a field and a click target, so it is found once, then cast into the
    // field and stored for unbind.
    view = Utils.findRequiredView(source, R.id.toolbar_back_arrow, "field 'toolbarBackArrow' and method 'onViewClicked'");
    target.toolbarBackArrow = Utils.castView(view, R.id.toolbar_back_arrow, "field 'toolbarBackArrow'", ImageView.class);
    view2131231655 = view;
    // Debounced, so a rapid double tap on the back arrow triggers onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.pocketDetailsImg = Utils.findRequiredViewAsType(source, R.id.pocket_details_img, "field 'pocketDetailsImg'", ImageView.class);
    target.pocketDetailsName = Utils.findRequiredViewAsType(source, R.id.pocket_details_name, "field 'pocketDetailsName'", TextView.class);
    target.pocketDetailsMoney = Utils.findRequiredViewAsType(source, R.id.pocket_details_money, "field 'pocketDetailsMoney'", TextView.class);
    target.pocketDetailsNum = Utils.findRequiredViewAsType(source, R.id.pocket_details_num, "field 'pocketDetailsNum'", TextView.class);
    target.pocketDetailsOut = Utils.findRequiredViewAsType(source, R.id.pocket_details_out, "field 'pocketDetailsOut'", TextView.class);
    target.pocketDetailsOwse = Utils.findRequiredViewAsType(source, R.id.pocket_details_owse, "field 'pocketDetailsOwse'", TextView.class);
    // The layout must hold a BaseWebView here, because the activity shows the book description
    // through it.
    target.pocketDetailsReferral = Utils.findRequiredViewAsType(source, R.id.pocket_details_referral, "field 'pocketDetailsReferral'", BaseWebView.class);
    view = Utils.findRequiredView(source, R.id.toolbar_right_image, "field 'toolbarRightImage' and method 'onViewClicked'");
    target.toolbarRightImage = Utils.castView(view, R.id.toolbar_right_image, "field 'toolbarRightImage'", ImageView.class);
    view2131231656 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The badge is bound without a listener, and only the activity writes its text.
    target.tvTitleRightTop = Utils.findRequiredViewAsType(source, R.id.tv_title_right_top, "field 'tvTitleRightTop'", TextView.class);
    // The add and buy views call the same onViewClicked, and the activity's switch on the view id
    // picks the action.
    view = Utils.findRequiredView(source, R.id.add_shop_car, "field 'addShopCar' and method 'onViewClicked'");
    target.addShopCar = Utils.castView(view, R.id.add_shop_car, "field 'addShopCar'", TextView.class);
    view2131230818 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.buy_shop_car, "field 'buyShopCar' and method 'onViewClicked'");
    target.buyShopCar = Utils.castView(view, R.id.buy_shop_car, "field 'buyShopCar'", TextView.class);
    view2131230865 = view;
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
    PocketBookDetailsActivity target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling all thirteen fields lets the views be released even while the activity object is
    // still referenced.
    target.toolbarTitle = null;
    target.toolbarBackArrow = null;
    target.pocketDetailsImg = null;
    target.pocketDetailsName = null;
    target.pocketDetailsMoney = null;
    target.pocketDetailsNum = null;
    target.pocketDetailsOut = null;
    target.pocketDetailsOwse = null;
    target.pocketDetailsReferral = null;
    target.toolbarRightImage = null;
    target.tvTitleRightTop = null;
    target.addShopCar = null;
    target.buyShopCar = null;

    // Each stored view loses its listener and is then released, so no listener keeps the activity
    // reachable.
    view2131231655.setOnClickListener(null);
    view2131231655 = null;
    view2131231656.setOnClickListener(null);
    view2131231656 = null;
    view2131230818.setOnClickListener(null);
    view2131230818 = null;
    view2131230865.setOnClickListener(null);
    view2131230865 = null;
  }
}
