// Stand-in for the LeCloud skin class UIVodVideoView (the app's modified copy of the SDK's UI
// module), written from the app's callers (RecordPlayDetailsPresenter, OfflineVideoPlayPresenter,
// LiveDetailsActivity). The skin is reduced to a loading indicator; the app-specific hooks are
// abstract, as every caller supplies them.
package com.lecloud.skin.videoview.vod;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import com.lecloud.sdk.videoview.base.BaseMediaDataVideoView;

/**
 * On-demand video view. It calls updatePlayVideoProgress(position) when playback pauses and
 * updatePlayVideoProgress() when stopAndRelease stops a playing video. shareThisVideo belongs to
 * the skin's share button, which the stand-in does not have.
 */
public abstract class UIVodVideoView extends BaseMediaDataVideoView {

    /** The skin's controls; shows loading from setDataSource until the source is prepared. */
    protected LetvVodUICon letvVodUICon;

    public UIVodVideoView(Context context) {
        super(context);
        letvVodUICon = new LetvVodUICon(context);
        addView(letvVodUICon.loadingView, new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    protected abstract void shareThisVideo();

    /** Asks the app to save the current playback position. */
    protected abstract void updatePlayVideoProgress();

    /** Asks the app to save the given playback position, in ms. */
    protected abstract void updatePlayVideoProgress(long position);

    @Override
    public void setDataSource(Bundle bundle) {
        letvVodUICon.showLoading();
        super.setDataSource(bundle);
    }

    @Override
    public void setDataSource(String path) {
        letvVodUICon.showLoading();
        super.setDataSource(path);
    }

    @Override
    protected void onPrepared() {
        letvVodUICon.hideLoading();
    }

    @Override
    protected void onPlaybackPaused(long pausedPosition) {
        updatePlayVideoProgress(pausedPosition);
    }

    @Override
    public void stopAndRelease() {
        if (isPlaying()) {
            updatePlayVideoProgress();
        }
        super.stopAndRelease();
    }

    /**
     * The skin's controls over the video: here only the loading indicator.
     */
    public static class LetvVodUICon {
        private final ProgressBar loadingView;

        LetvVodUICon(Context context) {
            loadingView = new ProgressBar(context);
            loadingView.setVisibility(View.GONE);
        }

        public void showLoading() {
            loadingView.setVisibility(View.VISIBLE);
        }

        public void hideLoading() {
            loadingView.setVisibility(View.GONE);
        }
    }
}
