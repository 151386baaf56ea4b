/*
 * Lists the downloaded class hours of one course. DBTool reads them from a local database on a
 * background thread, and they are handed to an inner adapter on the main thread. The course id
 * arrives through setCourseId, either directly or through the arguments read in getBundle. Tapping
 * a title starts offline playback with the whole list and finishes the host activity. Tapping
 * delete removes the item from the list, tells the host DownloadPlayActivity, deletes the database
 * record and redraws.
 */
package cn.miteren.kou.dai.module.myself.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import cn.miteren.kou.dai.R;
import cn.miteren.kou.dai.base.BaseAbstractFragment;
import cn.miteren.kou.dai.base.BaseAbstractPresenter;
import cn.miteren.kou.dai.bean.AlreadyDownloadBean;
import cn.miteren.kou.dai.db.DBTool;
import cn.miteren.kou.dai.holder.AlreadyDownloadViewHolder;
import cn.miteren.kou.dai.module.myself.activity.DownloadPlayActivity;
import cn.miteren.kou.dai.module.myself.activity.OfflineVideoPlayActivity;
import cn.miteren.kou.dai.utils.UIUtils;
import cn.miteren.kou.dai.view.EmptyRecyclerView;

import java.util.List;

public class DownloadClassHourFragment extends BaseAbstractFragment {
    @BindView(R.id.activity_download_class_hour_recycler)
    EmptyRecyclerView recyclerView;
    @BindView(R.id.no_data_text_view)
    View noDataView;

    private DownloadClassHourRecyclerAdapter recyclerAdapter;
    private String courseId;
    /**
     * This is filled by the background query and then given to the adapter as the same list
     * object, so rows the adapter removes are gone from here too.
     */
    private List<AlreadyDownloadBean> downloadBeanList;
    private DBTool dbTool;

    @Override
    protected void getBundle(Bundle bundle) {
        if (bundle != null) {
            courseId = bundle.getString("courseId");
        }
    }

    @Override
    public BaseAbstractPresenter getPresenter() {
        return null;
    }

    @Override
    public int initContentView() {
        return R.layout.activity_download_class_hour;
    }

    @Override
    protected void initUiAndListener(View view) {
        dbTool = new DBTool(getActivity());
        recyclerAdapter = new DownloadClassHourRecyclerAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(recyclerAdapter);
        recyclerView.setEmptyView(noDataView);
    }

    @Override
    protected void initNetData() {
        // The database query runs off the main thread. resetData then moves the result back,
        // because Android views and adapters may only be touched on the main thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                downloadBeanList = dbTool.selectClassHoursList(courseId);
                resetData();
            }
        }).start();

    }


    /**
     * Gives the adapter the latest query result on the main thread; if the query returned null,
     * getItemCount reports zero rows.
     */
    public void resetData() {
        UIUtils.runInMainThread(new Runnable() {
            @Override
            public void run() {
                recyclerAdapter.setDataList(downloadBeanList);
                recyclerAdapter.notifyDataSetChanged();
            }
        });

    }

    public void setCourseId(String courseId) {
        this.courseId = courseId;
        // With a view, the class hours are queried at once; otherwise the id is saved in the
        // arguments for getBundle to read when the view is set up.
        if (getView() != null) {
            initNetData();
        } else {
            Bundle bundle = new Bundle();
            bundle.putString("courseId", courseId);
            setArguments(bundle);
        }
    }

    /**
     * It is an inner class so its click handlers can reach getActivity and deleteClassHour of the
     * enclosing fragment.
     */
    class DownloadClassHourRecyclerAdapter extends RecyclerView.Adapter<AlreadyDownloadViewHolder> {
        private List<AlreadyDownloadBean> downloadBeanList;

        @Override
        public AlreadyDownloadViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new AlreadyDownloadViewHolder(UIUtils.layoutInflater(R.layout.item_already_download, parent));
        }

        @Override
        public void onBindViewHolder(AlreadyDownloadViewHolder holder, int position) {
            holder.deleteView.setVisibility(View.VISIBLE);
            final AlreadyDownloadBean alreadyDownloadBean = downloadBeanList.get(position);
            holder.title.setText(alreadyDownloadBean.courseName);
            holder.title.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    OfflineVideoPlayActivity.startOfflineVideoPlayActivity(getActivity(), alreadyDownloadBean.filePath, downloadBeanList);
                    getActivity().finish();
                }
            });

            holder.deleteView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The row is removed from the shared list first, so the notifyDataSetChanged
                    // in deleteClassHour redraws the list without it.
                    downloadBeanList.remove(alreadyDownloadBean);
                    deleteClassHour(alreadyDownloadBean.getVu());
                }
            });
        }

        @Override
        public int getItemCount() {
            return downloadBeanList == null ? 0 : downloadBeanList.size();
        }

        public void setDataList(List<AlreadyDownloadBean> downloadBeanList) {
            this.downloadBeanList = downloadBeanList;
        }
    }

    /**
     * The host activity is cast to DownloadPlayActivity, so hosting this fragment anywhere else
     * makes the cast throw ClassCastException. The host is told before the database record keyed
     * by vu is deleted.
     */
    private void deleteClassHour(String vu) {
        ((DownloadPlayActivity) getActivity()).deleteClassHour(vu);
        dbTool.deleteDloadinfo(vu);
        recyclerAdapter.notifyDataSetChanged();
        myToast.showToast("删除成功");
    }

}
