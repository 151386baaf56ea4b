/*
 * Lists in-progress downloads as SDK LeDownloadInfo records, each row showing a title looked up
 * through DBTool, a progress bar, a percentage and one button whose label and enabled state follow
 * the download state. Taps are not handled here: the delete view and the button each post a new
 * Message carrying the row's LeDownloadInfo to the handler given to the constructor, and the owner
 * acts on it. setData replaces the list and refreshes, and rows reuse their views through a
 * ViewHolder kept in the view's tag.
 */
package cn.miteren.kou.dai.adapter;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import cn.miteren.kou.dai.R;
import cn.miteren.kou.dai.db.DBTool;

import com.lecloud.sdk.download.info.LeDownloadInfo;

import java.util.List;

public class MyDLoadingAdapter extends BaseAdapter {
    private Handler handler;
    private Context context;
    private int state = 1;
    private DBTool db;
    private List<LeDownloadInfo> data;
    public static final int DLOAD = 0x0014;

    /**
     * Builds its own DBTool from the context; getView uses it to resolve each row's title from the
     * download record.
     */
    public MyDLoadingAdapter(Context context, Handler handler) {
        this.context = context;
        db = new DBTool(context);
        this.handler = handler;
    }

    public void initData(List<LeDownloadInfo> foundData, boolean isInit, ListView listView, View vNoShow) {
        notifyDataSetChanged();
    }

    /**
     * Keeps the caller's list by reference and refreshes, so the row count and contents follow
     * that list.
     */
    public void setData(List<LeDownloadInfo> data) {
        this.data = data;
        notifyDataSetChanged();
    }

    /**
     * A null list counts as zero rows.
     */
    @Override
    public int getCount() {
        return data == null ? 0 : data.size();
    }

    public void setState(int s) {
        this.state = s;
        notifyDataSetChanged();
    }

    @Override
    public LeDownloadInfo getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LinearLayout.inflate(context, R.layout.item_downloading_list, null);
            holder.tv_title = (TextView) convertView.findViewById(R.id.item_downloading_tv_title);
            holder.tv_progress = (TextView) convertView.findViewById(R.id.item_downloading_tv_progress);
            holder.progressbar = (ProgressBar) convertView.findViewById(R.id.item_downloading_progressbar);
            holder.btn_download = (Button) convertView.findViewById(R.id.item_downloading_btn_download);
            holder.deleteTextView = (TextView) convertView.findViewById(R.id.item_downloading_checkbox);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        final LeDownloadInfo info = data.get(position);
        holder.tv_title.setText(db.getVideoNameinfo(info));
        // The bar's maximum is the file length and its position is the bytes done, so it fills in
        // the same ratio the percentage text shows.
        holder.progressbar.setMax((int) info.getFileLength());
        holder.progressbar.setProgress((int) info.getProgress());
        if(data!=null&&data.size()>0)
            if(data.get(position).getDownloadState()==3) {
                data.remove(position);
                notifyDataSetChanged();
            }
        // The percentage is computed in float and stays 0 when the length is 0, which avoids
        // dividing by zero; for 2,500,000 of 10,000,000 bytes it gives 0.25, then 25, shown as
        // "25%". The int cast truncates, so 99.9 shows "99%".
        float progress = 0;
        if (info.getFileLength() > 0) {
            progress = (float) info.getProgress() / (float) info.getFileLength();
            progress *= 100;
        }
        holder.tv_progress.setText(String.valueOf((int) progress) + "%");
        // State 0 shows a disabled waiting label, 1 an enabled pause label, 2 an enabled continue
        // label, 3 a disabled finished label, and any other value an enabled retry label. The
        // label is reset on every bind because the button may be recycled.
        if (info.getDownloadState() == 0) {
            holder.btn_download.setText("等待中");
            holder.btn_download.setEnabled(false);
        } else {
            if (info.getDownloadState() == 1) {
                holder.btn_download.setText("暂停");
                holder.btn_download.setEnabled(true);
            } else if (info.getDownloadState() == 2) {
                holder.btn_download.setText("继续");
                holder.btn_download.setEnabled(true);
            } else if(info.getDownloadState()==3){
                holder.btn_download.setText("完成");
                holder.btn_download.setEnabled(false);
                notifyDataSetChanged();
            }else {
                holder.btn_download.setText("重试");
                holder.btn_download.setEnabled(true);
            }
        }

        // A delete tap posts what 30 with this row's LeDownloadInfo, captured when the row was
        // bound.
        holder.deleteTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Message message = new Message();

                message.what = 30;
                message.obj = info;
                handler.sendMessage(message);
            }
        });
        // The button posts DLOAD with the same info whatever label it shows, so the owner reads
        // the record's state to decide what to do.
        holder.btn_download.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                    Message message = new Message();
                    message.what = MyDLoadingAdapter.DLOAD;
                    message.obj = info;
                    handler.sendMessage(message);
            }
        });

        return convertView;
    }

    /**
     * Caches the row's child views so a recycled row skips findViewById.
     */
    public class ViewHolder {
        public TextView tv_title;
        public TextView tv_progress;
        public ProgressBar progressbar;
        public Button btn_download;
        public TextView deleteTextView;

    }
}
