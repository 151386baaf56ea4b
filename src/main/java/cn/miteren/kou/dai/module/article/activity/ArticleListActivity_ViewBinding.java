/*
 * Butter Knife binding for ArticleListActivity. It fills the list view and empty-view fields, and
 * routes clicks on the back arrow and the right toolbar image to the activity's onClick. The two
 * clicked views are kept so that unbind can detach their listeners as well as null the fields.
 */
package cn.miteren.kou.dai.module.article.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.miteren.kou.dai.PullToRefresh.PullToRefreshRecycleView;
import cn.miteren.kou.dai.R;

public class ArticleListActivity_ViewBinding implements Unbinder {
  private ArticleListActivity target;

  /**
   * This holds the back arrow view so unbind can remove its listener.
   */
  private View view2131231655;

  /**
   * This holds the right toolbar image so unbind can remove its listener.
   */
  private View view2131231656;

  @UiThread
  public ArticleListActivity_ViewBinding(ArticleListActivity target) {
    // The one-argument form searches the whole window by using its decor view as the root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ArticleListActivity_ViewBinding(final ArticleListActivity target, View source) {
    this.target = target;

    View view;
    // This throws if the id is missing or if the view is not a PullToRefreshRecycleView.
    target.refreshRecycleView = Utils.findRequiredViewAsType(source, R.id.activity_article_list_recycler, "field 'refreshRecycleView'", PullToRefreshRecycleView.class);
    target.emptyDataView = Utils.findRequiredView(source, R.id.no_data_text_view, "field 'emptyDataView'");
    view = Utils.findRequiredView(source, R.id.toolbar_back_arrow, "method 'onClick'");
    view2131231655 = view;
    // Butter Knife's debouncing listener suppresses rapid repeat clicks. Both views share the one
    // onClick, which dispatches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.toolbar_right_image, "method 'onClick'");
    view2131231656 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ArticleListActivity target = this.target;
    // The first unbind nulls target, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshRecycleView = null;
    target.emptyDataView = null;

    // Listeners are cleared before the references are dropped, so the views no longer call into
    // the activity.
    view2131231655.setOnClickListener(null);
    view2131231655 = null;
    view2131231656.setOnClickListener(null);
    view2131231656 = null;
  }
}
