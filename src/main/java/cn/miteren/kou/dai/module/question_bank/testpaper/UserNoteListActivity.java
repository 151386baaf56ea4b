/*
 * Lists the user's notes ten per page in a pull-to-refresh RecyclerView and opens a tapped note's
 * question in practice. The intent extras read in initBundle feed every page request. pageIndex is
 * shared by the refresh listener, the endless-scroll listener and initNetData: page 1 resets the
 * scroll listener and replaces the list, and later pages append to it. A tap fetches that single
 * question and wraps it as a one-item list for NewTestPaperActivity.
 */
package cn.miteren.kou.dai.module.question_bank.testpaper;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import cn.miteren.kou.dai.R;
import cn.miteren.kou.dai.base.BaseActivity;
import cn.miteren.kou.dai.base.BaseConsumer;
import cn.miteren.kou.dai.bean.GetExeciseAllTest;
import cn.miteren.kou.dai.bean.Questions;
import cn.miteren.kou.dai.enumstatus.TestQuestionStatus;
import cn.miteren.kou.dai.http.network.BaseUrlServiceHelper;
import cn.miteren.kou.dai.module.question_bank.testpaper.bean.GetExeciseOneTest;
import cn.miteren.kou.dai.module.question_bank.testpaper.bean.GetOneBean;
import cn.miteren.kou.dai.module.question_bank.testpaper.bean.LatestNotesBean;
import cn.miteren.kou.dai.module.question_bank.testpaper.bean.UserNoteListBean;
import cn.miteren.kou.dai.module.question_bank.testpaper.bean.UserNoteSubmitBean;
import cn.miteren.kou.dai.module.question_bank.testpaper.inter.EndlessRecyclerOnScrollListener;
import cn.miteren.kou.dai.module.question_bank.testpaper.inter.OnLatestItemClick;
import cn.miteren.kou.dai.module.question_bank.testpaper.view.ScrollLinearLayoutManager;
import cn.miteren.kou.dai.utils.LogUtils;
import cn.miteren.kou.dai.utils.ProjectToolbar;
import cn.miteren.kou.dai.utils.UIUtils;

import com.google.gson.Gson;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class UserNoteListActivity extends BaseActivity {



    @BindView(R.id.user_notes_recycler)
    RecyclerView user_notes_recycler;
    @BindView(R.id.user_notes_swipe)
    SwipeRefreshLayout swipeRefreshLayout;

    private ScrollLinearLayoutManager manager;
    private EndlessRecyclerOnScrollListener scrollListener;
    private LatestNotesRecycleAdapter recycleAdapter;
    /**
     * 1-based page number; 1 means a fresh load that replaces the list.
     */
    private int pageIndex = 1;

    private String classId;
    private String subjectId;
    private String parentId;
    /**
     * Notes from every loaded page, given whole to the adapter after each page arrives.
     */
    public List<LatestNotesBean.LatestNotesData.LatestNotesList> latestNotesListList;
    private Disposable mSubscription;
    /**
     * Note status from the intent, default 1; it is sent with every page request and given to the
     * adapter.
     */
    private int status;

    /**
     * Entry point for this screen: the four values become intent extras that initBundle reads
     * back.
     */
    public static void newInstance(Activity activity, int status, String classId, String subjectId, String parentId) {
        Intent intent = new Intent(UIUtils.getContext(), UserNoteListActivity.class);
        intent.putExtra("status", status);
        intent.putExtra("parentId", parentId);
        intent.putExtra("classId", classId);
        intent.putExtra("subjectId", subjectId);
        activity.startActivity(intent);

    }

    @Override
    protected void initBundle() {
        // A missing status falls back to 1; missing string extras stay null and are passed on as
        // null in the page request.
        status = getIntent().getIntExtra("status", 1);
        classId = getIntent().getStringExtra("classId");
        subjectId = getIntent().getStringExtra("subjectId");
        parentId = getIntent().getStringExtra("parentId");
    }

    @Override
    public int initContentView() {
        return R.layout.activity_user_note_list;
    }

    @Override
    public void initUiAndListener() {
        new ProjectToolbar(this).getmBackToolbar().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        latestNotesListList = new ArrayList<>();

        swipeRefreshLayout.setColorSchemeResources(R.color.colorAccount);

        manager = new ScrollLinearLayoutManager(this);

        user_notes_recycler.setLayoutManager(manager);

        // The listener supplies the page to load next; storing it in pageIndex before initNetData
        // makes both the request and the append step use that page.
        scrollListener = new EndlessRecyclerOnScrollListener(manager) {
            @Override
            public void onLoadMore(int loadIndex) {
                pageIndex = loadIndex;
                LogUtils.i("EndlessRecyclerOnScrollListener loadData");
                initNetData();
            }
        };
        user_notes_recycler.addOnScrollListener(scrollListener);

        recycleAdapter = new LatestNotesRecycleAdapter(status);
        user_notes_recycler.setAdapter(recycleAdapter);
        user_notes_recycler.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Adds 10dp of space below every item.
                outRect.bottom = UIUtils.dip2px(10);
            }
        });

        // 下拉刷新
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Setting page 1 makes initNetData reset the scroll listener and replace the list
                // rather than append to it.
                pageIndex = 1;
                swipeRefreshLayout.setRefreshing(true);
                LogUtils.i("onRefresh loadData");
                initNetData();
            }
        });

        recycleAdapter.setOnLatestItemClick(new OnLatestItemClick() {
            @Override
            public void latestItemClick(boolean isCollection, String questionId) {
                // isCollection is not used; any tap opens the question by its id.
                questionGetOne(questionId);
            }
        });
    }



    @Override
    protected void initNetData() {
        if (pageIndex == 1) {
            // The scroll listener's state is reset whenever page 1 loads, both on the first load
            // and on every refresh.
            scrollListener.reset();
        }
        dialogLoad.showDialog();
        // Each request asks for 10 notes at pageIndex, filtered by the status, class, subject and
        // parent from the intent.
        UserNoteSubmitBean notBean = new UserNoteSubmitBean(10, pageIndex, status, classId, subjectId, parentId);
        LogUtils.i("笔记列表json:" + new Gson().toJson(notBean));
        mSubscription = BaseUrlServiceHelper.userNotesList(notBean)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseConsumer<UserNoteListBean>(dialogLoad) {
                    @Override
                    protected void onSuccessData(UserNoteListBean bean) {

                        // The refresh spinner stops once a response arrives, whatever its
                        // ResultCode.
                        swipeRefreshLayout.setRefreshing(false);
                        if (bean.ResultCode == 0) {
                            // Clearing on page 1 keeps a refresh from showing notes twice; later
                            // pages append.
                            if(pageIndex == 1){
                                latestNotesListList.clear();
                            }
                            latestNotesListList.addAll(bean.Data);
                            // The adapter gets the same list object each time and is then told
                            // that the whole data set changed.
                            recycleAdapter.setDataList(latestNotesListList, false);
                            recycleAdapter.notifyDataSetChanged();
                        } else {
                            // Past page 1, a non-zero code is taken as the end of the notes and
                            // the list is kept; on page 1 the list is emptied and the server
                            // message is shown.
                            if (pageIndex > 1) {
                                myToast.showToast("没有更多笔记了..");
                            } else {
                                recycleAdapter.setDataList(null, false);
                                recycleAdapter.notifyDataSetChanged();
                                myToast.showToast(bean.Message + "");
                            }
                        }

                    }
                });
    }

    private void questionGetOne(String questionID) {

        dialogLoad.showDialog();

        // The question id is wrapped in GetOneBean's Data before it is sent.
        GetOneBean.GetOneBeanDate date = new GetOneBean.GetOneBeanDate();
        date.ID = questionID;
        GetOneBean getOneBean = new GetOneBean();
        getOneBean.Data = date;

        mSubscription = BaseUrlServiceHelper.questionGetOne(getOneBean)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseConsumer<GetExeciseOneTest>(dialogLoad) {
                    @Override
                    protected void onSuccessData(GetExeciseOneTest bean) {
                        if (bean.ResultCode == 0) {
                            // The single returned question is wrapped in a one-element list to fit
                            // GetExeciseAllTest; a non-zero ResultCode opens nothing.
                            GetExeciseAllTest allTest = new GetExeciseAllTest();
                            List<Questions> data = new ArrayList<>();
                            data.add(bean.Data);
                            allTest.Data = data;
                            // Opens the question with USERNOTEPRACTICE status and a "my notes"
                            // title.
                            NewTestPaperActivity.startNewTestQuestionActivity(UserNoteListActivity.this, allTest, null, "", 8,
                                    TestQuestionStatus.USERNOTEPRACTICE, new String[]{"我的笔记"});
                        }
                    }
                });

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Disposing stops the pending callback from touching the views of the destroyed activity.
        if (mSubscription != null)
            mSubscription.dispose();
    }
}
