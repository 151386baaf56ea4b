// Stand-in for the LeCloud skin class UIActionLiveVideoView (the app's modified copy of the SDK's
// UI module), written from the app's callers (MyUILiveVideoView, LiveDetailsActivity). There is no
// cloud to ask for the live action's status: once the data source is prepared the action is taken
// as started (status 1).
package com.lecloud.skin.videoview.live;

import android.app.Activity;
import android.content.Context;

import com.lecloud.sdk.videoview.base.BaseMediaDataVideoView;

/**
 * Live video view for a live action (the Bundle's actionId).
 */
public abstract class UIActionLiveVideoView extends BaseMediaDataVideoView {

    protected Context context;

    public UIActionLiveVideoView(Activity context) {
        super(context);
        this.context = context;
    }

    /** The skin's share button action. */
    protected abstract void shareThisVideo();

    /**
     * Receives the live action's status (1 = started), on the main thread, when the data source is
     * prepared and before event 208. Subclasses react to it.
     */
    protected void processActionStatus(int status) {
    }

    @Override
    protected void onPrepared() {
        processActionStatus(1);
    }
}
