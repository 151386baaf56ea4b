/*
 * An abstract live video view that, after the base class handles an action status, posts a call to
 * playLiving on the main thread when the status is 1. Subclasses supply playLiving.
 */
package cn.miteren.kou.dai.view;

import android.app.Activity;

import cn.miteren.kou.dai.utils.UIUtils;

import com.lecloud.skin.videoview.live.UIActionLiveVideoView;

public abstract class MyUILiveVideoView extends UIActionLiveVideoView{

	public MyUILiveVideoView(Activity context) {
		super(context);
        this.context = context;
	}
	
	protected abstract void playLiving();
	
	@Override
	protected void processActionStatus(final int status) {
		super.processActionStatus(status);
		UIUtils.runInMainThread(new Runnable() {
            @Override
            public void run() {
                // status 1 starts live playback
                if (status == 1) {
                    playLiving();
                }
            }
        });
	}
	
	@Override
	public void onDestroy() {
		super.onDestroy();
		// Cleared after the base teardown so the view no longer refers to the Activity.
		this.context = null;
	}

	
}
