/*
 * Shows upcoming live lessons grouped under date headers. liveItemList mixes String dates with
 * LiveDetailsItemData entries, and getItemViewType tells them apart with instanceof String.
 * setLiveData flattens each RecentLiveBean into its date followed by its lessons. onBindViewHolder
 * then fills a header or calls dealContent, which binds the lesson and reports taps through
 * OnLiveRecyclerViewItemClickListener.
 */
package cn.miteren.kou.dai.adapter;

import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.miteren.kou.dai.R;
import cn.miteren.kou.dai.bean.LiveDetailsItemData;
import cn.miteren.kou.dai.bean.LiveItemData;
import cn.miteren.kou.dai.holder.LiveContentHolder;
import cn.miteren.kou.dai.inter.OnLiveRecyclerViewItemClickListener;
import cn.miteren.kou.dai.utils.UIUtils;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

public class MainLiveItemRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final int TYPE_TITLE = 0;
    private final int TYPE_CONTENT = 1;
    /**
     * Every String entry is a header; any other entry must be a LiveDetailsItemData, because
     * dealContent casts it.
     */
    private List<Object> liveItemList;
    private OnLiveRecyclerViewItemClickListener listener;
    private boolean isToday;

    public MainLiveItemRecyclerAdapter() {
        liveItemList = new ArrayList<>();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_TITLE) {
            return new LiveTitleHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_live_new_title, parent, false));
        } else {
            return new LiveContentHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_pplive_homepage, parent, false));
        }
    }

    public void setOnRecyclerViewItemClickListener(OnLiveRecyclerViewItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Object o = liveItemList.get(position);
        if (holder instanceof LiveTitleHolder) {
            LiveTitleHolder holder1 = (LiveTitleHolder) holder;
            String liveDate = (String) o;
            // An empty or null date leaves the header's text as it already was.
            if (!TextUtils.isEmpty(liveDate)) {
                holder1.item_live_new_tv.setText(liveDate);
            }
        }
        if (holder instanceof LiveContentHolder) {
            dealContent((LiveContentHolder) holder, position);
        }
    }

    private void dealContent(LiveContentHolder holder, int position) {
        final LiveDetailsItemData liveList = (LiveDetailsItemData) liveItemList.get(position);

        if (!TextUtils.isEmpty(liveList.teacherPortrait)) {
            Glide.with(UIUtils.getContext()).load("" + liveList.teacherPortrait)
                    .into(holder.pplive_homepage_head);
        } else {
            holder.pplive_homepage_head.setImageResource(R.drawable.user_head);
        }
        holder.pplive_homepage_title.setText("" + liveList.activityTitle);
        holder.pplive_homepage_teachername.setText("" + liveList.teacherName);
        // Only the time is shown here, because the date is carried by the header row above.
        holder.pplive_homepage_time.setText("" + liveList.liveTime);
        // Status 2 is live, shown in green. Statuses 3 and 4 show the appointment count in orange
        // with different icons, and statuses 5 and 6 show the replay text.
        switch (liveList.classHoursStatus) {
            case 2:
                setDrawable(R.drawable.pplive_homepage_ing, holder.pplive_homepage_living, "<font color='#28B86A'>直播中...</font>");
                break;
            case 3:
                String notBudget = "<font color='#FF6700'>" + liveList.appointmentCount + "</font>人预约";
                setDrawable(R.drawable.pplive_homepage_unappoint, holder.pplive_homepage_living, notBudget);

                break;
            case 4:
                String budget = "<font color='#FF6700'>" + liveList.appointmentCount + "</font>人预约";
                setDrawable(R.drawable.pplive_homepage_appoint, holder.pplive_homepage_living, budget);
                break;
            case 5:
                setDrawable(R.drawable.pplive_homepage_end, holder.pplive_homepage_living, "查看回放");
                break;
            case 6:
                setDrawable(R.drawable.pplive_homepage_end, holder.pplive_homepage_living, "查看回放");
                break;
        }
        holder.pplive_homepage_cost.setVisibility(liveList.buy || liveList.free ? View.GONE : View.VISIBLE);

        // The adapter position is stored as a tag on both tap targets, where the listener can read
        // it back from the view it receives.
        holder.pplive_homepage_living.setTag(position);
        holder.pplive_homepage_living.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Flag 1 marks a tap on the status label and 0 below marks a tap on the row. The
                // listener is called without a check, so it must be set before any tap.
                listener.onLiveItemClick(view, liveList, 1);
            }
        });
        holder.pplive_homepage_ll.setTag(position);
        holder.pplive_homepage_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onLiveItemClick(view, liveList, 0);
            }
        });
    }

    private void setDrawable(int id, TextView view, String s) {
        view.setText(Html.fromHtml(s));
        Drawable drawable = UIUtils.getDrawable(id);
        view.setCompoundDrawables(null, null, null, drawable);
    }

    @Override
    public int getItemCount() {
        return liveItemList == null ? 0 : liveItemList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Any String is a date header, and everything else is a lesson.
        return liveItemList.get(position) instanceof String ? TYPE_TITLE : TYPE_CONTENT;
    }

    /**
     * Flattens the beans in order; for example, two beans holding two lessons and one lesson give
     * [date1, a, b, date2, c], with headers at positions 0 and 3. It does not notify the
     * RecyclerView, so the caller must call notifyDataSetChanged afterwards.
     */
    public void setLiveData(boolean isToday, List<LiveItemData.RecentLiveBean> recentLiveBeanList) {
        liveItemList.clear();
        this.isToday = false;
        for (int i = 0; i < recentLiveBeanList.size(); i++) {
            liveItemList.add(recentLiveBeanList.get(i).liveDate);
            liveItemList.addAll(recentLiveBeanList.get(i).list);
        }
    }

    class LiveTitleHolder extends RecyclerView.ViewHolder {

        private TextView item_live_new_tv;

        public LiveTitleHolder(View itemView) {
            super(itemView);
            item_live_new_tv = (TextView) itemView.findViewById(R.id.item_live_new_tv);
        }
    }
}
