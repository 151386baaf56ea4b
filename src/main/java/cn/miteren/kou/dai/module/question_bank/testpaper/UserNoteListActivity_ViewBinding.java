/*
 * Binds the two views of UserNoteListActivity's layout onto its fields and clears them again. The
 * constructor looks up each view by id under a root view, checks its type and assigns it. unbind
 * nulls those fields once, and a second call throws IllegalStateException.
 */
package cn.miteren.kou.dai.module.question_bank.testpaper;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.miteren.kou.dai.R;

public class UserNoteListActivity_ViewBinding implements Unbinder {
  private UserNoteListActivity target;

  @UiThread
  public UserNoteListActivity_ViewBinding(UserNoteListActivity target) {
    // Uses the window's decor view as the lookup root, so both ids must appear in the activity's
    // content once it is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserNoteListActivity_ViewBinding(UserNoteListActivity target, View source) {
    this.target = target;

    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.user_notes_swipe, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.user_notes_recycler = Utils.findRequiredViewAsType(source, R.id.user_notes_recycler, "field 'user_notes_recycler'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserNoteListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swipeRefreshLayout = null;
    target.user_notes_recycler = null;
  }
}
