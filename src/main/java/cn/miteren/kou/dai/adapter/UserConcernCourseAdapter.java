/*
 * Shows followed courses in a RecyclerView, each row giving a title and a sign-up count built from
 * getPbuy. The caller supplies the list with setDataList and a click listener with
 * setOnUserConcernCourseClickListener. onBindViewHolder reads the row's item and forwards taps on
 * the delete area and on the image to that listener with the course id. Rows are inflated from
 * item_concern_course, and their child views are looked up once in the view holder rather than on
 * every bind.
 */
package cn.miteren.kou.dai.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.miteren.kou.dai.R;
import cn.miteren.kou.dai.bean.UserConcernCourseData;
import cn.miteren.kou.dai.inter.OnUserConcernCourseClickListener;
import cn.miteren.kou.dai.utils.UIUtils;

import java.util.List;

/**
 * 描述：用户关注课程适配器
 */
public class UserConcernCourseAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Held by reference, not copied; while it is null getItemCount reports zero rows, so
     * onBindViewHolder never runs before data has been set.
     */
    private List<UserConcernCourseData> dataList;
    /**
     * May stay null; both click handlers check for it before calling, so taps are ignored until a
     * listener is set.
     */
    private OnUserConcernCourseClickListener listener;


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new UserConcernCourseViewHolder(UIUtils.layoutInflater(R.layout.item_concern_course, parent));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        UserConcernCourseViewHolder userConcernCourseViewHolder = (UserConcernCourseViewHolder) holder;
        // courseData is final so the anonymous click handlers capture this row's item; the
        // listeners are replaced on every bind, so a recycled row always reports the course it
        // currently shows.
        final UserConcernCourseData courseData = dataList.get(position);
        // Concatenating with an empty string turns a null title into the text "null" instead of
        // throwing.
        userConcernCourseViewHolder.concern_course_title.setText("" + courseData.getTitle());



        userConcernCourseViewHolder.concern_course_learn.setText("已有" + courseData.getPbuy() + "报名");

        //删除关注课程
        userConcernCourseViewHolder.concern_course_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.cancelConcernCourse(courseData.getId(), courseData);
                }
            }
        });

        //点击跳转播放视频
        userConcernCourseViewHolder.concern_course_image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.turnToPlayVideo(courseData.getId());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return dataList == null ? 0 : dataList.size();
    }

    public void setDataList(List<UserConcernCourseData> dataList) {
        this.dataList = dataList;
    }

    public void setOnUserConcernCourseClickListener(OnUserConcernCourseClickListener listener) {
        this.listener = listener;
    }

    class UserConcernCourseViewHolder extends RecyclerView.ViewHolder {
        public TextView concern_course_title;
        public TextView concern_course_learn;
        public LinearLayout concern_course_ll;
        public LinearLayout concern_course_delete;
        public ImageView concern_course_image;
        private TextView concern_course_price;

        public UserConcernCourseViewHolder(View itemView) {
            super(itemView);
            concern_course_title = itemView.findViewById(R.id.concern_course_title);
            concern_course_learn = itemView.findViewById(R.id.concern_course_learn);
            concern_course_ll = itemView.findViewById(R.id.concern_course_ll);
            concern_course_delete = itemView.findViewById(R.id.concern_course_delete);
            concern_course_image = itemView.findViewById(R.id.concern_course_image);
            concern_course_price = itemView.findViewById(R.id.concern_course_price);
        }
    }
}
