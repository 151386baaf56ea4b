/*
 * Binds OfflineVideoPlayActivity's playback container and list by id into its fields. There are no
 * click handlers, so unbind only nulls those two fields, and a second unbind throws.
 */
package cn.miteren.kou.dai.module.myself.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.miteren.kou.dai.R;

public class OfflineVideoPlayActivity_ViewBinding implements Unbinder {

    private OfflineVideoPlayActivity target;

    @UiThread
    public OfflineVideoPlayActivity_ViewBinding(OfflineVideoPlayActivity target) {
        // Uses the decor view as the lookup root, so the content view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public OfflineVideoPlayActivity_ViewBinding(OfflineVideoPlayActivity target, View source) {
        this.target = target;

        target.relativeLayout = Utils.findRequiredViewAsType(source, R.id.activity_offline_video_play_rll, "field 'relativeLayout'", RelativeLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.activity_offline_video_recycler, "field 'recyclerView'", RecyclerView.class);
     }

    @Override
    @CallSuper
    public void unbind() {
        OfflineVideoPlayActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target first is what makes a repeated unbind fail with the exception above.
        this.target = null;

        target.relativeLayout = null;
        target.recyclerView = null;
   }
}
