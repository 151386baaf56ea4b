/*
 * Lets the user give a star rating to each scoring item and write a text review, then uploads both
 * in one request. The launching intent supplies comma-separated item names and matching
 * comma-separated item IDs. The names produce one list row each, and each row's rating bar writes
 * into a shared array at that row's position. On confirm, the text is checked, and each score is
 * paired by index with its parsed ID in a request bean. A successful response returns result code
 * 100 and closes the screen.
 */
package cn.miteren.kou.dai.module.play.record.activity;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import cn.miteren.kou.dai.R;
import cn.miteren.kou.dai.SysApplication;
import cn.miteren.kou.dai.base.BaseAbstractActivity;
import cn.miteren.kou.dai.base.BaseAbstractPresenter;
import cn.miteren.kou.dai.base.BaseConsumer;
import cn.miteren.kou.dai.bean.BaseBean;
import cn.miteren.kou.dai.bean.InsertEstimateBean;
import cn.miteren.kou.dai.http.network.BaseUrlServiceHelper;
import cn.miteren.kou.dai.utils.LogUtils;
import cn.miteren.kou.dai.utils.ProjectToolbar;
import cn.miteren.kou.dai.utils.UIUtils;

import java.util.ArrayList;
import java.util.List;

public class MySelfEstimateActivity extends BaseAbstractActivity implements View.OnClickListener {

    private TextView myself_estimate_confirm;
    private EditText myself_estimate_input;
    private ListView myself_estimate_lv;
    private String starName;
    /**
     * One slot per scoring item, in the same order as listName. A slot stays null until its row's
     * rating bar reports a change.
     */
    private Double[] commentItemDetails;
    private String classHourID;
    private String[] listName;
    private int type;
    private String scoreItemID;


    @Override
    public int initContentView() {
        return R.layout.activity_my_self_estimate;
    }

    @Override
    public void initUiAndListener() {
        ProjectToolbar projectToolbar = new ProjectToolbar(this);
        projectToolbar.setTitle("撰写评论");
        //返回上一级
        projectToolbar.getmBackToolbar().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // starName and scoreItemID are both comma-separated and must line up by position: the
        // first name belongs to the first ID, and so on.
        starName = getIntent().getStringExtra("starName");
        classHourID = getIntent().getStringExtra("classHourID");
        scoreItemID = getIntent().getStringExtra("scoreItemID");
        // Each comma-separated piece becomes one row. For example, "a,b" gives two rows and a
        // two-slot score array.
        listName = starName.split(",");
        //每个评分项对应一个分数
        commentItemDetails = new Double[listName.length];

        myself_estimate_lv = (ListView) findViewById(R.id.myself_estimate_lv);
        // The adapter gets the same name array whose length sized commentItemDetails, so row
        // positions are always valid indexes into the score array.
        myself_estimate_lv.setAdapter(new MyselfEstimateAdapter(listName));

        myself_estimate_input = (EditText) findViewById(R.id.myself_estimate_input);
        myself_estimate_confirm = (TextView) findViewById(R.id.myself_estimate_confirm);

        myself_estimate_confirm.setOnClickListener(this);
    }

    @Override
    public BaseAbstractPresenter getPresenter() {
        return null;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.myself_estimate_confirm:
                // Any exception while building or submitting is printed and swallowed, so the
                // screen stays open and shows no message.
                try {
                    //判断文本数据是否为空
                    if (TextUtils.isEmpty(myself_estimate_input.getText().toString().trim())) {
                        Toast.makeText(UIUtils.getContext(), "请填写评价内容", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    InsertEstimateBean insertEstimateBean = new InsertEstimateBean();
                    InsertEstimateBean.InsertEstimateData insertEstimateData = new InsertEstimateBean.InsertEstimateData();
                    InsertEstimateBean.InsertEstimateData.CommentDetail commentDetail = new InsertEstimateBean.InsertEstimateData.CommentDetail();
                    //上传数据
                    commentDetail.FKID = classHourID;
                    commentDetail.CategoryID = UIUtils.getGradeId();
                    commentDetail.UserName = UIUtils.getUserName();
                    commentDetail.CommentContent = myself_estimate_input.getText().toString().trim();
                    // The type extra is read at submit time and defaults to 0 when absent. In that
                    // case ModuleId is not assigned and keeps the bean's own default.
                    type = getIntent().getIntExtra("type", 0);
                    if (type != 0) {
                        commentDetail.ModuleId = type;
                    }
                    // RemarkSource is always 1 for reviews sent from this screen.
                    commentDetail.RemarkSource = 1;
                    List<InsertEstimateBean.InsertEstimateData.CommentItemDetails> list = new ArrayList<>();
                    // IDs are matched to scores by index, and the loop runs over the score array's
                    // length. If there are fewer IDs than names, the index error escapes to the
                    // outer catch and nothing is submitted.
                    String[] itemID = scoreItemID.split(",");
                    for (int i = 0; i < commentItemDetails.length; i++) {
                        InsertEstimateBean.InsertEstimateData.CommentItemDetails item = new InsertEstimateBean.InsertEstimateData.CommentItemDetails();
                        try {
                            // A non-numeric ID is only logged. The item is still added, with
                            // ScoreItemID left at its default.
                            item.ScoreItemID = Integer.parseInt(itemID[i]);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        item.Score = commentItemDetails[i];
                        list.add(item);
                    }

                    insertEstimateData.CommentDetail = commentDetail;
                    insertEstimateData.CommentItemDetails = list;
                    insertEstimateBean.Data = insertEstimateData;
                    submitUserCommentContent(insertEstimateBean);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                break;
        }
    }

    /**
     * Only a response whose isSuccess() is true shows the toast, sets result 100 for the caller
     * and finishes. Any other response leaves the screen as it is so the user can try again.
     */
    public void submitUserCommentContent(InsertEstimateBean insertEstimateBean) {
        BaseUrlServiceHelper
                .submitUserCommentContent(insertEstimateBean)
                .subscribe(new BaseConsumer<BaseBean>() {

                    @Override
                    protected void onSuccessData(BaseBean response) {
                        if (response.isSuccess()) {
                            myToast.showToast("评价成功~");
                            //保存状态 供前页面调用
                            setResult(100);
                            finish();
                        }
                    }
                });
    }

    /**
     * Rows are built from the names alone. getItem and getItemId return placeholders because the
     * ratings live in the activity's commentItemDetails, not in the adapter.
     */
    class MyselfEstimateAdapter extends BaseAdapter {

        private String[] listName;

        public MyselfEstimateAdapter(String[] listName) {
            this.listName = listName;
        }

        @Override
        public int getCount() {
            return listName.length;
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        /**
         * Recycled rows reuse their holder from the view tag. The rating listener is replaced on
         * every bind, so a reused row writes to its current position rather than the one it was
         * first built for.
         */
        @Override
        public View getView(final int position, View converView, ViewGroup parent) {
            final MyselfEstimateHolder holder;
            if (converView == null) {
                converView = UIUtils.inflate(R.layout.item_myself_estimate);
                holder = new MyselfEstimateHolder();
                holder.myself_estimate_comName = (TextView) converView.findViewById(R.id.myself_estimate_comName);//名称
                holder.myself_estimate_rb = (RatingBar) converView.findViewById(R.id.myself_estimate_rb);//评价
                holder.myself_estimate_score = (TextView) converView.findViewById(R.id.myself_estimate_score);//分数
                holder.myself_estimate_comment = (TextView) converView.findViewById(R.id.myself_estimate_comment);//评论
                converView.setTag(holder);
            } else {
                holder = (MyselfEstimateHolder) converView.getTag();
            }
            holder.myself_estimate_comName.setText(listName[position] + "");//名称
            final MyselfEstimateHolder myHolder = holder;
            holder.myself_estimate_rb.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
                @Override
                public void onRatingChanged(RatingBar ratingBar, final float rating, boolean fromUser) {
                    LogUtils.i("星星改变了");
                    // The label, score text and array update are posted to the main thread before
                    // the list is refreshed.
                    UIUtils.runInMainThread(new Runnable() {
                        @Override
                        public void run() {
                            // Rating maps to a label by threshold: 2.0 or less gives the first
                            // label, 2.5 or 3.0 the second, and 3.5 or more the third.
                            if (rating <= 2) {
                                myHolder.myself_estimate_comment.setText("较差");
                            } else if (rating <= 3) {
                                myHolder.myself_estimate_comment.setText("还行");
                            } else {
                                myHolder.myself_estimate_comment.setText("力荐");
                            }
                            // Shows the raw float, for example a rating of 4.0 displays as "4.0分
                            // ".
                            myHolder.myself_estimate_score.setText(rating + "分 ");
                            // This shared slot is what onClick reads at submit time, so a score
                            // survives its row scrolling off screen.
                            commentItemDetails[position] = (double) rating;
                            // Refreshing rebinds the visible rows, and each rebind attaches a
                            // fresh listener for that row's position.
                            notifyDataSetChanged();
                        }
                    });
                }
            });
            return converView;
        }
    }

    /**
     * Caches a row's child views so findViewById runs only once per inflated row, not on every
     * bind.
     */
    private class MyselfEstimateHolder {
        public TextView myself_estimate_comName;
        public RatingBar myself_estimate_rb;
        public TextView myself_estimate_score;
        public TextView myself_estimate_comment;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // After the base teardown, removes this screen from the application-wide activity list
        // held by SysApplication.
        SysApplication.getInstance().removeActivity(this);
    }
}
