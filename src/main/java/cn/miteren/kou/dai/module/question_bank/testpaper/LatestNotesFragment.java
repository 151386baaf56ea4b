/*
 * Lists the user's latest notes for one subject and opens a single noted question in the practice
 * screen when it is tapped. The subject ID arrives in the argument bundle, initUiAndListener sets
 * up the list and its click handling, and initNetData loads the notes and shows either the list or
 * the no-data text. Picking a note fetches that question, wraps it in a one-element list and
 * starts NewTestPaperActivity. It also sets isRefreshList, so the next onResume reloads the notes.
 * The show-all row instead posts an RxBus event, and the subscription of the latest request is
 * disposed in onDestroy.
 */
package cn.miteren.kou.dai.module.question_bank.testpaper;

import android.graphics.Rect;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import cn.miteren.kou.dai.R;
import cn.miteren.kou.dai.base.BaseAbstractFragment;
import cn.miteren.kou.dai.base.BaseAbstractPresenter;
import cn.miteren.kou.dai.base.BaseConsumer;
import cn.miteren.kou.dai.bean.GetExeciseAllTest;
import cn.miteren.kou.dai.bean.Questions;
import cn.miteren.kou.dai.enumstatus.TestQuestionStatus;
import cn.miteren.kou.dai.http.network.BaseUrlServiceHelper;
import cn.miteren.kou.dai.module.question_bank.testpaper.bean.GetExeciseOneTest;
import cn.miteren.kou.dai.module.question_bank.testpaper.bean.GetOneBean;
import cn.miteren.kou.dai.module.question_bank.testpaper.bean.LatestCollectSubmitBean;
import cn.miteren.kou.dai.module.question_bank.testpaper.bean.LatestNotesBean;
import cn.miteren.kou.dai.module.question_bank.testpaper.inter.OnLatestItemClick;
import cn.miteren.kou.dai.module.question_bank.testpaper.view.ScrollLinearLayoutManager;
import cn.miteren.kou.dai.utils.RxBus;
import cn.miteren.kou.dai.utils.UIUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

/**
 * 作用：最新笔记
 */
public class LatestNotesFragment extends BaseAbstractFragment {

    @BindView(R.id.latest_notes_recycleview)
    RecyclerView latest_notes_recycleview;
    @BindView(R.id.latest_notes_nodata)
    TextView latest_notes_nodata;
    private LatestNotesRecycleAdapter recycleAdapter;
    private String subjectId;
    /**
     * Set just before the practice screen opens and cleared in onResume, so the list reloads once
     * each time the user returns.
     */
    private boolean isRefreshList;
    /**
     * Disposable of the most recently started request, disposed in onDestroy.
     */
    private Disposable mSubscription;

    /**
     * Stores subjectId in the fragment arguments, from which getBundle reads it back.
     */
    public static LatestNotesFragment newInstance(String subjectId) {
        LatestNotesFragment fragment = new LatestNotesFragment();
        Bundle bundle = new Bundle();
        bundle.putString("subjectId", subjectId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void getBundle(Bundle bundle) {
        subjectId = bundle.getString("subjectId");
    }

    /**
     * No presenter is used; requests go straight through BaseUrlServiceHelper.
     */
    @Override
    public BaseAbstractPresenter getPresenter() {
        return null;
    }

    @Override
    protected int initContentView() {
        return R.layout.fragment_latest_notes;
    }

    @Override
    protected void initUiAndListener(View view) {
        latest_notes_recycleview.setLayoutManager(new ScrollLinearLayoutManager(getActivity()));
        recycleAdapter = new LatestNotesRecycleAdapter(0);
        latest_notes_recycleview.setAdapter(recycleAdapter);
        latest_notes_recycleview.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Puts a 10dp gap, converted to pixels, below every item.
                outRect.bottom = UIUtils.dip2px(10.0);
            }
        });

        recycleAdapter.setOnLatestItemClick(new OnLatestItemClick() {
            @Override
            public void latestItemClick(boolean isAll, String questionId) {
                if (isAll) {
                    // The show-all action is left to whatever subscribes to this RxBus tag; the
                    // payload is true.
                    RxBus.get().post("UserCollectQuestionFragment_change_button10", true);
                } else {
                    questionGetOne(questionId);
                }
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // The flag is cleared before reloading, so further resumes do not reload again.
        if (isRefreshList) {//需要刷新列表
            isRefreshList = false;
            initNetData();
        }
    }

    @Override
    protected void initNetData() {
        LatestCollectSubmitBean submitBean = new LatestCollectSubmitBean(UIUtils.getUserName(), subjectId, null);
        mSubscription=BaseUrlServiceHelper.latestNotes(submitBean)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseConsumer<LatestNotesBean>() {
                    @Override
                    protected void onSuccessData(LatestNotesBean latestCollectBean) {
                        // Only ResultCode 0 shows the list; any other code hides it and shows the
                        // no-data text.
                        if (latestCollectBean.ResultCode == 0) {
                            latest_notes_recycleview.setVisibility(View.VISIBLE);
                            latest_notes_nodata.setVisibility(View.GONE);
                            // setDataList does not refresh the list itself, hence the
                            // notifyDataSetChanged call after it.
                            recycleAdapter.setDataList(latestCollectBean.Data.latestNotesListList, latestCollectBean.Data.IsShowALL);
                            recycleAdapter.notifyDataSetChanged();
                        } else {
                            latest_notes_recycleview.setVisibility(View.GONE);
                            latest_notes_nodata.setVisibility(View.VISIBLE);
                        }
                    }
                });
    }

    //题目获取单题
    private void questionGetOne(String questionId) {
        // The same loading dialog is handed to the BaseConsumer below.
        dialogLoad.showDialog();
        GetOneBean getOneBean = new GetOneBean();
        GetOneBean.GetOneBeanDate beanDate = new GetOneBean.GetOneBeanDate();
        beanDate.ID = questionId;
        getOneBean.Data = beanDate;
        mSubscription=BaseUrlServiceHelper.questionGetOne(getOneBean)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseConsumer<GetExeciseOneTest>(dialogLoad) {
                    @Override
                    protected void onSuccessData(GetExeciseOneTest getExeciseOneTest) {
                        if (getExeciseOneTest.ResultCode == 0) {
                            // The practice screen takes a GetExeciseAllTest, whose Data is a list
                            // of Questions, so the single fetched question is put into a
                            // one-element list.
                            GetExeciseAllTest allTest = new GetExeciseAllTest();
                            List<Questions> listQuestions = new ArrayList<>();
                            listQuestions.add(getExeciseOneTest.Data);
                            allTest.Data = listQuestions;
                            // Set before starting the activity, so onResume reloads the notes when
                            // the user comes back.
                            isRefreshList = true;
                            //跳转到做题页面
                            NewTestPaperActivity.startNewTestQuestionActivity(getActivity(), allTest, null, "", 8, TestQuestionStatus.USERNOTEPRACTICE, new String[]{"我的笔记"});
                        }
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Still null if no request has been started.
        if(mSubscription!=null){
            mSubscription.dispose();
        }
    }
}
