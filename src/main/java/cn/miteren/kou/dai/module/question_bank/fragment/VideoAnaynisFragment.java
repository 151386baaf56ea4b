/*
 * Plays a video clip inside a container taken from this fragment's layout. setBundle replaces any
 * existing player with a new MyUIVodVideoView that is given the clip's start and end times, sized
 * to 16:9 and handed the data source; the player's events come back through mVideoViewListener.
 * When event 208 arrives, playback starts and seeks to the start time. Pausing follows onPause and
 * unVisibleToUser, and destroyAllPlay releases the player both on replacement and in onDestroy.
 */
package cn.miteren.kou.dai.module.question_bank.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.miteren.kou.dai.R;
import cn.miteren.kou.dai.module.question_bank.testpaper.MyUIVodVideoView;
import cn.miteren.kou.dai.utils.UIUtils;
import cn.miteren.kou.dai.utils.VideoLayoutParamsUtils;
import cn.miteren.kou.dai.view.MyToast;

import com.lecloud.sdk.videoview.VideoViewListener;

import java.util.LinkedHashMap;

public class VideoAnaynisFragment extends Fragment {


    private MyUIVodVideoView videoView;
    private RelativeLayout video_analy_play;
    private TextView video_analy_tv;
    private MyToast myToast;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        myToast = new MyToast(getActivity());
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // The view references found here are needed by setBundle and destroyAllPlay, so both must
        // be called only after this has run.
        View inflate = UIUtils.inflate(R.layout.fragment_video_anay);
        video_analy_tv = (TextView) inflate.findViewById(R.id.video_analy_tv);
        video_analy_play = (RelativeLayout) inflate.findViewById(R.id.video_analy_play);

      return inflate;
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    /**
     * Set once event 208 has started playback; unVisibleToUser pauses only after that point.
     */
    private boolean isStartPlaying;

    /**
     * 播放器回调
     */
    VideoViewListener mVideoViewListener = new VideoViewListener() {
        @Override
        public void onStateResult(int eventCode, Bundle bundle) {

            // Every player event is forwarded, but handlePlayerEvent acts only on code 208.
            handlePlayerEvent(eventCode, bundle);
        }

        @Override
        public String onGetVideoRateList(LinkedHashMap<String, String> linkedHashMap) {
            return null;
        }
    };

    /**
     * 处理播放器事件
     *
     * @param event
     * @param bundle
     */
    private void handlePlayerEvent(int event, Bundle bundle) {
        switch (event) {
            case 208:
                if (videoView != null) {
                    isStartPlaying = true;
                    videoView.onStart();
                    if (startTime > 0) {
                        // startTime is multiplied by 1000 before seeking, so a start time of 12
                        // becomes seekTo(12000); a start time of 0 skips the seek.
                        videoView.seekTo(startTime * 1000);
                    }
                }
                break;
        }
    }

    private long startTime, endTime;
    private int thisFragmentPosition;
    private String mp4Url;

    /**
     * 设置播放源
     *
     * @param bundle
     * @param startTime
     * @param endTime
     * @param videoPosition
     */
    public void setBundle(Bundle bundle, long startTime, long endTime, int videoPosition, String mp4Url) {
        this.thisFragmentPosition = videoPosition;
        this.startTime = startTime;
        this.endTime = endTime;
        this.mp4Url = mp4Url;
        // Releases the previous player first, so the container never holds two players.
        if (videoView != null) {
            destroyAllPlay();
        }

        videoView = new MyUIVodVideoView(getContext(), false, startTime, endTime);
        videoView.setVideoViewListener(this.mVideoViewListener);
        // The layout params come from computeContainerSize with a 16 by 9 ratio, sized against the
        // hosting activity.
        videoView.setLayoutParams(VideoLayoutParamsUtils.computeContainerSize(getActivity(), 16, 9));
        video_analy_play.addView(videoView);
        videoView.setDataSource(bundle);
        if (video_analy_tv != null) {
            // The text view is hidden with INVISIBLE rather than GONE, so it still takes up its
            // space in the layout.
            video_analy_tv.setVisibility(View.INVISIBLE);
        }
    }

    public void destroyAllPlay() {
        // Views are removed from the container before the player is released, and the field is
        // nulled afterwards so later calls such as stopVideo and onPause become no-ops.
        video_analy_play.removeAllViews();
        if (videoView != null) {
            videoView.stopAndRelease();
            videoView.onDestroy();
            videoView = null;
        }
    }

    public void stopVideo() {
        if (null != videoView) {
            // Pauses through the underlying player object rather than through the view's onPause.
            videoView.getPlayer().pause();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        destroyAllPlay();
    }

    private boolean isVisivleToUser = true;
    private boolean isAlreadyExecute;
    private boolean isCanPlay;

    /**
     * 是否在用户可视区域
     * @param isVisibleToUser
     */
    public void unVisibleToUser(boolean isVisibleToUser) {
        // The player is paused whenever this is called once playback has begun, whatever value the
        // flag has.
        this.isVisivleToUser = isVisibleToUser;
        if (videoView != null && isStartPlaying) {
            videoView.onPause();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Guards against a pause before setBundle has created a player or after it was released.
        if (null != videoView) {
            videoView.onPause();
        }
    }
}
