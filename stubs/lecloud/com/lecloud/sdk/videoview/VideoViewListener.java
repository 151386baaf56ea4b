// Stand-in for the LeCloud SDK class VideoViewListener, written from the app's callers
// (BasePlayVideoPresenter, VideoAnaynisFragment, TestPaperVideoAnalysisPopUpWindow).
package com.lecloud.sdk.videoview;

import android.os.Bundle;

import java.util.LinkedHashMap;

/**
 * Receives the events of a BaseMediaDataVideoView. Event 208 means the data source is prepared.
 */
public interface VideoViewListener {

    void onStateResult(int event, Bundle bundle);

    /**
     * Given the available rates (key to label), returns the key to play.
     */
    String onGetVideoRateList(LinkedHashMap<String, String> rateList);
}
