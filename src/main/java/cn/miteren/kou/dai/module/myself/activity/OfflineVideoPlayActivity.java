/*
 * Plays downloaded videos offline. The launcher passes a file path and the list of downloads as
 * intent extras, initBundle reads them back, and initUiAndListener shows the list and starts
 * playback of the given file through OfflineVideoPlayPresenter inside relativeLayout. Tapping a
 * row switches playback to that row's file. Leaving by finish or the back key opens
 * DownloadPlayActivity with a fade, and onDestroy tells the presenter to release playback.
 */
package cn.miteren.kou.dai.module.myself.activity;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.widget.RelativeLayout;

import butterknife.BindView;

import cn.miteren.kou.dai.R;
import cn.miteren.kou.dai.adapter.OfflineVideoPlayAdapter;
import cn.miteren.kou.dai.base.BaseAbstractActivity;
import cn.miteren.kou.dai.base.BaseAbstractPresenter;
import cn.miteren.kou.dai.bean.AlreadyDownloadBean;
import cn.miteren.kou.dai.inter.OnClassHoursClickListener;
import cn.miteren.kou.dai.module.myself.presenter.OfflineVideoPlayPresenter;
import cn.miteren.kou.dai.module.play.live.base.BasePlayVideoContract;

import com.lecloud.sdk.videoview.base.BaseMediaDataVideoView;

import java.io.Serializable;
import java.util.List;

public class OfflineVideoPlayActivity extends BaseAbstractActivity implements BasePlayVideoContract.View {


    @BindView(R.id.activity_offline_video_play_rll)
    RelativeLayout          relativeLayout;
    @BindView(R.id.activity_offline_video_recycler)
    RecyclerView            recyclerView;
    private OfflineVideoPlayAdapter recyclerAdapter;

    private OfflineVideoPlayPresenter mPresenter;

    private String                  filePath;

    private List<AlreadyDownloadBean> downloadBeanList;


    BaseMediaDataVideoView videoView;

    @Override
    public int initContentView() {
        return R.layout.activity_offline_video_play;
    }




    @Override
    protected void initBundle() {
        filePath = getIntent().getStringExtra("filePath");
        // This is an unchecked cast: the extra must be the Serializable list written by
        // startOfflineVideoPlayActivity, and a missing extra gives null.
        downloadBeanList = (List<AlreadyDownloadBean>) getIntent().getSerializableExtra("downloadBeanList");
    }

    public static void startOfflineVideoPlayActivity(Activity con, String videoPath, List<AlreadyDownloadBean> downloadList) {
        Intent intent = new Intent(con, OfflineVideoPlayActivity.class);
        intent.putExtra("filePath", videoPath);
        // The list is cast to Serializable so it can travel as an extra, which means the caller
        // must pass a List implementation that is Serializable, such as ArrayList.
        intent.putExtra("downloadBeanList", (Serializable) downloadList);
        con.startActivity(intent);
    }


    @Override
    public void initUiAndListener() {
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerAdapter = new OfflineVideoPlayAdapter(downloadBeanList, filePath);
        recyclerView.setAdapter(recyclerAdapter);
        recyclerAdapter.setOnClassHoursClickListener(new OnClassHoursClickListener() {
            @Override
            public void click(String filePathMp4) {
                // Updating filePath first keeps the field equal to the file that is now playing.
                OfflineVideoPlayActivity.this.filePath = filePathMp4;
                // mPresenter is assigned below, but this listener runs only on a later row tap, by
                // which time it is set.
                mPresenter.playVideo(filePathMp4);
            }

            @Override
            public void delete(String id) {

            }
        });
        // Created after the adapter is attached, so playback of the launching file starts once the
        // list is in place.
        mPresenter = new OfflineVideoPlayPresenter(this, relativeLayout);
        mPresenter.playVideo(filePath);
    }


    @Override
    public BaseAbstractPresenter getPresenter() {
        return null;
    }

    @Override
    public Activity getActivityContext() {

        return this;
    }

    @Override
    public void updateUserPlayVideoProgress(long current) {

    }

    @Override
    public void finish() {
        openActivity(DownloadPlayActivity.class);
        // The fade applies to the switch to DownloadPlayActivity started just above.
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
        super.finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is consumed after finish and does not reach super.onKeyDown.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        // Relies on initUiAndListener having run, since mPresenter is assigned only there.
        mPresenter.destroyAllPlay();
        super.onDestroy();
    }
}
