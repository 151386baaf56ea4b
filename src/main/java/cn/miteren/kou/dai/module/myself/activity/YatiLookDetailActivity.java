/*
 * Displays a document whose link arrives as the "downloadUrl" extra. The last path segment of that
 * link, saveUrl, serves both as the file name on disk and as the SharedPreferences key that
 * records where the file was saved. initNetData waits 500 ms, then opens the recorded file if it
 * still exists and otherwise downloads it. downloadFile shows progress, records the path on
 * success and opens the file. openDownloadFile renders PDFs in the X5WebView through a bundled
 * HTML page and routes Word and Excel extensions to anaylisWord.
 */
package cn.miteren.kou.dai.module.myself.activity;

import android.content.Intent;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.text.TextUtils;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import cn.miteren.kou.dai.R;
import cn.miteren.kou.dai.base.BaseAbstractActivity;
import cn.miteren.kou.dai.base.BaseAbstractPresenter;
import cn.miteren.kou.dai.utils.LogUtils;
import cn.miteren.kou.dai.utils.ProjectToolbar;
import cn.miteren.kou.dai.utils.SharedPreferencesUtil;
import cn.miteren.kou.dai.view.MyToast;
import cn.miteren.kou.dai.view.X5WebView;

import com.lecloud.xutils.exception.HttpException;
import com.lecloud.xutils.http.HttpUtils;
import com.lecloud.xutils.http.ResponseInfo;
import com.lecloud.xutils.http.callback.RequestCallBack;
import com.tencent.smtt.sdk.WebSettings;
import com.umeng.socialize.UMShareAPI;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.concurrent.TimeUnit;

/**
 * 鸭题查看详情
 */
public class YatiLookDetailActivity extends BaseAbstractActivity {

    private UMShareAPI umShareAPI;
    private GestureDetector detector;
    /**
     * Time of the last single tap that was let through, used by onSingleTapUp to throttle taps.
     */
    private long preTimer;
    private MyToast myToast;
    private X5WebView yati_word_wv;
    private ProgressBar yati_detail_pb;
    private TextView yati_buy_progressing;
    private Disposable disposable;
    private String downloadUrl;
    private String saveUrl;

    @Override
    public void initUiAndListener() {
        umShareAPI = UMShareAPI.get(YatiLookDetailActivity.this);
        myToast = new MyToast(this);

        // Example: a downloadUrl ending in "/docs/a.pdf" gives saveUrl "a.pdf"; a link with no "/"
        // keeps the whole string, because lastIndexOf returns -1 and substring starts at 0.
        if (getIntent() != null) {
            //获取下载链接
            downloadUrl = getIntent().getStringExtra("downloadUrl");
            //获取暂存链接
            saveUrl = downloadUrl.substring(downloadUrl.lastIndexOf("/") + 1, downloadUrl.length());
        }

        initView();
    }

    @Override
    public BaseAbstractPresenter getPresenter() {
        return null;
    }

    @Override
    protected void initNetData() {
        // The 500 ms timer delays the cache check and download start, the result is observed on
        // the main thread so views can be touched, and the Disposable is kept so onDestroy can
        // cancel a timer that has not fired.
        disposable = Observable.timer(500, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {

                        //从暂时文件中获取pdf或者word的暂存地址
                        String data = (String) SharedPreferencesUtil.getData(saveUrl, "");
                        LogUtils.i("保存的文件地址:" + data);

                        // A recorded path is reused only while its file exists; an empty record or
                        // a deleted file triggers a fresh download under the same name.
                        if (!TextUtils.isEmpty(data)) {
                            File file = new File(data);
                            if (file.exists()) {
                                openDownloadFile(data);
                            } else {
                                //下载文件
                                downloadFile(downloadUrl);
                            }
                        } else {
                            //下载文件
                            downloadFile(downloadUrl);
                        }
                    }

                });
    }

    @Override
    public int initContentView() {
        return R.layout.activity_yati_look_detail;
    }

    private void initView() {
        String title = getIntent().getStringExtra("title");
        ProjectToolbar toolbar = new ProjectToolbar(this);
        toolbar.setTitle(title);
        toolbar.getmBackToolbar().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        yati_word_wv = (X5WebView) findViewById(R.id.yati_word_wv);
        yati_detail_pb = (ProgressBar) findViewById(R.id.yati_detail_pb);
        yati_buy_progressing = (TextView) findViewById(R.id.yati_buy_progressing);

        yati_word_wv.getSettings().setBuiltInZoomControls(true); // 设置显示缩放按钮
        yati_word_wv.getSettings().setUseWideViewPort(true);
        yati_word_wv.getSettings().setSupportZoom(true);
        yati_word_wv.getSettings().setDisplayZoomControls(false);
        yati_word_wv.getSettings().setJavaScriptEnabled(true);
        yati_word_wv.getSettings().setBuiltInZoomControls(true);
        yati_word_wv.getSettings().setDefaultZoom(WebSettings.ZoomDensity.FAR);//设置默认缩放方式尺寸是远距离
        yati_word_wv.getSettings().setAllowUniversalAccessFromFileURLs(true);
        yati_word_wv.getSettings().setDisplayZoomControls(false);
        yati_word_wv.getSettings().setTextZoom(100);

        yati_word_wv.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Touches go to detector first, and a true return consumes the event before the
                // WebView handles it.
                return detector.onTouchEvent(event);
            }
        });
        detector = new GestureDetector(this, new GestureDetector.OnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return false;
            }

            @Override
            public void onShowPress(MotionEvent e) {

            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                // Taps more than 2000 ms after the last passed tap go through and reset the timer,
                // while closer ones are consumed; for example, with taps at 5000, 6000 and 7500
                // ms, the first and third pass and the second is swallowed.
                long curTimer = System.currentTimeMillis();
                if (curTimer - preTimer > 2000) {
                    preTimer = curTimer;
                    return false;
                }
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                return false;
            }

            @Override
            public void onLongPress(MotionEvent e) {

            }

            // Every fling is reported as handled, so flings are consumed here.
            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                return true;
            }
        });

        yati_word_wv.setOnGenericMotionListener(new View.OnGenericMotionListener() {
            @RequiresApi(api = Build.VERSION_CODES.M)
            @Override
            public boolean onGenericMotion(View v, MotionEvent event) {
                return detector.onGenericMotionEvent(event);
            }
        });

    }

    /**
     * 下载文件
     */
    public void downloadFile(String url) {
        //获取暂存地址
        String downloadpath = (String) SharedPreferencesUtil.getData("s_downloadpath", "");
        //保存路径
        String savePath = downloadpath + "/pdf/" + saveUrl;
        // Files go to <s_downloadpath>/pdf/<saveUrl>, for example "/sdcard/app" and "a.pdf" give
        // "/sdcard/app/pdf/a.pdf"; an unset download path gives "/pdf/a.pdf".
        LogUtils.i("保存文件的位置url:" + savePath);

        HttpUtils httpUtils = new HttpUtils();
        // On success the file is opened and its path is recorded under saveUrl, which lets
        // initNetData reopen it next time without downloading.
        httpUtils.download(url, savePath, new RequestCallBack<File>() {
            @Override
            public void onSuccess(ResponseInfo<File> info) {
                //获取文件
                yati_detail_pb.setVisibility(View.GONE);
                yati_buy_progressing.setVisibility(View.GONE);
                LogUtils.i("文件下载成功:" + info.result.getPath());
                //打开暂存文件
                openDownloadFile(info.result.getPath());

                //保存暂存文件
                SharedPreferencesUtil.saveData(saveUrl, info.result.getPath());
            }

            @Override
            public void onFailure(HttpException error, String msg) {
                // Failure only shows a toast and a log line, and the progress bar and text stay
                // visible.
                myToast.showToast("文件读取失败");
                LogUtils.i("文件读取失败:" + msg);
            }

            @Override
            public void onLoading(long total, long current, boolean isUploading) {
                super.onLoading(total, current, isUploading);
                // Example: total 250000 and current 125000 give 50%, a bar maximum of 2500 and
                // progress of 1250; dividing both by 100 keeps the bar proportional.
                int result = (int) (current * 100 / total);
                yati_detail_pb.setMax((int) total / 100);
                yati_detail_pb.setProgress((int) current / 100);
                yati_buy_progressing.setText("加载中...:" + result + "%");
            }
        });
    }


    /**
     * 打开已下载文件
     */
    private void openDownloadFile(String downUrl) {

        yati_detail_pb.setVisibility(View.GONE);
        yati_buy_progressing.setVisibility(View.GONE);

        // The handler is chosen by the path's extension; any other extension just hides the
        // progress views and displays nothing.
        if (downUrl.endsWith(".pdf")) {
            //打开pdf
            anaylisPdf(downUrl);

        } else if (downUrl.endsWith(".doc") || downUrl.endsWith(".docx")
                || downUrl.endsWith(".xls") || downUrl.endsWith(".xlsx")) {
            anaylisWord(downUrl);
        }
    }

    /**
     * 解析word
     */
    public void anaylisWord(String downUrl) {

    }

    /**
     * 解析pdf
     */
    public void anaylisPdf(String downUrl) {
        // The local path is passed as the pdfname query parameter to a bundled asset page, which
        // renders it inside the WebView.
        yati_word_wv.loadUrl("file:///android_asset/pdf/pdf.html?pdfname=" + downUrl);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every activity result is also forwarded to UMShareAPI.
        umShareAPI.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Disposing cancels the 500 ms timer if it is still pending, so the cache check and
        // download do not start after the screen closes.
        if (disposable != null) {
            disposable.dispose();
        }
        if (yati_word_wv != null) {
            yati_word_wv.clearCache(true);
            yati_word_wv.destroy();
        }
    }
}
