/*
 * Full-screen popup that plays one clip segment in a video view placed in a RelativeLayout
 * container. setVideoData compares the requested start and end times with the stored ones, tears
 * the old view down when they differ, and otherwise only swaps the data source. The player
 * listener reacts to one event code by starting playback and seeking to the segment start. dismiss
 * only pauses, and the owner calls onDestroy to release the player.
 */
package cn.miteren.kou.dai.pop_window;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import cn.miteren.kou.dai.R;
import cn.miteren.kou.dai.module.question_bank.testpaper.MyUIVodVideoView;
import cn.miteren.kou.dai.utils.VideoLayoutParamsUtils;

import com.lecloud.sdk.videoview.VideoViewListener;

import java.util.LinkedHashMap;

/**
 * Full-screen popup holding one video view. The same view is reused while the clip segment stays the same.
 */
public class TestPaperVideoAnalysisPopUpWindow extends PopupWindow {

    private MyUIVodVideoView videoView;
    View popView;
    private Context context;
    /**
     * Start and end of the current segment; they are passed to the view's constructor and compared
     * on every setVideoData call.
     */
    private long endTime;
    private long startTime;

    public TestPaperVideoAnalysisPopUpWindow(Context context) {
        super();
        this.context = context;
        popView = View.inflate(context,R.layout.popwindow_test_paper_video_analysis,null);
        video_analy_play = (RelativeLayout) popView.findViewById(R.id.video_analy_play);
        setContentView(popView);
        setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        setHeight(WindowManager.LayoutParams.MATCH_PARENT);

        popView.findViewById(R.id.pop_up_window_test_paper_video_root).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        popView.findViewById(R.id.pop_up_window_test_paper_video_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    public void setVideoData(long startTime,long endTime,Bundle bundle) {
        // A changed start or end time destroys the old view and removes it from the container,
        // because the view is built with fixed times.
        if (videoView != null && (this.startTime != startTime || this.endTime != endTime)) {
            videoView.onDestroy();
            video_analy_play.removeView(videoView);
            videoView = null;
        }
        this.startTime = startTime;
        this.endTime = endTime;
        // The view is created and added to the container again only when the segment changes.
        // Otherwise later calls only replace its data source.
        if (videoView == null) {
            videoView = new MyUIVodVideoView(context,false,startTime,endTime);
            // The view is sized for a 16:9 frame by the shared layout helper.
            videoView.setLayoutParams(VideoLayoutParamsUtils.computeContainerSize(context,16,9));
            video_analy_play.addView(videoView);
            videoView.setDataSource(bundle);
        }else {
            videoView.setDataSource(bundle);
        }

        // Set on every call, including when the existing view is reused.
        videoView.setVideoViewListener(mVideoViewListener);
    }

    @Override
    public void dismiss() {
        // The view is paused, not released, so a later setVideoData with the same times reuses it.
        super.dismiss();
        if (videoView != null)
            videoView.onPause();
    }

    //接口监听
    VideoViewListener mVideoViewListener = new VideoViewListener() {

        @Override
        public void onStateResult(int event, Bundle bundle) {
            handlePlayerEvent(event, bundle);
        }

        @Override
        public String onGetVideoRateList(LinkedHashMap<String, String> linkedHashMap) {
            return null;
        }
    };

    /**
     * Only event code 208 is handled; on it playback starts and, for a positive startTime, the
     * view is moved to the segment start.
     */
    private void handlePlayerEvent(int event, Bundle bundle) {
        switch (event) {
            case 208:
                if (videoView != null) {
                    videoView.onStart();
                    if (startTime > 0) {
                        // startTime is scaled by 1000 here, for example 30 becomes 30000.
                        videoView.setLastPosition(startTime * 1000);
                    }
                }
                break;
        }
    }

    /**
     * Releases the player but keeps the reference; the owner calls this when the popup is no
     * longer needed.
     */
    public void onDestroy() {
        if (videoView != null)
            videoView.onDestroy();
    }


    /**
     * Container the video view is added to and removed from; it is assigned in the constructor.
     */
    private RelativeLayout video_analy_play;
}
