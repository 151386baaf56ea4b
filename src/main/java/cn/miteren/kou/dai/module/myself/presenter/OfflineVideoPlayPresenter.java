/*
 * Plays a video from a URL in a view created fresh on each call. Each playVideo first calls
 * destroyAllPlay. It then builds a UIVodVideoView whose share and progress hooks do nothing, and
 * passes that view with the URL to setPlayVideoView.
 */
package cn.miteren.kou.dai.module.myself.presenter;

import android.widget.RelativeLayout;

import cn.miteren.kou.dai.module.play.live.base.BasePlayVideoContract;
import cn.miteren.kou.dai.module.play.live.base.BasePlayVideoPresenter;

import com.lecloud.skin.videoview.vod.UIVodVideoView;

public class OfflineVideoPlayPresenter extends BasePlayVideoPresenter<BasePlayVideoContract.View> {

    public OfflineVideoPlayPresenter(BasePlayVideoContract.View mView, RelativeLayout videoContainer) {
        super(mView, videoContainer);
    }

    public void playVideo(String url) {
        destroyAllPlay();
        videoView = new UIVodVideoView(mView.getActivityContext()){
            @Override
            protected void shareThisVideo() {

            }

            @Override
            protected void updatePlayVideoProgress() {

            }

            @Override
            protected void updatePlayVideoProgress(long progress) {

            }

        };
        setPlayVideoView(videoView, url);
    }

    /**
     * Overridden with an empty body and no super call, so calling startPlayVideo on this presenter
     * does nothing.
     */
    @Override
    public void startPlayVideo() {

    }
}
