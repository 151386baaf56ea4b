/*
 * Shows a list of note entries as RecyclerView rows, plus one trailing "view all" row when
 * setDataList was given isShowALL true. Each note row shows the question, the note text, the time
 * and the approve and disapprove counts, highlighted from the entry's Status. In modes 1 and 2 a
 * pre-draw listener measures the note text and clamps it to three lines behind an expand toggle,
 * and tapping the toggle animates the height. Approve and disapprove taps go to sendStatus, which
 * changes the entry's Status and counts in place, removes the row in mode 2, refreshes the list
 * and posts the change to the server. Row and footer taps are reported through the
 * OnLatestItemClick callback.
 */
package cn.miteren.kou.dai.module.question_bank.testpaper;

import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.view.animation.Transformation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.miteren.kou.dai.R;
import cn.miteren.kou.dai.base.BaseConsumer;
import cn.miteren.kou.dai.http.network.BaseUrlServiceHelper;
import cn.miteren.kou.dai.module.question_bank.testpaper.bean.ApproveResultBean;
import cn.miteren.kou.dai.module.question_bank.testpaper.bean.LatestNotesBean;
import cn.miteren.kou.dai.module.question_bank.testpaper.bean.SubmitApproveBean;
import cn.miteren.kou.dai.module.question_bank.testpaper.inter.OnLatestItemClick;
import cn.miteren.kou.dai.utils.CircleImageView;
import cn.miteren.kou.dai.utils.LogUtils;
import cn.miteren.kou.dai.utils.UIUtils;

import com.google.gson.Gson;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.List;

/**
 * 试卷中用户的笔记Adapter
 **/
public class LatestNotesRecycleAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Null until setDataList is called, and getItemCount then reports zero rows, so no bind reads
     * it. It holds the caller's list object itself, so the remove in sendStatus changes that list
     * too.
     */
    private List<LatestNotesBean.LatestNotesData.LatestNotesList> latestNotesListList;
    //根据状态,或者显示样子
    private int status;
    //最后一条item点击事件
    private OnLatestItemClick onLatestItemClick;
    /**
     * When true, getItemCount adds one row after the notes and getItemViewType gives that position
     * type 2, the footer.
     */
    private boolean isShowALL;

    /*
    * 类型状态
    * 1、2：支持展开和收起笔记内容
    * 2：显示用户头像和昵称，点赞或踩后移除该条
    * */
    public LatestNotesRecycleAdapter(int status) {
        // The mode is fixed for the adapter's life: 1 or 2 turns on the three-line clamp, and 2
        // also shows the author and drops a row after a vote.
        this.status = status;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Type 2 comes only from getItemViewType, for the position just past the list when
        // isShowALL is set; every other row gets the default type 0 and the note layout.
        if (viewType == 2) {

            return new LatestNotesLookAllHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_latest_collect_lookall, parent, false));
        } else {

            return new LatestNotesRecycleHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_latest_notes, parent, false));
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {

        // Positions inside the list are notes and the only position at or past its size is the
        // footer, so the casts below match the holder built for that type. Example: 4 notes with
        // isShowALL gives 5 rows, and position 4 falls to the else branch.
        if (position < latestNotesListList.size()) {

            final LatestNotesBean.LatestNotesData.LatestNotesList dataList = latestNotesListList.get(position);

            final LatestNotesRecycleHolder latestNotesRecycleHolder = (LatestNotesRecycleHolder) holder;

            latestNotesRecycleHolder.latest_notes_title.setText(dataList.QuestionContent);

            latestNotesRecycleHolder.latest_notest_user_record.setText(dataList.QuestionAnalysisContent);

            latestNotesRecycleHolder.latest_user_time.setText(dataList.CreateTime);

            latestNotesRecycleHolder.latest_user_approve.setText("赞过  " + dataList.ApproveCount);
            latestNotesRecycleHolder.latest_user_disapprove.setText("踩过  " + dataList.NoApproveCount);

            //默认图片和文字颜色
            latestNotesRecycleHolder.latest_user_approve.setCompoundDrawables(UIUtils.tintDrawable(UIUtils.getDrawable(R.drawable.latest_notes_agress_copy), R.attr.colorLine), null, null, null);
            latestNotesRecycleHolder.latest_user_approve.setTextColor(Color.parseColor("#666666"));
            latestNotesRecycleHolder.latest_user_disapprove.setCompoundDrawables(UIUtils.getDrawable(R.drawable.latest_notes_no_agress_copy), null, null, null);
            latestNotesRecycleHolder.latest_user_disapprove.setTextColor(Color.parseColor("#666666"));

            // Holders are recycled, so both buttons were first reset to the grey default above;
            // only the one matching Status is then highlighted, and any other Status value, such
            // as 2, leaves both grey.
            if (dataList.Status == 1) {

                latestNotesRecycleHolder.latest_user_approve.setCompoundDrawables(UIUtils.getDrawable(R.drawable.latest_notes_agress), null, null, null);
                latestNotesRecycleHolder.latest_user_approve.setTextColor(UIUtils.getColor(R.color.colorAccount));
            } else if (dataList.Status == 0) {

                latestNotesRecycleHolder.latest_user_disapprove.setCompoundDrawables(UIUtils.getDrawable(R.drawable.latest_notes_no_agress), null, null, null);
                latestNotesRecycleHolder.latest_user_disapprove.setTextColor(UIUtils.getColor(R.color.colorAccount));

            }

            //2表示显示用户信息的点赞笔记列表
            if (status == 2) {

                // The author block is only ever made visible here; in other modes it keeps
                // whatever visibility the layout gives it.
                latestNotesRecycleHolder.latest_notes_user_rootview.setVisibility(View.VISIBLE);

                UIUtils.loadImage(latestNotesRecycleHolder.latest_notes_imageview,dataList.HeadPic);

                latestNotesRecycleHolder.latest_notes_user_icon.setText(""+dataList.UserNick);

                latestNotesRecycleHolder.latest_notest_type.setText("点赞笔记:");

            }

            LogUtils.i("isExpandText:" + dataList.isExpandText + ";" + dataList.QuestionContent);
            //展开和收起全部逻辑设置,status==1 || status==2
            if (status == 1 || status == 2){

                // The listener runs before every frame while it is attached, not just once. Each
                // run reads the laid-out line count, which is known only after layout, and sets
                // the height from isExpandText. Example: lineHeight 40 with 5 lines gives 200 px
                // when expanded and 120 px (three lines) when collapsed; 2 lines hides the toggle
                // and sets 80 px. Returning true lets the frame draw.
                latestNotesRecycleHolder.preDrawListener = new ViewTreeObserver.OnPreDrawListener() {
                    @Override
                    public boolean onPreDraw() {
                        // A listener added while the view was detached can't be removed at the
                        // next bind, so one that is no longer the holder's removes itself here.
                        if (latestNotesRecycleHolder.preDrawListener != this) {
                            latestNotesRecycleHolder.latest_notest_user_record.getViewTreeObserver().removeOnPreDrawListener(this);
                            return true;
                        }

                        int lineCount = latestNotesRecycleHolder.latest_notest_user_record.getLineCount();

                        if (lineCount > 3) {

                            // 获得行数大于3行的时候
                            // 设置可以显示
                            latestNotesRecycleHolder.item_latest_expand_ll.setVisibility(View.VISIBLE);
                            //如果展示栏是展开状态
                            if (dataList.isExpandText){
                                // The icon and label are set on every pass, so after a toggle tap
                                // the arrow image and text follow the new isExpandText on the next
                                // frame.
                                latestNotesRecycleHolder.item_latest_expand_textview.setText("收起全部");
                                latestNotesRecycleHolder.item_latest_expand_imageview.setImageDrawable(UIUtils.getDrawable(R.drawable.no_expand_textview));
                                int textViewCount = latestNotesRecycleHolder.latest_notest_user_record.getLineHeight() * latestNotesRecycleHolder.latest_notest_user_record.getLineCount();
                                latestNotesRecycleHolder.latest_notest_user_record.setHeight(textViewCount);

                            }else {
                                // 那么就让行数变成3行
                                latestNotesRecycleHolder.item_latest_expand_imageview.setImageDrawable(UIUtils.getDrawable(R.drawable.expand_textview));
                                latestNotesRecycleHolder.item_latest_expand_textview.setText("展开更多");
                                int textViewCount = latestNotesRecycleHolder.latest_notest_user_record.getLineHeight() * 3;
                                latestNotesRecycleHolder.latest_notest_user_record.setHeight(textViewCount);
                            }
                        } else {
                            //否则 隐藏该按钮
                            latestNotesRecycleHolder.item_latest_expand_ll.setVisibility(View.GONE);
                            int textViewCount=latestNotesRecycleHolder.latest_notest_user_record.getLineHeight() * latestNotesRecycleHolder.latest_notest_user_record.getLineCount();
                            // setHeight asks for a new layout, so it is called only when the
                            // height differs; otherwise every pre-draw pass would request layout
                            // again.
                            if (latestNotesRecycleHolder.latest_notest_user_record.getHeight()!=textViewCount){
                                latestNotesRecycleHolder.latest_notest_user_record.setHeight(textViewCount);

                            }
                        }
                        return true;
                    }
                };
                // A new listener is added on every bind and the earlier one is not removed here;
                // the identity check at the top of onPreDraw makes an outdated listener remove
                // itself on its next run.
                latestNotesRecycleHolder.latest_notest_user_record.getViewTreeObserver().addOnPreDrawListener(latestNotesRecycleHolder.preDrawListener);


                // Replaced on each bind and capturing this bind's dataList, so a recycled holder
                // toggles the entry it currently shows.
                latestNotesRecycleHolder.item_latest_expand_ll.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            // The flag is flipped first, so the branch below aims at the new state
                            // and the pre-draw listener later shows the matching icon and label.
                            dataList.isExpandText=!dataList.isExpandText;

                            int tempHight;
                            // 首先得到初始高度
                            latestNotesRecycleHolder.latest_notest_user_record.clearAnimation();
                            latestNotesRecycleHolder.item_latest_expand_imageview.clearAnimation();
                            final int startHight = latestNotesRecycleHolder.latest_notest_user_record.getHeight();
                            if (!dataList.isExpandText) {
                                // 说明收起
                                // 那么应该把高度修改为 3行的高度
                                tempHight = latestNotesRecycleHolder.latest_notest_user_record.getLineHeight() * 3 - startHight;
                                //创建一个RotateAnimation对象
                                RotateAnimation ra = new RotateAnimation(180f,0f, Animation.RELATIVE_TO_SELF,0.5f,Animation.RELATIVE_TO_SELF,0.5f);
                                //设置动画显示时间为500毫秒
                                ra.setDuration(500);
                                //动画结束后不保留在终点位置
                                ra.setFillAfter(false);
                                //开始旋转
                                latestNotesRecycleHolder.item_latest_expand_imageview.startAnimation(ra);

                                latestNotesRecycleHolder.item_latest_expand_textview.setText("展开更多");
                            } else {
                                // 说明展开
                                // 修改高度为全部的高度
                                tempHight = latestNotesRecycleHolder.latest_notest_user_record.getLineHeight()* latestNotesRecycleHolder.latest_notest_user_record.getLineCount() - startHight;
                                //创建一个RotateAnimation对象
                                RotateAnimation ra = new RotateAnimation(180f,0f, Animation.RELATIVE_TO_SELF,0.5f,Animation.RELATIVE_TO_SELF,0.5f);
                                //设置动画显示时间为500毫秒
                                ra.setDuration(500);
                                //动画结束后不保留在终点位置
                                ra.setFillAfter(false);
                                //开始旋转
                                latestNotesRecycleHolder.item_latest_expand_imageview.startAnimation(ra);

                                latestNotesRecycleHolder.item_latest_expand_textview.setText("收起全部");
                            }
                            final int finalTempHight = tempHight;

                            Animation a = new Animation() {
                                @Override
                                protected void applyTransformation(float interpolatedTime, Transformation t) {

                                    // interpolatedTime runs from 0 to 1, so the height moves from
                                    // startHight to startHight plus the change. With the example
                                    // above it starts at 200 and ends at 120.
                                    latestNotesRecycleHolder.latest_notest_user_record.setHeight((int) (startHight + finalTempHight * interpolatedTime));
                                }
                            };
                            // 动画时长
                            a.setDuration(500);
                            // 开始动画
                            latestNotesRecycleHolder.latest_notest_user_record.startAnimation(a);

                        }
                    });
            }

            latestNotesRecycleHolder.latest_notes_ll.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // With no listener set, taps do nothing. The false flag marks a note row and
                    // carries its QuestionID; the footer sends true and null instead.
                    if (onLatestItemClick != null) {

                        //点击条目，回调题目id
                        onLatestItemClick.latestItemClick(false, dataList.QuestionID);

                    }

                }
            });

            //赞按钮
            latestNotesRecycleHolder.latest_user_approve.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // position is the adapter position captured at this bind, while
                    // dataList.Status is read at tap time, after any earlier local change.
                    sendStatus(1, position,dataList.Status);

                }
            });

            //踩按钮
            latestNotesRecycleHolder.latest_user_disapprove.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    sendStatus(0, position,dataList.Status);

                }
            });
        }else{

            // Reached only for the footer position, which onCreateViewHolder built as a
            // LatestNotesLookAllHolder.
            final LatestNotesLookAllHolder latestNotesLookAllHolder= (LatestNotesLookAllHolder) holder;

            latestNotesLookAllHolder.latest_collect_lookall_textview.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    if (onLatestItemClick!=null){

                        //点击查看全部
                        onLatestItemClick.latestItemClick(true,null);
                    }

                }
            });

        }
    }

    @Override
    public int getItemCount() {

        // Example: a null list gives 0 rows; 5 notes give 5 rows, or 6 with isShowALL, the extra
        // one being the footer.
        return latestNotesListList == null ? 0 : isShowALL ? latestNotesListList.size() + 1 : latestNotesListList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // 如果是增加点击item的选项
        if (isShowALL && position >= latestNotesListList.size()) {

            return 2;
        } else {

            return super.getItemViewType(position);
        }

    }

    /**
     * Only stores the list and the flag; no notify call is made here, so the caller refreshes the
     * view afterwards.
     */
    public void setDataList(List<LatestNotesBean.LatestNotesData.LatestNotesList> latestNotesListList, boolean isShowALL) {

        this.latestNotesListList = latestNotesListList;

        this.isShowALL = isShowALL;

    }

    public void setOnLatestItemClick(OnLatestItemClick onLatestItemClick) {
        this.onLatestItemClick = onLatestItemClick;
    }

    //同步点赞状态
    private void sendStatus(int approve, int position,int currentStatus) {

        // approve is the tapped button (1 approve, 0 disapprove), and the request is built from
        // the entry at the given position.
        LatestNotesBean.LatestNotesData.LatestNotesList latestNotesList = latestNotesListList.get(position);

        SubmitApproveBean.SubmitApproveData submitApproveData = new SubmitApproveBean.SubmitApproveData();

        SubmitApproveBean submitApproveBean = new SubmitApproveBean(submitApproveData);

        submitApproveData.AnalysisID = latestNotesList.QuestionAnalysisId;

        submitApproveData.username = UIUtils.getUserName();

        if (currentStatus==2){

            submitApproveData.action=1;
        }else {

            submitApproveData.action = 0;
        }

        // && binds tighter than ||, so this tests whether the tap repeats the current choice.
        // Repeating it sends action 0, and any other tap sends action 1; ApproveStatus always
        // carries the tapped button. Example: Status 1 with approve tapped gives action 0 and
        // ApproveStatus 1.
        if (approve==1 && currentStatus==1||(approve==0 && currentStatus==0)){

            submitApproveData.action=0;

        }else {

            submitApproveData.action=1;
        }

        submitApproveData.ApproveStatus = approve;

        //更新本地状态和数量：0表示踩，1表示赞，2表示都没点
        if ((latestNotesList.Status==0)&&approve==0){

           latestNotesList.Status=2;

           latestNotesList.NoApproveCount--;

        }else if ((latestNotesList.Status==0)&&approve==1){

            latestNotesList.Status=1;

            latestNotesList.NoApproveCount--;

            latestNotesList.ApproveCount++;
        }else if ((latestNotesList.Status==1)&&approve==0){

            latestNotesList.Status=0;

            latestNotesList.NoApproveCount++;

            latestNotesList.ApproveCount--;
        }else if ((latestNotesList.Status==1)&&approve==1) {

            latestNotesList.Status=2;

            latestNotesList.ApproveCount--;

        }else if (latestNotesList.Status==2&&approve==0){

            latestNotesList.Status=0;

            latestNotesList.NoApproveCount++;

        }else if (latestNotesList.Status == 2 && approve == 1) {

            latestNotesList.Status = 1;

            latestNotesList.ApproveCount++;

        }


        LogUtils.i("点赞json:" + new Gson().toJson(submitApproveBean));
        //点赞笔记列表，此时直接移除该条，并且进行刷新UI界面
        if (status == 2) {

            latestNotesListList.remove(position);
        }
        notifyDataSetChanged();
        // The reply is observed on the main thread and only logged on success; the list on screen
        // already shows the local change.
        BaseUrlServiceHelper.sendStatusApprove(submitApproveBean)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseConsumer<ApproveResultBean>() {
                    @Override
                    protected void onSuccessData(ApproveResultBean approveResult) {

                        LogUtils.i("笔记点赞结果:" + approveResult);

                    }
                });


    }

    //最近笔记
    class LatestNotesRecycleHolder extends RecyclerView.ViewHolder {

        //题目内容
        public TextView latest_notes_title;
        //笔记类型--点赞笔记中显示
        public TextView latest_notest_type;
        //笔记记录
        public TextView latest_notest_user_record;
        //笔记时间
        public TextView latest_user_time;
        //跳转布局
        public LinearLayout latest_notes_ll;
        //赞笔记
        public TextView latest_user_approve;
        //踩笔记
        public TextView latest_user_disapprove;
        //用户图标
        public CircleImageView latest_notes_imageview;
        //用户昵称
        public TextView latest_notes_user_icon;
        //用户信息布局
        public LinearLayout latest_notes_user_rootview;
        //展开全部
        public LinearLayout item_latest_expand_ll;
        //展开全部--textview
        public TextView item_latest_expand_textview;
        //展开全部--imageview
        public ImageView item_latest_expand_imageview;
        //当前绑定的预绘制监听
        ViewTreeObserver.OnPreDrawListener preDrawListener;

        /**
         * Every child view is looked up once here so that binds reuse them; preDrawListener starts
         * null and is set on each bind in modes 1 and 2.
         */
        public LatestNotesRecycleHolder(View itemView) {
            super(itemView);

            latest_notes_title = (TextView) itemView.findViewById(R.id.latest_notes_title);

            latest_notest_type = (TextView) itemView.findViewById(R.id.latest_notest_type);

            latest_notest_user_record = (TextView) itemView.findViewById(R.id.latest_notest_user_record);

            latest_user_time = (TextView) itemView.findViewById(R.id.latest_user_time);

            latest_notes_ll = (LinearLayout) itemView.findViewById(R.id.latest_notes_ll);

            latest_user_approve = (TextView) itemView.findViewById(R.id.latest_user_approve);

            latest_user_disapprove = (TextView) itemView.findViewById(R.id.latest_user_disapprove);

            latest_notes_user_icon = (TextView) itemView.findViewById(R.id.latest_notes_user_icon);

            latest_notes_imageview = (CircleImageView) itemView.findViewById(R.id.latest_notes_imageview);

            latest_notes_user_rootview = (LinearLayout) itemView.findViewById(R.id.latest_notes_user_rootview);

            item_latest_expand_ll = (LinearLayout) itemView.findViewById(R.id.item_latest_expand_ll);

            item_latest_expand_textview = (TextView) itemView.findViewById(R.id.item_latest_expand_textview);

            item_latest_expand_imageview = (ImageView) itemView.findViewById(R.id.item_latest_expand_imageview);

        }
    }

    //查看全部 点击布局
    class LatestNotesLookAllHolder extends RecyclerView.ViewHolder {

        public TextView latest_collect_lookall_textview;

        public LatestNotesLookAllHolder(View itemView) {
            super(itemView);

            latest_collect_lookall_textview = (TextView) itemView.findViewById(R.id.latest_collect_lookall_textview);

        }
    }

}
