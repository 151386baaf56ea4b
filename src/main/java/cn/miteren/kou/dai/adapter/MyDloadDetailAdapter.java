/*
 * Lists downloaded videos as DownloadVideoBean rows in one of two modes chosen by state: with
 * state 1 each row shows a play icon, and any other value hides the icon and shows a checkbox for
 * selecting rows. Checkbox changes are recorded in a map keyed by row position and reported to the
 * handler as what 110, with arg1 of 1 or -1 and the video's vu. setValues supplies the list,
 * initData seeds the checked states and setClassHourID marks the item that is playing. Rows reuse
 * their views through a ViewHolder kept in the view's tag.
 */
package cn.miteren.kou.dai.adapter;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.miteren.kou.dai.R;
import cn.miteren.kou.dai.bean.DownloadVideoBean;
import cn.miteren.kou.dai.db.DBTool;
import cn.miteren.kou.dai.utils.UIUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MyDloadDetailAdapter extends BaseAdapter {
    private Context context;
    private ArrayList<DownloadVideoBean> videoList;
    private int state = 1;
    private String classHourID;
    private DBTool db;
    /**
     * 用于记录每个CheckBox的选中状态
     */
    private Map<Integer, Boolean> selected;
    private Handler myHandler;

    /**
     * The DBTool comes from the caller; a row tap uses it to delete a video's record when its file
     * is missing.
     */
    public MyDloadDetailAdapter(Context context, Handler myHandler, DBTool db) {
        this.context = context;
        this.myHandler = myHandler;
        selected = new HashMap<>();
        this.db = db;
    }

    /**
     * Puts the same checked flag at every position from 0 to size-1, so 4 items and true give keys
     * 0 to 3 set to true. Keys are positions, so the list passed here should match the one given
     * to setValues; keys past the new size are left as they were.
     */
    public void initData(List<DownloadVideoBean> data, boolean SelectorAll) {
        if (data != null)
            for (int i = 0; i < data.size(); i++)
                selected.put(i, SelectorAll);
        notifyDataSetChanged();
    }

    /**
     * Keeps the caller's list by reference and refreshes the rows.
     */
    public void setValues(ArrayList<DownloadVideoBean> videoList) {
        this.videoList = videoList;

        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // A null list counts as zero rows.
        if (videoList != null)
            return videoList.size();
        return 0;
    }

    @Override
    public DownloadVideoBean getItem(int position) {
        return videoList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * State 1 selects play mode and any other value selects checkbox mode; the refresh redraws
     * every row in the new mode.
     */
    public void setState(int s) {
        this.state = s;
        notifyDataSetChanged();
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        ViewHolder holder = null;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LinearLayout.inflate(context, R.layout.item_mycoursedetail_list, null);
            holder.tv_index = (TextView) convertView.findViewById(R.id.item_mycoursedetail_tv_index);
            holder.tv_title = (TextView) convertView.findViewById(R.id.item_mycoursedetail_tv_title);
            holder.iv = (ImageView) convertView.findViewById(R.id.item_mycoursedetail_iv_play);
            holder.cb = (CheckBox) convertView.findViewById(R.id.item_mycoursedetail_checkbox);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // The index text is hidden on every bind, in both modes.
        holder.tv_index.setVisibility(View.GONE);
        holder.tv_title.setText(videoList.get(position).getClassHoursName());
        // A row gets the playing icon only when classHourID is non-empty and equals the row's
        // class hour id; otherwise the default icon is set again, because a recycled view may
        // still hold the playing icon.
        if(!TextUtils.isEmpty(classHourID)&&classHourID.equals(videoList.get(position).getClassHoursId())){
            holder.iv.setImageDrawable(UIUtils.getDrawable(R.drawable.item_catalog_play_ing));
        }else{
            holder.iv.setImageResource(R.drawable.u_plays_mycourse);
        }
        if (state == 1) {
            holder.iv.setVisibility(View.VISIBLE);
            holder.cb.setVisibility(View.GONE);

        } else {
            holder.iv.setVisibility(View.GONE);
            holder.cb.setVisibility(View.VISIBLE);
        }
        // The checkbox listener is replaced on every bind so that it writes to this row's
        // position, not the position the recycled view showed before.
        addListener(holder, position);
        // Only positions present in the map have their checked state restored.
        if (selected.containsKey(position)) {
            holder.cb.setChecked(selected.get(position));
        }
        // The row click handler is attached only while no class hour is marked; in play mode it
        // checks that the saved file still exists and, if not, shows a toast, deletes the record
        // by vu and refreshes.
        if(TextUtils.isEmpty(classHourID)){
            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (MyDloadDetailAdapter.this.state == 1) {
                        if (!new File(videoList.get(position).getSaveFilePath()).exists()) {
                            Toast.makeText(context, "视频不存在或已被您删除，请重新下载", Toast.LENGTH_SHORT).show();
                            db.deleteDloadinfo(videoList.get(position).getVu());
                            notifyDataSetChanged();
                        }
                    }
                }
            });
        }
        return convertView;
    }

    /**
     * Setting a non-empty id marks the matching row as playing, and rows bound afterwards get no
     * missing-file click handler.
     */
    public void setClassHourID(String classHourId){
        this.classHourID= classHourId;
        notifyDataSetChanged();
    }

    /**
     * ListView Item设置
     */
    private void addListener(final ViewHolder holder, final int position) {
        holder.cb.setOnCheckedChangeListener(new CheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                selected.put(position, isChecked);
                if (isChecked) {
                    Message message = new Message();
                    message.arg1 = 1;
                    message.what = 110;
                    message.obj = getItem(position).getVu();
                    myHandler.sendMessage(message);
                } else {
                    Message message = new Message();
                    message.arg1 = -1;
                    message.what = 110;
                    message.obj = getItem(position).getVu();
                    myHandler.sendMessage(message);

                }
            }
        });


    }

    /**
     * Caches the row's child views so a recycled row skips findViewById.
     */
    public class ViewHolder {
        public TextView tv_index;
        public TextView tv_title;
        public ImageView iv;
        public CheckBox cb;
    }
}
