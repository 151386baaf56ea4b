/*
 * Shows courses in a RecyclerView, each row with a cover image, title, class-hours text, a
 * percentage progress bar and a row of colored tags. setData stores the list and
 * setOnCourseClickListener stores the tap handler. onBindViewHolder fills a row from the course at
 * that position and forwards taps as the course's product id.
 */
package cn.miteren.kou.dai.module.myself.adapter;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.miteren.kou.dai.R;
import cn.miteren.kou.dai.bean.CourseListBean;
import cn.miteren.kou.dai.inter.OnCourseClickListener;
import cn.miteren.kou.dai.utils.UIUtils;

import java.util.List;

public class MyCourseAdapter extends RecyclerView.Adapter {

    private List<CourseListBean> data;
    private OnCourseClickListener listener;
    /**
     * Scratch reference to the tags of the course currently being bound. It is overwritten on
     * every bind and read only inside that bind.
     */
    private List<CourseListBean.Tags> tags;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        return new MyCourseViewHolder(UIUtils.inflate(R.layout.item_my_course));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        MyCourseViewHolder viewHolder = (MyCourseViewHolder) holder;
        final CourseListBean courseListBean = data.get(position);
        // Everything up to the click listener sits in one try block that discards any exception. A
        // failure, such as a tag color that does not parse, stops filling the row at that point,
        // but the row still gets its click listener.
        try {
            // Recycled holders still carry the tags of their previous course, so those tags are
            // removed before new ones are added.
            viewHolder.courseluboTags.removeAllViews();
            UIUtils.loadImage(viewHolder.coursIv, courseListBean.getImg(),R.drawable.default_img);
            viewHolder.courseluboTitle.setText(courseListBean.getTitle());
            viewHolder.courseupterTv.setText(courseListBean.getClassHoursCount());
            viewHolder.courseluboTv.setText("已完成" + courseListBean.progress + "%");
            // With a maximum of 100 the progress field reads as a percent: progress 40 fills the
            // bar to 40 and the label shows 40%.
            viewHolder.courseluboZhuce.setMax(100);
            viewHolder.courseluboZhuce.setProgress(courseListBean.progress);
            tags = courseListBean.getTags();
            for (int i = 0; i < tags.size(); i++) {
                View view = UIUtils.inflate(R.layout.item_tags_curriculun);
                TextView tv = (TextView) view.findViewById(R.id.taocan_tv);
                tv.setText(tags.get(i).title);
                // mutate gives this tag its own copy of the background drawable, so the stroke
                // change does not affect other tags inflated from the same layout. The cast
                // requires that background to be a GradientDrawable.
                GradientDrawable typeRectAngle = (GradientDrawable) tv.getBackground().mutate();
                typeRectAngle.setStroke(UIUtils.dip2px(0.5), Color.parseColor(tags.get(i).color+""));
                tv.setTextColor(Color.parseColor(tags.get(i).color+""));
                viewHolder.courseluboTags.addView(view);
            }
        } catch (Exception err) {
        }


        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps are ignored until setOnCourseClickListener has provided a listener.
                if (listener != null)
                    listener.clickItem(courseListBean.getProductsId());
            }
        });
    }

    @Override
    public int getItemCount() {
        return data == null ? 0 : data.size();
    }

    public class MyCourseViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.view_v)
        View viewV;
        @BindView(R.id.cours_iv)
        ImageView coursIv;
        @BindView(R.id.coursebofang_iv)
        ImageView coursebofangIv;
        @BindView(R.id.courseupter_tv)
        TextView courseupterTv;
        @BindView(R.id.rl_mycuourse)
        RelativeLayout rlMycuourse;
        @BindView(R.id.courselubo_title)
        TextView courseluboTitle;
        @BindView(R.id.courselubo_zhuce)
        ProgressBar courseluboZhuce;
        @BindView(R.id.rl_courselubo_pb)
        RelativeLayout rlCourseluboPb;
        @BindView(R.id.courselubo_tv)
        TextView courseluboTv;
        @BindView(R.id.courselubo_tags_rl)
        RelativeLayout courseluboTagsRl;
        @BindView(R.id.courselubo_tags)
        LinearLayout courseluboTags;
        public MyCourseViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    public void setOnCourseClickListener(OnCourseClickListener listener) {

        this.listener = listener;
    }


    /**
     * Only stores the reference and does not notify the adapter. The new list appears once the
     * caller notifies the adapter or the rows are next bound.
     */
    public void setData(List<CourseListBean> data) {

        this.data = data;
    }
}
