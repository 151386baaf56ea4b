/*
 * Drives the recorded-lesson detail screen. It loads the lesson details, plays a video in a new
 * UIVodVideoView built on each playVideo call, reports the playback position to the server in
 * whole seconds, and reads or sets the course's concern status. The videoView field is shared
 * state: playVideo first reports the outgoing video's position, then tears down playback, then
 * replaces the field. The progress methods read the field and the view's current class-hours id.
 */
package cn.miteren.kou.dai.module.play.record.presenter;

import android.widget.RelativeLayout;

import cn.miteren.kou.dai.base.BaseConsumer;
import cn.miteren.kou.dai.bean.BaseBean;
import cn.miteren.kou.dai.bean.RecordPlayDetailsData;
import cn.miteren.kou.dai.http.network.BaseUrlServiceHelper;
import cn.miteren.kou.dai.module.play.live.base.BasePlayVideoPresenter;
import cn.miteren.kou.dai.module.play.record.contract.RecordPlayDetailsContract;
import cn.miteren.kou.dai.utils.UIUtils;

import com.lecloud.sdk.videoview.base.BaseMediaDataVideoView;
import com.lecloud.skin.videoview.vod.UIVodVideoView;

/**
 * 功能：课程目录条目详情
 */

public class RecordPlayDetailsPresenter extends BasePlayVideoPresenter<RecordPlayDetailsContract.View> {
    /**
     * This stays null until the first playVideo call, and updateUserPlayVideoProgress() does
     * nothing while it is null.
     */
    private BaseMediaDataVideoView videoView;

    public RecordPlayDetailsPresenter(RecordPlayDetailsContract.View mView, RelativeLayout abstractTitleBar) {
        super(mView, abstractTitleBar);
    }

    /* 请求课程详情界面数据 */
    public void requestCourseDetailsData(String classHoursId, String productId) {
        disposableList.add(BaseUrlServiceHelper.requestCourseDetailsData(classHoursId, productId)
                .subscribe(new BaseConsumer<BaseBean<RecordPlayDetailsData>>() {
                    @Override
                    protected void onSuccessData(BaseBean<RecordPlayDetailsData> detailsDataBaseBean) {
                        // The view gets the details only on success. On any other result it is not
                        // notified.
                        if (detailsDataBaseBean.isSuccess()) {

                            mView.dealRequestVideoSuccess(detailsDataBaseBean.Data);
                        }
                    }
                }));
    }

    @Override
    public void startPlayVideo() {

    }

    /* 播放视频 */
    public void playVideo(String userUnique, String videoUnique, String classHoursId, String jiangYi, long playVideoHistory) {
        // 播放的时候停止并更新前面视频播放
        updateUserPlayVideoProgress();
        // The progress report just above has to come first. It reads videoView, which still points
        // at the previous player until the assignment below.
        destroyAllPlay();
        // The anonymous subclass sends the player's progress callbacks back into this presenter,
        // so position updates take the same reporting path as manual ones.
        videoView = new UIVodVideoView(mView.getActivityContext()) {
            @Override
            protected void shareThisVideo() {

            }

            @Override
            protected void updatePlayVideoProgress() {
               RecordPlayDetailsPresenter.this.updateUserPlayVideoProgress();
            }

            @Override
            protected void updatePlayVideoProgress(long playProgress) {
                // The player gives milliseconds and the server gets seconds, so 125400 becomes
                // 125. The lesson id comes from the view, not from the classHoursId argument.
                RecordPlayDetailsPresenter.this.updateUserPlayVideoProgress(playProgress / 1000, mView.getClassHoursId());
            }

        };
        // 播放视频的逻辑 两个参数
        setPlayVideoView(videoView, UIUtils.playVideo(userUnique, videoUnique), playVideoHistory);
        // The view's catalog id and handout are updated only after the new player has been set up.
        mView.setCatalogClassHoursId(classHoursId);
        mView.setJiangYi(jiangYi);

    }

    /* 更新用户播放进度 */
    public void updateUserPlayVideoProgress() {
        if (videoView == null) return;
        // The playback position is in milliseconds. 61999 is sent as 61.
        long positionMillis = videoView.getCurrentPosition();
        // Integer division drops the fraction. The id sent is whatever the view currently reports,
        // so call this before the view switches lessons.
        updateUserPlayVideoProgress(positionMillis / 1000, mView.getClassHoursId());
    }

    /* 更新用户播放进度 */
    public void updateUserPlayVideoProgress(long playProgress, String classHoursId) {
        disposableList.add(BaseUrlServiceHelper.updateUserPlayVideoProgress(playProgress, classHoursId)
                .subscribe(new BaseConsumer<BaseBean>(false) {
                    @Override
                    protected void onSuccessData(BaseBean objectBaseBean) {
                        if (objectBaseBean.isSuccess()) {
                        }
                    }
                }));
    }

    /* 获取用户是否已经被关注 */
    public void requestCourseConcernStatus(String productId) {
        disposableList.add(BaseUrlServiceHelper.requestCourseConcernStatus(productId)
                .subscribe(new BaseConsumer<BaseBean<Integer>>() {
                    @Override
                    protected void onSuccessData(BaseBean<Integer> baseBean) {
                        if (baseBean.isSuccess()) {

                            // The Integer status is passed on unchanged, and only when the request
                            // succeeds.
                            mView.dealCourseConcernStatus(baseBean.Data);
                        }
                    }
                }));
    }

    /* 课程收藏 */
    public void concernProduct(String productId) {
        // The loading state is shown before the request starts. The consumer is built with mView.
        mView.showLoading();
        disposableList.add(BaseUrlServiceHelper.concernProduct(productId)
                .subscribe(new BaseConsumer<BaseBean>(mView) {
                    @Override
                    protected void onSuccessData(BaseBean baseBean) {
                        if (baseBean.isSuccess()) {
                            // The view is told about the new concern only when the server reports
                            // success.
                            mView.dealCourseConcern();
                        }
                    }
                }));
    }


}
