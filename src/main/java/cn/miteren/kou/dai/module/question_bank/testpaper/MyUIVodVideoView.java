/*
 * A video view subclass that disables its base class's share and progress-update hooks and exposes
 * the inherited player and the loading-hide call.
 */
package cn.miteren.kou.dai.module.question_bank.testpaper;

import android.content.Context;

import com.lecloud.sdk.player.IPlayer;
import com.lecloud.skin.videoview.vod.TestVideoUIVodVideoView;

public class MyUIVodVideoView extends TestVideoUIVodVideoView {

    public MyUIVodVideoView(Context context, boolean hasSkin, long backUpTime, long valuePoint) {
        super(context, hasSkin, backUpTime, valuePoint);
    }

    /**
     * Empty override: sharing does nothing in this view.
     */
    @Override
    protected void shareThisVideo() {

    }

    public void hideLoading(){
        letvVodUICon.hideLoading();
    }

    public IPlayer getPlayer(){
        return player;
    }

    /**
     * The passed position is ignored.
     */
    public void setLastPosition(long lastpos) {

    }

    /**
     * Both progress-update overrides are empty, so no progress work runs from these hooks.
     */
    @Override
    protected void updatePlayVideoProgress() {

    }

    @Override
    protected void updatePlayVideoProgress(long curpos) {

    }
}
