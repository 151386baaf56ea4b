/*
 * Shows a list of completed downloads built from a map of strings, and overlays a child
 * DownloadClassHourFragment in a frame when an item is clicked. Data arrives through setDataList.
 * If the view already exists, initNetData rebuilds the list at once; otherwise the map is stored
 * in the arguments and read back by getBundle. The click listener hands the course id to the child
 * fragment and shows the frame. isBackPage and setChangeDataShow let the host check whether that
 * overlay is showing and hide it.
 */
package cn.miteren.kou.dai.module.myself.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.BindView;

import cn.miteren.kou.dai.R;
import cn.miteren.kou.dai.adapter.AlreadyDownloadRecyclerAdapter;
import cn.miteren.kou.dai.base.BaseAbstractFragment;
import cn.miteren.kou.dai.base.BaseAbstractPresenter;
import cn.miteren.kou.dai.bean.AlreadyDownloadBean;
import cn.miteren.kou.dai.inter.OnClassHoursClickListener;
import cn.miteren.kou.dai.view.EmptyRecyclerView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class AlreadyDownloadFragment extends BaseAbstractFragment {
    @BindView(R.id.fragment_already_download_recycler)
    EmptyRecyclerView recyclerView;
    @BindView(R.id.no_data_text_view)
    View noDataView;

    private AlreadyDownloadRecyclerAdapter recyclerAdapter;
    /**
     * Each key becomes the second constructor argument of AlreadyDownloadBean and each value the
     * first, as built in initNetData.
     */
    private Map<String, String> downloadCompleteMap;
    @BindView(R.id.fragment_already_download_frame)
    FrameLayout frameLayout;
    private DownloadClassHourFragment downloadClassHourFragment;

    @Override
    protected void getBundle(Bundle bundle) {
        if (bundle != null) {
            downloadCompleteMap = (Map<String, String>) bundle.getSerializable("downloadCompleteMap");
        }
    }

    @Override
    public BaseAbstractPresenter getPresenter() {
        return null;
    }

    @Override
    protected void initUiAndListener(View view) {
        // Reuses a child fragment that the manager already holds in the frame, for example after
        // the fragment is recreated, so a second one is not added on top of it.
        downloadClassHourFragment = (DownloadClassHourFragment) getChildFragmentManager().findFragmentById(R.id.fragment_already_download_frame);
        recyclerAdapter = new AlreadyDownloadRecyclerAdapter(getActivity(), false);
        recyclerView.setEmptyView(noDataView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(recyclerAdapter);

        if (downloadClassHourFragment == null) {
            downloadClassHourFragment = new DownloadClassHourFragment();
            getChildFragmentManager().beginTransaction().add(R.id.fragment_already_download_frame, downloadClassHourFragment).commit();
        }
        // The frame starts hidden so the list stays visible until an item is clicked.
        frameLayout.setVisibility(View.GONE);
        recyclerAdapter.setOnClassHoursClickListener(new OnClassHoursClickListener() {
            @Override
            public void click(String courseId) {
                // The id is set before the frame is shown so the child loads that course's class
                // hours; if the child has no view yet, it keeps the id in its arguments instead.
                downloadClassHourFragment.setCourseId(courseId);
                frameLayout.setVisibility(View.VISIBLE);
            }

            @Override
            public void delete(String courseId) {
            }
        });
    }

    @Override
    protected int initContentView() {
        return R.layout.fragment_already_download;
    }

    @Override
    protected void initNetData() {
        if (downloadCompleteMap != null) {
            // Builds one bean per entry in the map's iteration order; an empty map yields an empty
            // list.
            Iterator<Map.Entry<String, String>> iterator = downloadCompleteMap.entrySet().iterator();
            List<AlreadyDownloadBean> list = new ArrayList<>();
            while (iterator.hasNext()) {
                Map.Entry<String, String> entry = iterator.next();
                AlreadyDownloadBean downloadBean = new AlreadyDownloadBean(entry.getValue(), entry.getKey());
                list.add(downloadBean);
            }
            recyclerAdapter.setDataList(list);
            recyclerAdapter.notifyDataSetChanged();
        }
    }

    public void setDataList(Map<String, String> downloadCompleteMap) {
        this.downloadCompleteMap = downloadCompleteMap;
        // With a view, the adapter already exists and is refilled directly. Without one, the map
        // is parked in the arguments so getBundle picks it up when the fragment sets itself up;
        // the cast throws ClassCastException if the map implementation is not Serializable.
        if (getView() != null) {
            initNetData();
        } else {
            Bundle bundle = new Bundle();
            bundle.putSerializable("downloadCompleteMap", (Serializable) downloadCompleteMap);
            setArguments(bundle);
        }
    }

    /**
     * This is true while the class-hour overlay is showing, so the host can call setChangeDataShow
     * to hide it instead of leaving the page.
     */
    public boolean isBackPage() {
        return frameLayout.getVisibility() == View.VISIBLE;
    }

    public void setChangeDataShow() {
        frameLayout.setVisibility(View.GONE);
    }
}
