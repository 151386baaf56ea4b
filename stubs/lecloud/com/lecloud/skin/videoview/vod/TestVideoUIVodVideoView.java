// Stand-in for the LeCloud skin class TestVideoUIVodVideoView (an app-specific view of the
// modified UI module, used for question-analysis videos), written from the app's callers
// (MyUIVodVideoView, VideoAnaynisFragment, TestPaperVideoAnalysisPopUpWindow).
package com.lecloud.skin.videoview.vod;

import android.content.Context;

/**
 * On-demand view for a part of a video. The loading indicator (letvVodUICon) and the player
 * (player) come from the superclasses; the hooks are left to the subclass.
 */
public abstract class TestVideoUIVodVideoView extends UIVodVideoView {

    /** Whether the caller asked for the skin's controls (the stand-in has none). */
    protected final boolean hasSkin;
    /** Start of the part, as given by the caller (seconds). */
    protected final long backUpTime;
    /** End of the part, as given by the caller (seconds). */
    protected final long valuePoint;

    public TestVideoUIVodVideoView(Context context, boolean hasSkin, long backUpTime, long valuePoint) {
        super(context);
        this.hasSkin = hasSkin;
        this.backUpTime = backUpTime;
        this.valuePoint = valuePoint;
    }
}
