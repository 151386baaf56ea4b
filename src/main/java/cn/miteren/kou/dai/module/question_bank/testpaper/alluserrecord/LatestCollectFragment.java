/*
 * Lists the user's latest entries for a subject and status in a RecyclerView. Tapping an entry
 * fetches that single question and opens the practice screen with it, while the item's button
 * posts an RxBus event instead. Data loads when the fragment is created, when it is shown without
 * a response yet, and once in onResume after returning from a question it opened, which
 * isRefreshList records.
 */
package cn.miteren.kou.dai.module.question_bank.testpaper.alluserrecord;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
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
import cn.miteren.kou.dai.module.question_bank.testpaper.LatestCollectAdapter;
import cn.miteren.kou.dai.module.question_bank.testpaper.NewTestPaperActivity;
import cn.miteren.kou.dai.module.question_bank.testpaper.bean.GetExeciseOneTest;
import cn.miteren.kou.dai.module.question_bank.testpaper.bean.GetOneBean;
import cn.miteren.kou.dai.module.question_bank.testpaper.bean.LatestCollectBean;
import cn.miteren.kou.dai.module.question_bank.testpaper.bean.LatestCollectSubmitBean;
import cn.miteren.kou.dai.module.question_bank.testpaper.inter.OnLatestItemClick;
import cn.miteren.kou.dai.utils.LogUtils;
import cn.miteren.kou.dai.utils.RxBus;
import cn.miteren.kou.dai.utils.UIUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class LatestCollectFragment extends BaseAbstractFragment {

    @BindView(R.id.fragment_latest_recycleview)
    RecyclerView recyclerView;
    @BindView(R.id.latest_collect_nodata)
    TextView latest_collect_nodata;
    /**
     * Holds only the latest request; onDestroy disposes just this one.
     */
    private Disposable mSubscription;
    /**
     * Set by any successful response, whatever its result code; onHiddenChanged loads only while
     * it is still null.
     */
    private LatestCollectBean collectBean;
    private LatestCollectAdapter collectAdapter;
    private int status;
    private String subjectId;
    /**
     * Set just before the practice screen opens, so onResume reloads the list once after the user
     * comes back.
     */
    private boolean isRefreshList;

    public static LatestCollectFragment newInstance(int status, String subjectId) {
        LatestCollectFragment fragment = new LatestCollectFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("status", status);
        bundle.putString("subjectId", subjectId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onResume() {
        super.onResume();

        LogUtils.i(" LatestCollectFragment onResume :");
        // The flag is cleared before fetching, so one opened question causes only one reload.
        if (isRefreshList) {
            isRefreshList = false;
            getLatestData();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);

        LogUtils.i(" LatestCollectFragment onHiddenChanged :" + hidden);
        // Reloads only when shown with a built view and no response yet; a request that never
        // succeeded leaves collectBean null, so showing the fragment again retries.
        if (!hidden && getView() != null && collectBean == null) {
            getLatestData();
        }
    }

    @Override
    protected int initContentView() {
        return R.layout.fragment_latest_collect;
    }

    @Override
    protected void getBundle(Bundle bundle) {
        status = bundle.getInt("status");
        subjectId = bundle.getString("subjectId");
    }

    @Override
    protected void initUiAndListener(View view) {

        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        collectAdapter = new LatestCollectAdapter();
        recyclerView.setAdapter(collectAdapter);
        // Adds a 10dp gap under every item, converted to pixels; onDraw only calls the default.
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
                super.onDraw(c, parent, state);
            }

            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                outRect.bottom = UIUtils.dip2px(10.0);
            }
        });

        collectAdapter.setOnLatestItemClick(new OnLatestItemClick() {
            @Override
            public void latestItemClick(boolean isChangeButton, String id) {
                if (isChangeButton) {
                    // The event name ends with the status, so status 2 posts on
                    // "UserCollectQuestionFragment_change_button2".
                    RxBus.get().post("UserCollectQuestionFragment_change_button" + status, true);
                } else {
                    questionGetOne(id);
                }
            }
        });

    }

    /**
     * Fetches one question by id and wraps it in a one-element list, so the practice screen gets
     * the same GetExeciseAllTest shape that full lists use; a non-zero ResultCode opens nothing.
     */
    private void questionGetOne(String id) {
        dialogLoad.showDialog();
        GetOneBean getOneBean = new GetOneBean();
        GetOneBean.GetOneBeanDate beanDate = new GetOneBean.GetOneBeanDate();
        beanDate.ID = id;
        getOneBean.Data = beanDate;
        mSubscription = BaseUrlServiceHelper.questionGetOne(getOneBean)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseConsumer<GetExeciseOneTest>(dialogLoad) {

                    @Override
                    protected void onSuccessData(GetExeciseOneTest getExeciseOneTest) {
                        if (0 == getExeciseOneTest.ResultCode) {
                            GetExeciseAllTest getExeciseAllTest = new GetExeciseAllTest();
                            List<Questions> questions = new ArrayList<>();
                            questions.add(getExeciseOneTest.Data);
                            getExeciseAllTest.Data = questions;
                            isRefreshList = true;
                            // No query string and an empty URL are passed; status 1 selects 4 and
                            // the first title, and any other status selects 2 and the second
                            // title.
                            NewTestPaperActivity.startNewTestQuestionActivity(getActivity(),
                                    getExeciseAllTest, null, "",
                                    status == 1 ? 4 : 2,
                                    TestQuestionStatus.USERNOTEPRACTICE, new String[]{status == 1 ? "我的收藏" : "我的错题"});
                        }
                    }
                });
    }

    /**
     * The request is built from the user name, subjectId and status; it runs on creation, on a
     * show without data, and on return from a practice screen.
     */
    public void getLatestData() {
        dialogLoad.showDialog();
        mSubscription = BaseUrlServiceHelper.latestCollect(new LatestCollectSubmitBean(UIUtils.getUserName(), subjectId, status))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseConsumer<LatestCollectBean>(dialogLoad) {

                    @Override
                    protected void onSuccessData(LatestCollectBean bean) {
                        collectBean = bean;
                        if (0 == collectBean.ResultCode) {
                            latest_collect_nodata.setVisibility(View.GONE);
                            recyclerView.setVisibility(View.VISIBLE);
                            // Result code 0 hands the adapter the collectLists and the IsShowALL
                            // flag; any other code hides the list and shows the no-data text.
                            collectAdapter.setDataList(collectBean.Data.collectLists, collectBean.Data.IsShowALL);
                            collectAdapter.notifyDataSetChanged();

                        } else {
                            latest_collect_nodata.setVisibility(View.VISIBLE);
                            recyclerView.setVisibility(View.GONE);

                        }

                    }
                });
    }

    @Override
    protected void initNetData() {
        // Loads as soon as the fragment is created, whereas CollectClassfiFragment waits until it
        // is shown.
        getLatestData();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mSubscription != null) {
            mSubscription.dispose();
        }
    }

    /**
     * No presenter: requests go straight through BaseUrlServiceHelper.
     */
    @Override
    public BaseAbstractPresenter getPresenter() {
        return null;
    }
}
