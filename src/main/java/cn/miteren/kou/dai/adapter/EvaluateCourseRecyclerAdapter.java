/*
 * Shows a course's ratings: an optional header row with four score summaries, followed by one row
 * per comment. The header exists only when starDataList is non-empty. getItemViewType,
 * getItemCount and getPositionData all use that same test, so comment rows are shifted by one
 * whenever the header is present. Both lists are supplied through setters, and nothing is shown
 * until a comment list has been set.
 */
package cn.miteren.kou.dai.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RatingBar;
import android.widget.TextView;

import cn.miteren.kou.dai.R;
import cn.miteren.kou.dai.bean.EstimateCommentBean;
import cn.miteren.kou.dai.bean.EstimateStarBean;
import cn.miteren.kou.dai.utils.CircleImageView;
import cn.miteren.kou.dai.utils.UIUtils;

import java.util.List;

public class EvaluateCourseRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<EstimateCommentBean.Data> dataCommentList;     // 评论数据
    private List<EstimateStarBean.EstimateStarData> starDataList;     // 星级评价数据

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // getItemViewType returns 1 only for position 0 when star data exists; every other type
        // gets the comment layout.
        if (viewType == 1){
            return new EvaluateCourseTitleViewHolder(UIUtils.layoutInflater(R.layout.header_estimate,parent));
        }else {
            return new EvaluateCourseCommentViewHolder(UIUtils.layoutInflater(R.layout.item_fragment_estimate,parent));
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // Dispatches on holder class, so the header is filled from starDataList and comment rows
        // from dataCommentList.
        if (viewHolder instanceof EvaluateCourseTitleViewHolder){
            setStarData((EvaluateCourseTitleViewHolder) viewHolder);
        }else if (viewHolder instanceof EvaluateCourseCommentViewHolder){
            EvaluateCourseCommentViewHolder holder = (EvaluateCourseCommentViewHolder) viewHolder;
            EstimateCommentBean.Data coreData = getPositionData(position);
            holder.eatimate_comm_username.setText(coreData.UserName);
            holder.estimate_comm_text.setText(coreData.CommentContent);
            holder.estimate_comm_date.setText(coreData.CreateTime);
            // The default head drawable is passed as the placeholder while the avatar loads.
            UIUtils.loadImage(holder.comment_username_header,coreData.HeadPic,R.drawable.comment_default_head);
        }
    }

    public EstimateCommentBean.Data getPositionData(int position){
        // Offset of one when the header occupies position 0. Example: with star data, position 2
        // maps to comment index 1; without star data it maps to index 2.
        int realPosition = 0;
        if (starDataList != null && starDataList.size()>0){
            realPosition = 1;
        }
        return dataCommentList.get(position - realPosition);
    }

    class EvaluateCourseCommentViewHolder extends RecyclerView.ViewHolder{
        public TextView eatimate_comm_username;
        public TextView estimate_comm_text;
        public TextView estimate_comm_date;
        public CircleImageView comment_username_header;
        public EvaluateCourseCommentViewHolder(View itemView) {
            super(itemView);
            eatimate_comm_username = (TextView) itemView.findViewById(R.id.eatimate_comm_username);
            estimate_comm_text = (TextView) itemView.findViewById(R.id.estimate_comm_text);
            estimate_comm_date = (TextView) itemView.findViewById(R.id.estimate_comm_date);
            comment_username_header = (CircleImageView) itemView.findViewById(R.id.comment_username_header);
            // Each new row starts with the default head before any avatar is loaded.
            comment_username_header.setImageResource(R.drawable.comment_default_head);
        }
    }

    class EvaluateCourseTitleViewHolder extends RecyclerView.ViewHolder{
        /**
         * Four fixed slots, numbered 0 to 3, each holding an item name, its score as text, its
         * score on a rating bar and a remark line.
         */
        public TextView headerName0;
        public TextView headerstar_tv0;
        public RatingBar headerstar0;
        public TextView headermarkName0;

        public TextView headerName1;
        public TextView headerstar_tv1;
        public RatingBar headerstar1;
        public TextView headermarkName1;

        public TextView headerName2;
        public TextView headerstar_tv2;
        public RatingBar headerstar2;
        public TextView headermarkName2;

        public TextView headerName3;
        public TextView headerstar_tv3;
        public RatingBar headerstar3;
        public TextView headermarkName3;

        public EvaluateCourseTitleViewHolder(View view) {
            super(view);

            headerName0 = (TextView) view.findViewById(R.id.headerName0);
            headerName1 = (TextView) view.findViewById(R.id.headerName1);
            headerName2 = (TextView) view.findViewById(R.id.headerName2);
            headerName3 = (TextView) view.findViewById(R.id.headerName3);
            headerstar_tv0 = (TextView) view.findViewById(R.id.headerstar_tv0);
            headerstar_tv1 = (TextView) view.findViewById(R.id.headerstar_tv1);
            headerstar_tv2 = (TextView) view.findViewById(R.id.headerstar_tv2);
            headerstar_tv3 = (TextView) view.findViewById(R.id.headerstar_tv3);
            headerstar0 = (RatingBar) view.findViewById(R.id.headerstar0);
            headerstar1 = (RatingBar) view.findViewById(R.id.headerstar1);
            headerstar2 = (RatingBar) view.findViewById(R.id.headerstar2);
            headerstar3 = (RatingBar) view.findViewById(R.id.headerstar3);
            headermarkName0 = (TextView) view.findViewById(R.id.headermarkName0);
            headermarkName1 = (TextView) view.findViewById(R.id.headermarkName1);
            headermarkName2 = (TextView) view.findViewById(R.id.headermarkName2);
            headermarkName3 = (TextView) view.findViewById(R.id.headermarkName3);
        }
    }

    /**
     * Fills the four header slots from starDataList indices 0 to 3. With fewer than four entries,
     * get throws IndexOutOfBoundsException and the catch stops the fill. Slots before the missing
     * index are already set, and the later slots keep their previous text and ratings.
     */
    private void setStarData(EvaluateCourseTitleViewHolder viewHolder){
        try {
            EstimateStarBean.EstimateStarData estimateStarData = starDataList.get(0);
            viewHolder.headerName0.setText(estimateStarData.ScoreItemName);
            // Concatenating with an empty string turns the score into its text form.
            viewHolder.headerstar_tv0.setText(""+estimateStarData.AvgScore);
            viewHolder.headerstar0.setRating(estimateStarData.AvgScore);
            // Only slot 0 shows RemarkCount inside a count label; slots 1 to 3 show RemarkName
            // instead.
            viewHolder.headermarkName0.setText("共"+estimateStarData.RemarkCount+"次");
            EstimateStarBean.EstimateStarData estimateStarData1 = starDataList.get(1);
            viewHolder.headerName1.setText(estimateStarData1.ScoreItemName);
            viewHolder.headerstar_tv1.setText(""+estimateStarData1.AvgScore);
            viewHolder.headerstar1.setRating(estimateStarData1.AvgScore);
            viewHolder.headermarkName1.setText(estimateStarData1.RemarkName);
            EstimateStarBean.EstimateStarData estimateStarData2 = starDataList.get(2);
            viewHolder.headerName2.setText(estimateStarData2.ScoreItemName);
            viewHolder.headerstar_tv2.setText(""+estimateStarData2.AvgScore);
            viewHolder.headerstar2.setRating(estimateStarData2.AvgScore);
            viewHolder.headermarkName2.setText(estimateStarData2.RemarkName);
            EstimateStarBean.EstimateStarData estimateStarData3 = starDataList.get(3);
            viewHolder.headerName3.setText(estimateStarData3.ScoreItemName);
            viewHolder.headerstar_tv3.setText(""+estimateStarData3.AvgScore);
            viewHolder.headerstar3.setRating(estimateStarData3.AvgScore);
            viewHolder.headermarkName3.setText(estimateStarData3.RemarkName);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public int getItemCount() {
        // size() >= 0 holds for any list, so only the null check decides. With no comment list the
        // count is 0 even when star data exists. An empty comment list still yields 1 when the
        // header is present. Example: star data plus 3 comments gives 4 rows.
        if (dataCommentList != null && dataCommentList.size()>=0){
            int realCount = 0;
            if (starDataList != null && starDataList.size()>0){
                realCount = 1;
            }
            return (dataCommentList == null?0:dataCommentList.size()) + realCount;
        }
        return 0;
    }

    @Override
    public int getItemViewType(int position) {
        // Must stay in step with the offset in getPositionData and getItemCount.
        if (position == 0 && starDataList != null && starDataList.size()>0){
            return 1;
        }else {
            return 2;
        }
    }

    /**
     * Neither setter calls notifyDataSetChanged.
     */
    public void setSummary(List<EstimateStarBean.EstimateStarData> estimateSummaryData){
        this.starDataList = estimateSummaryData;
    }

    public void setCommentList(List<EstimateCommentBean.Data> estimateCommentDataList) {
        dataCommentList = estimateCommentDataList;
    }
}
