// Stand-in for the LeCloud SDK class BaseMediaDataVideoView, written from the app's callers
// (BasePlayVideoPresenter, LiveDetailsActivity, RecordPlayDetailsPresenter,
// OfflineVideoPlayActivity, VideoAnaynisFragment, TestPaperVideoAnalysisPopUpWindow). No video is
// decoded or fetched from the cloud: the view keeps the data source, a playing state and a
// position that advances with the clock while playing.
package com.lecloud.sdk.videoview.base;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.widget.FrameLayout;

import com.lecloud.sdk.player.IPlayer;
import com.lecloud.sdk.videoview.VideoViewListener;

public class BaseMediaDataVideoView extends FrameLayout {

    /** Event sent to the listener once a data source is prepared. */
    private static final int EVENT_PREPARED = 208;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    private VideoViewListener videoViewListener;

    /** The Bundle or the url/path last given to setDataSource; null when released. */
    private Object dataSource;

    private boolean playing;
    /** Position in ms at the last start, pause or seek. */
    private long position;
    /** Clock time (elapsedRealtime) at which the current playing stretch began. */
    private long playingSince;
    /** Set by onPause when it paused a playing video, so onResume plays it again. */
    private boolean pausedByLifecycle;

    /** The player behind this view; pausing it pauses the view. */
    protected IPlayer player = new IPlayer() {
        @Override
        public void pause() {
            pausePlayback();
        }
    };

    private final Runnable prepareTask = new Runnable() {
        @Override
        public void run() {
            onPrepared();
            if (videoViewListener != null) {
                videoViewListener.onStateResult(EVENT_PREPARED, new Bundle());
            }
        }
    };

    public BaseMediaDataVideoView(Context context) {
        super(context);
    }

    public void setVideoViewListener(VideoViewListener listener) {
        this.videoViewListener = listener;
    }

    /**
     * Takes play parameters (playMode, uuid/vuid or actionId, ...). See setSource.
     */
    public void setDataSource(Bundle bundle) {
        setSource(bundle);
    }

    /**
     * Takes a url or a local file path. See setSource.
     */
    public void setDataSource(String path) {
        setSource(path);
    }

    /**
     * Stops what was playing and prepares the new source. The prepared event 208 is posted to the
     * main thread, so a listener set right after setDataSource still receives it.
     */
    private void setSource(Object source) {
        mainHandler.removeCallbacks(prepareTask);
        playing = false;
        pausedByLifecycle = false;
        position = 0;
        dataSource = source;
        mainHandler.post(prepareTask);
    }

    /**
     * Called on the main thread when the data source is prepared, just before event 208.
     */
    protected void onPrepared() {
    }

    /**
     * Called when playback goes from playing to paused, with the position reached.
     */
    protected void onPlaybackPaused(long pausedPosition) {
    }

    /**
     * Starts playing from the current position. Does nothing without a data source.
     */
    public void onStart() {
        if (dataSource != null && !playing) {
            playing = true;
            playingSince = SystemClock.elapsedRealtime();
        }
    }

    /**
     * Plays again a video that onPause paused.
     */
    public void onResume() {
        if (pausedByLifecycle) {
            pausedByLifecycle = false;
            onStart();
        }
    }

    public void onPause() {
        if (playing) {
            pausedByLifecycle = true;
            pausePlayback();
        }
    }

    private void pausePlayback() {
        if (playing) {
            position = getCurrentPosition();
            playing = false;
            onPlaybackPaused(position);
        }
    }

    public void seekTo(long positionMs) {
        position = positionMs;
        playingSince = SystemClock.elapsedRealtime();
    }

    public boolean isPlaying() {
        return playing;
    }

    /**
     * Position in ms: where playback last started, paused or was sought to, plus the time played
     * since.
     */
    public long getCurrentPosition() {
        if (playing) {
            return position + SystemClock.elapsedRealtime() - playingSince;
        }
        return position;
    }

    /**
     * Public so the host activity can forward configuration changes; the stand-in has no
     * full-screen layout to switch.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    /**
     * Stops playback and drops the data source; a pending prepared event is not sent.
     */
    public void stopAndRelease() {
        mainHandler.removeCallbacks(prepareTask);
        playing = false;
        pausedByLifecycle = false;
        position = 0;
        dataSource = null;
    }

    /**
     * Releases the player and stops sending events.
     */
    public void onDestroy() {
        stopAndRelease();
        videoViewListener = null;
    }
}
