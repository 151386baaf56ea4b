/*
 * Connects LiveTencentChatRoomFragment to its layout. The constructor looks up each required view,
 * casts it to its field type and stores it on the fragment. For the send, flower and emoticon
 * views it also attaches a DebouncingOnClickListener that forwards to the fragment's onClick.
 * These three views are kept in view2131231047, view2131231044 and view2131231048 so that unbind
 * can later remove their listeners and clear every field.
 */
package cn.miteren.kou.dai.module.play.live.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.miteren.kou.dai.R;

public class LiveTencentChatRoomFragment_ViewBinding implements Unbinder {
  private LiveTencentChatRoomFragment target;

  private View view2131231047;

  private View view2131231044;

  private View view2131231048;

  @UiThread
  public LiveTencentChatRoomFragment_ViewBinding(final LiveTencentChatRoomFragment target,
      View source) {
    this.target = target;

    View view;
    target.inputEditText = Utils.findRequiredViewAsType(source, R.id.fragment_chat_room_input, "field 'inputEditText'", EditText.class);
    target.emoticonGridView = Utils.findRequiredViewAsType(source, R.id.fragment_chat_room_emoticon, "field 'emoticonGridView'", GridView.class);
    target.rootView = Utils.findRequiredView(source, R.id.fragment_teacher_chat_room_root_view, "field 'rootView'");
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.fragment_teacher_chat_room_recycler, "field 'recyclerView'", RecyclerView.class);
    // A single lookup serves both the field and the click handler, hence the combined description
    // used in the error message.
    view = Utils.findRequiredView(source, R.id.fragment_chat_room_send_button, "field 'sendButton' and method 'onClick'");
    target.sendButton = Utils.castView(view, R.id.fragment_chat_room_send_button, "field 'sendButton'", TextView.class);
    view2131231047 = view;
    // The debouncing listener drops rapid repeat taps before they reach onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_chat_room_flower, "field 'flowerImageView' and method 'onClick'");
    target.flowerImageView = Utils.castView(view, R.id.fragment_chat_room_flower, "field 'flowerImageView'", ImageView.class);
    view2131231044 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_chat_room_show_emoticon, "field 'emoticonView' and method 'onClick'");
    target.emoticonView = Utils.castView(view, R.id.fragment_chat_room_show_emoticon, "field 'emoticonView'", ImageView.class);
    view2131231048 = view;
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
    LiveTencentChatRoomFragment target = this.target;
    // A second unbind call fails here, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.inputEditText = null;
    target.emoticonGridView = null;
    target.rootView = null;
    target.recyclerView = null;
    target.sendButton = null;
    target.flowerImageView = null;
    target.emoticonView = null;

    // Listeners are removed so that the views no longer hold the fragment through the anonymous
    // classes.
    view2131231047.setOnClickListener(null);
    view2131231047 = null;
    view2131231044.setOnClickListener(null);
    view2131231044 = null;
    view2131231048.setOnClickListener(null);
    view2131231048 = null;
  }
}
