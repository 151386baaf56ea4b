/*
 * Lists downloaded videos for the offline player and marks the row whose filePath equals
 * currentPlayFilePath with a playing icon. Tapping another row reports its path to the
 * OnClassHoursClickListener, makes that path current and rebinds every row so the marker moves.
 * The list passed to the constructor is used as given.
 */
package cn.miteren.kou.dai.adapter;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import cn.miteren.kou.dai.R;
import cn.miteren.kou.dai.bean.AlreadyDownloadBean;
import cn.miteren.kou.dai.holder.AlreadyDownloadViewHolder;
import cn.miteren.kou.dai.inter.OnClassHoursClickListener;
import cn.miteren.kou.dai.utils.UIUtils;

import java.util.List;

/**
 * 离线视频播放列表Adapter
 */

public class OfflineVideoPlayAdapter extends RecyclerView.Adapter<AlreadyDownloadViewHolder> {
    private List<AlreadyDownloadBean> downloadBeanList;
    private OnClassHoursClickListener listener;
    private String currentPlayFilePath;

    /**
     * The path given here sets which row is marked as playing from the first bind.
     */
    public OfflineVideoPlayAdapter(List<AlreadyDownloadBean> downloadBeanList, String currentPlayFilePath) {
        this.downloadBeanList = downloadBeanList;
        this.currentPlayFilePath = currentPlayFilePath;
    }

    @Override
    public AlreadyDownloadViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = UIUtils.layoutInflater(R.layout.item_already_download, parent);
        return new AlreadyDownloadViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final AlreadyDownloadViewHolder holder, int position) {
        final AlreadyDownloadBean downloadBean = downloadBeanList.get(position);
        holder.title.setText(downloadBean.courseName);
        holder.deleteView.setVisibility(View.VISIBLE);
        // An empty current path or a different path shows the normal icon; the icon is set on
        // every bind because holders are recycled.
        if (TextUtils.isEmpty(currentPlayFilePath) || !currentPlayFilePath.equals(downloadBean.filePath)) {
            holder.deleteView.setImageResource(R.drawable.new_home_live_normal);
        } else {
            holder.deleteView.setImageResource(R.drawable.playing_zhangjieke);
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The tap is ignored when no listener is set, when no path is current or when the
                // row is already playing. With a.mp4 playing, tapping the b.mp4 row sends b.mp4 to
                // the listener, makes it current and redraws, so b.mp4 now shows the playing icon.
                if (listener != null && !TextUtils.isEmpty(currentPlayFilePath) && !currentPlayFilePath.equals(downloadBean.filePath)) {
                    listener.click(downloadBean.filePath);
                    currentPlayFilePath = downloadBean.filePath;
                    notifyDataSetChanged();
                }
            }
        });
    }

    public void setOnClassHoursClickListener(OnClassHoursClickListener listener) {
        this.listener = listener;
    }

    /**
     * A null list counts as zero items.
     */
    @Override
    public int getItemCount() {
        return downloadBeanList == null ? 0 : downloadBeanList.size();
    }
}
