/*
 * Shows downloads in progress from a list of LeDownloadInfo and keeps the display current by
 * redrawing the adapter every 1.5 seconds on the main thread. Row actions from MyDLoadingAdapter
 * come back as Handler messages: one changes an item through DownloadCenter according to its
 * state, the other cancels it. The list reaches the fragment through setDataList, or through
 * arguments read by getBundle if the view does not exist yet. The timer is started in initNetData
 * and disposed in onDestroy.
 */
package cn.miteren.kou.dai.module.myself.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import cn.miteren.kou.dai.R;
import cn.miteren.kou.dai.adapter.MyDLoadingAdapter;
import cn.miteren.kou.dai.base.BaseAbstractFragment;
import cn.miteren.kou.dai.base.BaseAbstractPresenter;
import cn.miteren.kou.dai.utils.LogUtils;
import cn.miteren.kou.dai.utils.UIUtils;

import com.lecloud.sdk.download.control.DownloadCenter;
import com.lecloud.sdk.download.info.LeDownloadInfo;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.Serializable;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class DownloadingFragment extends BaseAbstractFragment {
    @BindView(R.id.fragment_download_ing_list_view)
    ListView listView;

    @BindView(R.id.no_data_text_view)
    TextView noDataTextView;
    private MyDLoadingAdapter adapter;
    private DownloadCenter mDownloadCenter;
    private List<LeDownloadInfo> mDownloadInfos;
    /**
     * Holds the running refresh timer so it can be replaced without stacking timers and stopped
     * when the fragment is destroyed.
     */
    private Disposable disposable;

    @Override
    protected void getBundle(Bundle bundle) {
        if (bundle != null) {
            mDownloadInfos = (List<LeDownloadInfo>) bundle.getSerializable("mDownloadInfos");
        }
    }

    @Override
    public BaseAbstractPresenter getPresenter() {
        return null;
    }

    @Override
    protected void initUiAndListener(View view) {
        mDownloadCenter = DownloadCenter.getInstances(UIUtils.getContext());
        adapter = new MyDLoadingAdapter(getActivity(), handler);
        listView.setAdapter(adapter);
        adapter.setData(mDownloadInfos);
        adapter.notifyDataSetChanged();
        // The empty text is set once here and then again on each timer tick.
        noDataTextView.setVisibility(adapter.getCount() > 0 ? View.GONE : View.VISIBLE);
    }

    @Override
    protected int initContentView() {
        return R.layout.fragment_download_ing;
    }

    @Override
    protected void initNetData() {
        // The previous subscription is disposed first, so only one timer runs when setDataList
        // calls this method again.
        if (disposable != null) {
            disposable.dispose();
        }
        // interval emits 0, 1, 2 and so on every 1500 ms, with the first tick after 1500 ms. The
        // values are ignored; each tick only redraws the rows and updates the empty text.
        disposable = Observable.interval(1500, TimeUnit.MILLISECONDS).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Long>() {
            @Override
            public void accept(Long aLong) throws Exception {
                LogUtils.i("Observable.interval ");
                adapter.notifyDataSetChanged();
                noDataTextView.setVisibility(adapter.getCount() > 0 ? View.GONE : View.VISIBLE);
            }
        });
    }


    // MyDLoadingAdapter.DLOAD: pause/resume an item, 30: delete an item
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MyDLoadingAdapter.DLOAD:
                    LeDownloadInfo leDownloadInfo = (LeDownloadInfo) msg.obj;
                    pauseClick(leDownloadInfo);
                    // Redraws right away so the change shows without waiting up to 1.5 seconds for
                    // the next tick.
                    adapter.notifyDataSetChanged();
                    break;
                case 30:
                    LeDownloadInfo leDownloadInfo1 = (LeDownloadInfo) msg.obj;
                    // Nothing is redrawn here; the next timer tick, at most 1.5 seconds later,
                    // shows the cancelled item gone.
                    mDownloadCenter.cancelDownload(leDownloadInfo1, true);
                    myToast.showToast("删除成功");
                    break;
            }
        }
    };

    private void pauseClick(LeDownloadInfo item) {
        // Maps state codes to DownloadCenter calls: 1 stops, 2 resumes, 4 and 6 retry, and 7 shows
        // a toast, while 3 or any other value does nothing.
        if (item.getDownloadState() == 1) {
            mDownloadCenter.stopDownload(item);
        } else if (item.getDownloadState() == 2) {
            mDownloadCenter.resumeDownload(item);
        } else if (item.getDownloadState() == 4) {
            mDownloadCenter.retryDownload(item);
        } else if (item.getDownloadState() == 3) {
            // nothing to do for this state
        } else if (item.getDownloadState() == 6) {
            mDownloadCenter.retryDownload(item);
        } else if (item.getDownloadState() == 7) {
            UIUtils.showToast("No Authorization.");
        }
    }

    /**
     * Before the view exists the list is saved in arguments for getBundle; afterwards the adapter
     * gets the new list and the refresh timer is restarted.
     */
    public void setDataList(List<LeDownloadInfo> downloadInfoArrayList) {
        this.mDownloadInfos = downloadInfoArrayList;
        if (getView() != null) {
            adapter.setData(downloadInfoArrayList);
            initNetData();
        } else {
            Bundle bundle = new Bundle();
            // The cast throws ClassCastException if the list implementation is not Serializable.
            bundle.putSerializable("mDownloadInfos", (Serializable) downloadInfoArrayList);
            setArguments(bundle);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The timer is disposed here; otherwise its callback would keep firing every 1.5 seconds
        // and touch the adapter and views after the fragment is destroyed.
        if (disposable != null) {
            disposable.dispose();
        }
    }

}
