/*
 * Attaches a media video view to a host layout, reacts to player callbacks and resumes from a
 * saved position. setPlayVideoView adds the player to playRootView at a 16:9 size, registers the
 * shared listener and sets the source. When the player reports event 208, the presenter starts it,
 * seeks to the saved position and calls the subclass's startPlayVideo. onResume, onPause and
 * destroyAllPlay forward lifecycle calls; onPause also reports the position to the view.
 */
package cn.miteren.kou.dai.module.play.live.base;

import android.os.Bundle;
import android.widget.RelativeLayout;

import cn.miteren.kou.dai.base.BaseAbstractPresenter;
import cn.miteren.kou.dai.utils.LogUtils;
import cn.miteren.kou.dai.utils.VideoLayoutParamsUtils;

import com.lecloud.sdk.videoview.VideoViewListener;
import com.lecloud.sdk.videoview.base.BaseMediaDataVideoView;

import java.util.LinkedHashMap;
import java.util.Map;

public abstract class BasePlayVideoPresenter<T extends BasePlayVideoContract.View> extends BaseAbstractPresenter<T> {

    //播放器
    public BaseMediaDataVideoView videoView;

    //记录播放视频的位置
    private long lastTime;

    /**
     * Container that receives the player view; it must exist before either setPlayVideoView
     * overload is called.
     */
    public RelativeLayout playRootView;

    public BasePlayVideoPresenter(T mView, RelativeLayout playRootView) {
        super(mView);
        this.playRootView = playRootView;
    }

    // 播放器回调接口
    private VideoViewListener mVideoViewListener = new VideoViewListener() {
        @Override
        public void onStateResult(int event, Bundle bundle) {
            handlePlayerEvent(event, bundle);
        }

        @Override
        public String onGetVideoRateList(LinkedHashMap<String, String> rateList) {
            // 控制视频分辨率
            for (Map.Entry<String, String> rate : rateList.entrySet()) {
                // Returns the key of the first entry labelled "高清"; when several match, the map's
                // insertion order decides which one wins.
                if (rate.getValue().equals("高清")) {
                    return rate.getKey();
                }
            }
            // If no label matches, the player gets an empty string back.
            return "";
        }
    };

    public void setPlayVideoView(BaseMediaDataVideoView baseMediaDataVideoView, Bundle bundle, long lastTime) {
        this.lastTime = lastTime;
        this.videoView = baseMediaDataVideoView;

        // The size comes from the view's Activity at a 16:9 ratio, so getActivityContext must
        // return a live Activity here.
        playRootView.addView(videoView,
                VideoLayoutParamsUtils.computeContainerSize(mView.getActivityContext(), 16, 9));
        videoView.setVideoViewListener(mVideoViewListener);
        videoView.setDataSource(bundle);
    }

    /**
     * Same attach steps, but the source is a String and lastTime is not touched, so a position
     * from an earlier call (or the default 0) still applies when event 208 arrives.
     */
    public void setPlayVideoView(BaseMediaDataVideoView baseMediaDataVideoView, String bundle) {
        this.videoView = baseMediaDataVideoView;

        playRootView.addView(videoView,
                VideoLayoutParamsUtils.computeContainerSize(mView.getActivityContext(), 16, 9));
        videoView.setVideoViewListener(mVideoViewListener);
        videoView.setDataSource(bundle);
    }

    /**
     * 处理播放器回调状态
     */
    private void handlePlayerEvent(int event, Bundle bundle) {
        LogUtils.i("播放视频state:" + event);
        // The null check covers callbacks that arrive after destroyAllPlay has cleared videoView.
        if (event == 208 && videoView != null) {
            videoView.onStart();
            // A seek happens only for a positive saved position, scaled by 1000; for example 90
            // becomes seekTo(90000).
            if (lastTime > 0) {
                videoView.seekTo(lastTime * 1000);
            }
            //开始播放器
            startPlayVideo();
        }
    }

    /**
     * 开始播放视频
     */
    public abstract void startPlayVideo();

    public void onResume() {
        if (videoView != null) {
            videoView.onResume();
        }
    }

    public void onPause() {
        // A position is reported only while the player is playing, so pausing an already paused or
        // detached player sends nothing to the view.
        if (videoView != null && videoView.isPlaying()) {
            videoView.onPause();
            //更新观看视频位置
            mView.updateUserPlayVideoProgress(videoView.getCurrentPosition());
        }
    }

    /**
     * 销毁播放器
     */
    public void destroyAllPlay() {
        // Child views are removed even when no player is attached. Clearing videoView afterwards
        // makes later onResume, onPause and event handling do nothing until a player is set again.
        playRootView.removeAllViews();
        if (videoView != null) {
            videoView.stopAndRelease();
            videoView.onDestroy();
            videoView = null;
        }
    }
}
