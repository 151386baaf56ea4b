/*
 * Hosts two tabs over a ViewPager, finished downloads and active downloads, fed from the LeCloud
 * DownloadCenter singleton and a local DBTool database. initUiAndListener registers an observer
 * with the download center; most callbacks re-run notifyData, which moves finished entries out of
 * the active list into alreadyDownloadMap and stores their save paths in the database. The
 * finished tab's list is read from the database on a background thread and handed to its fragment
 * on the main thread. Back presses on the first tab go to that fragment first while it reports
 * isBackPage, and onDestroy unregisters the observer.
 */
package cn.miteren.kou.dai.module.myself.activity;

import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;

import butterknife.BindView;

import cn.miteren.kou.dai.R;
import cn.miteren.kou.dai.adapter.MainPagerAdapter;
import cn.miteren.kou.dai.base.BaseAbstractActivity;
import cn.miteren.kou.dai.base.BaseAbstractPresenter;
import cn.miteren.kou.dai.db.DBTool;
import cn.miteren.kou.dai.module.myself.fragment.AlreadyDownloadFragment;
import cn.miteren.kou.dai.module.myself.fragment.DownloadingFragment;
import cn.miteren.kou.dai.utils.LogUtils;
import cn.miteren.kou.dai.utils.ProjectToolbar;
import cn.miteren.kou.dai.utils.UIUtils;

import com.lecloud.sdk.download.control.DownloadCenter;
import com.lecloud.sdk.download.info.LeDownloadInfo;
import com.lecloud.sdk.download.observer.LeDownloadObserver;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 已下载和正在下载播放页面
 */
public class DownloadPlayActivity extends BaseAbstractActivity {


    private DownloadCenter mDownloadCenter;           //下载单例
    private List<LeDownloadInfo> mDownloadInfos;      //正在下载列表
    private Map<String, String> downloadCompleteMap;  //已下载列表

    @BindView(R.id.activity_download_play_tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.activity_download_play_view_pager)
    ViewPager viewPager;

    private MainPagerAdapter pagerAdapter;

    private AlreadyDownloadFragment alreadDownloadFragment;
    private DownloadingFragment downloadingFragment;

    /**
     * Keyed by vu and filled only by notifyData; deleteClassHour reads it, so only finished
     * entries seen by notifyData can be cancelled through it.
     */
    private Map<String, LeDownloadInfo> alreadyDownloadMap = new HashMap<>();

    private DBTool db;

    @Override
    public BaseAbstractPresenter getPresenter() {
        return null;
    }

    @Override
    public int initContentView() {
        return R.layout.activity_download_play;
    }


    @Override
    public void initUiAndListener() {
        ProjectToolbar projectToolbar = new ProjectToolbar(this);
        projectToolbar.setTitle("离线下载");

        projectToolbar.getmBackToolbar().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same rule as the hardware back key in onKeyDown: on the first tab the fragment
                // may consume the press through setChangeDataShow instead of the activity closing.
                if (viewPager.getCurrentItem() == 0 && alreadDownloadFragment != null && alreadDownloadFragment.isBackPage()) {
                    alreadDownloadFragment.setChangeDataShow();
                } else {
                    finish();
                }
            }
        });

        db = new DBTool(this);

        // Both fragments must exist before fragmentList runs, because that list goes straight into
        // the adapter.
        alreadDownloadFragment = new AlreadyDownloadFragment();
        downloadingFragment = new DownloadingFragment();

        pagerAdapter = new MainPagerAdapter(getSupportFragmentManager(), fragmentList());
        viewPager.setAdapter(pagerAdapter);
        // Title order matches fragmentList: finished first, active second.
        pagerAdapter.setStringTitle(new String[]{"已下载", "正在下载"});
        tabLayout.setupWithViewPager(viewPager);

        mDownloadCenter = DownloadCenter.getInstances(getApplicationContext());
        // Registered before the first notifyData, so a change during setup still reaches the
        // observer.
        mDownloadCenter.registerDownloadObserver(observer);
        notifyData();

        // Returns at once; the finished list arrives later via setAlreadyDownloadData, whereas the
        // active list from notifyData is handed over synchronously on the next line.
        searchLoadCompleteVideo();
        downloadingFragment.setDataList(mDownloadInfos);

        // Keeps both pages' views retained when the user switches tabs.
        viewPager.setOffscreenPageLimit(2);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (viewPager.getCurrentItem() == 0 && alreadDownloadFragment != null && alreadDownloadFragment.isBackPage()) {
                alreadDownloadFragment.setChangeDataShow();

                // Returning true consumes the key so the activity stays open.
                return true;
            }
        }

        return super.onKeyDown(keyCode, event);
    }


    private void searchLoadCompleteVideo() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                // The database query runs off the main thread; the result goes into a field and is
                // then posted to the UI thread.
                downloadCompleteMap = db.selectDownloadCourseMap();

                setAlreadyDownloadData();
            }
        }).start();
    }

    public void setAlreadyDownloadData() {

        // Fragment views may only be touched on the main thread, hence the post.
        UIUtils.runInMainThread(new Runnable() {
            @Override
            public void run() {

                alreadDownloadFragment.setDataList(downloadCompleteMap);
            }
        });
    }


    public List<Fragment> fragmentList() {
        List<Fragment> fragmentList = new ArrayList<>();
        fragmentList.add(alreadDownloadFragment);
        fragmentList.add(downloadingFragment);

        return fragmentList;
    }


    //数据监听
    private LeDownloadObserver observer = new LeDownloadObserver() {

        @Override
        public void onGetVideoInfoRate(LeDownloadInfo info, LinkedHashMap<String, String> rateMap) {

        }

        @Override
        public void onDownloadWait(LeDownloadInfo info) {
        }

        @Override
        public void onDownloadStop(LeDownloadInfo info) {
            LogUtils.i("onDownloadStop" + info.getFileName());
            notifyData();
        }

        @Override
        public void onDownloadSuccess(LeDownloadInfo info) {
            LogUtils.i("onDownloadSuccess" + info.getFileName());
            // A success whose file is missing on disk is cancelled and requested again by its uu
            // and vu.
            File file = new File(info.getFileSavePath());
            if (file.exists()) {
                notifyData();
            } else {
                LogUtils.i("文件不存在");

                //若文件不存在,则重新下载
                mDownloadCenter.cancelDownload(info, true);
                mDownloadCenter.downloadVideo("", info.getUu(), info.getVu());
            }
            notifyData();
        }

        @Override
        public void onDownloadStart(LeDownloadInfo info) {
            LogUtils.i("onDownloadStart" + info.getFileName());
            notifyData();
        }

        @Override
        public void onDownloadProgress(LeDownloadInfo info) {
            // Fires on every progress step, so the whole list is re-read each time.
            notifyData();
        }

        @Override
        public void onDownloadInit(LeDownloadInfo info, String message) {

            LogUtils.i("下载初始化:" + message);
            notifyData();
        }

        @Override
        public void onDownloadFailed(LeDownloadInfo info, String error) {

            LogUtils.i("下载失败:" + error);
            notifyData();
        }

        @Override
        public void onDownloadCancel(LeDownloadInfo info) {

            notifyData();
        }
    };

    /**
     * 将正在下载,分离出来
     */
    private void notifyData() {

        // Replaces the field with the center's current list; the loop below edits that list in
        // place.
        mDownloadInfos = mDownloadCenter.getDownloadInfoList();

        if (mDownloadInfos != null && mDownloadInfos.size() != 0) {
            for (int i = 0; i < mDownloadInfos.size(); i++) {

                // state 3: download finished
                if (mDownloadInfos.get(i).getDownloadState() == 3) {
                    LeDownloadInfo leDownloadInfo = mDownloadInfos.get(i);
                    alreadyDownloadMap.put(leDownloadInfo.getVu(), leDownloadInfo);
                    mDownloadInfos.remove(leDownloadInfo);

                    // Stores each finished download's save path under its vu; the finished tab's
                    // data is read from this database.
                    db.updateDloadinfo(leDownloadInfo.getVu(), leDownloadInfo.getFileSavePath());
                    i--;
                }
            }
        }

    }

    /**
     * Looks up by vu; an unknown key passes null to cancelDownload, and any exception is caught
     * and only printed.
     */
    public void deleteClassHour(String courseDownloadVideoStrut) {
        try {
            if (mDownloadCenter != null) {
                mDownloadCenter.cancelDownload(alreadyDownloadMap.get(courseDownloadVideoStrut), true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Stops callbacks into a destroyed activity; the null check covers a destroy before
        // initUiAndListener ran.
        if (mDownloadCenter != null)
            mDownloadCenter.unregisterDownloadObserver(observer);
    }
}
