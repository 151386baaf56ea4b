/*
 * Shows a paged, pull-to-refresh list of notices. initUiAndListener builds the list and the delete
 * dialog and asks NoticeData for the first page. NoticeData answers through the NoticeInter
 * callbacks, where getNoticeData replaces or appends to noticeList depending on pageIndex and
 * toggles load-more and the trash icon. Tapping a row opens NoticeDeatilsActivity with that row's
 * id, and confirming the dialog calls NoticeData, whose getDelData callback reloads page 1.
 * pageIndex is the state shared by the refresh listener and the result handler.
 */
package cn.miteren.kou.dai.module.myself.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.miteren.kou.dai.PullToRefresh.PullToRefreshRecycleView;
import cn.miteren.kou.dai.R;
import cn.miteren.kou.dai.base.BaseAbstractActivity;
import cn.miteren.kou.dai.base.BaseAbstractPresenter;
import cn.miteren.kou.dai.bean.NoticBean;
import cn.miteren.kou.dai.dialog.DeleteHintDialog;
import cn.miteren.kou.dai.module.myself.ContractData.NoticeData;
import cn.miteren.kou.dai.module.myself.ContractInter.NoticeInter;
import cn.miteren.kou.dai.module.myself.adapter.NoticeAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 通知
 */
public class NoticeActivity extends BaseAbstractActivity implements NoticeInter {

    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar_back_arrow)
    ImageView toolbarBackArrow;
    @BindView(R.id.rcv_acNotice)
    PullToRefreshRecycleView rcvAcNotice;
    @BindView(R.id.no_data_text_view)
    TextView noData;
    @BindView(R.id.toolbar_right_image)
    ImageView        toolbarRightImage;
    NoticeAdapter    adapter;
    /**
     * Page requested last. A value of 1 makes the next result replace the list instead of being
     * appended to it.
     */
    int              pageIndex = 1;
    NoticeData       noticeData;
    DeleteHintDialog hintDialog;
    public List<NoticBean.AppMessageList> noticeList = new ArrayList<>();

    @Override
    public int initContentView() {
        return R.layout.activity_notice;
    }

    @Override
    public void initUiAndListener() {
        toolbarTitle.setText("通知");
        noticeData = new NoticeData(this);
        rcvAcNotice.setLayoutManager(new LinearLayoutManager(this));
        adapter = new NoticeAdapter();
        rcvAcNotice.setAdapter(adapter);
        rcvAcNotice.setOnRefreshListener(new PullToRefreshRecycleView.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Resetting to 1 makes getNoticeData discard the old list rather than append to
                // it.
                pageIndex = 1;
                getData();
            }

            @Override
            public void onLoadMore(int maxPageIndex) {
                // Takes the page number supplied by the list view as it is, and any value other
                // than 1 makes the result append.
                pageIndex = maxPageIndex;
                getData();
            }
        });
        getData();
        rcvAcNotice.setEmptyView(noData);
        adapter.onClickNotic(new NoticeAdapter.NoticOnClick() {
            @Override
            public void setNotic(String id) {
                Intent intent = new Intent(NoticeActivity.this,NoticeDeatilsActivity.class);
                // The key must match the one NoticeDeatilsActivity reads in initUiAndListener.
                intent.putExtra("noticeId",id);
                startActivity(intent);
            }
        });
        rcvAcNotice.stopRefresh();
        // Load-more stays off until a result with more than one page arrives in getNoticeData.
        rcvAcNotice.setPullLoadingEnable(false);
        toolbarRightImage.setImageResource(R.drawable.trash_book);
        // The trash icon stays hidden until a loaded list is non-empty.
        toolbarRightImage.setVisibility(View.GONE);

        hintDialog = new DeleteHintDialog(this);
        hintDialog.setOnClickHint(new DeleteHintDialog.OnClickHint() {
            @Override
            public void submit() {
                noticeData.getDelNotice("");
            }
        });
    }


    @Override
    public BaseAbstractPresenter getPresenter() {
        return null;
    }

    public void getData() {
        noticeData.getNotice(pageIndex);
    }

    @OnClick({R.id.toolbar_back_arrow, R.id.toolbar_right_image})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.toolbar_back_arrow:
                finish();
                break;
            case R.id.toolbar_right_image:
                hintDialog.show();
                break;
            default:
                break;
        }
    }

    @Override
    public void getNoticeData(NoticBean noticeBean) {
        if (noticeBean != null) {
            if (pageIndex == 1)
                noticeList = noticeBean.appMessageList != null
                        ? noticeBean.appMessageList : new ArrayList<NoticBean.AppMessageList>();
            else
                noticeList.addAll(noticeBean.appMessageList);
            adapter.setNoticeData(noticeList);
            rcvAcNotice.notifyDataSetChanged();
            rcvAcNotice.checkIfEmpty();
            // For example, a pageInfo.pageIndex of 1 disables load-more and 3 enables it; a
            // missing pageInfo also enables it.
            if (noticeBean.pageInfo != null && noticeBean.pageInfo.pageIndex <= 1) {
                rcvAcNotice.setPullLoadingEnable(false);
            } else {
                rcvAcNotice.setPullLoadingEnable(true);
            }
            // Once the requested page reaches pageInfo.pageIndex, as with page 3 of 3, load-more
            // is stopped.
            if (noticeBean.pageInfo != null  && pageIndex >= noticeBean.pageInfo.pageIndex) {
                rcvAcNotice.stopLoadMore();
            }
            // Page 1 with a null list leaves noticeList empty here.
            if (noticeList != null && noticeList.size() > 0) {
                toolbarRightImage.setVisibility(View.VISIBLE);
            } else {
                toolbarRightImage.setVisibility(View.GONE);
            }
        } else {
            // A null result on page 1 treats the list as empty, and on any page the load-more
            // indicator is stopped.
            if (pageIndex == 1) {
                rcvAcNotice.checkIfEmpty();
                rcvAcNotice.setPullLoadingEnable(false);
                toolbarRightImage.setVisibility(View.GONE);
            }
            rcvAcNotice.stopLoadMore();
        }
        // Reached on every path through this method, so the refresh indicator is always stopped
        // once a result arrives.
        rcvAcNotice.stopRefresh();
    }


    @Override
    public void getNoticeDetailsData(NoticBean.AppMessageList list) {

    }

    @Override
    public void getDelData() {
        // After a delete, the list is reloaded from page 1 so that it is replaced, not appended
        // to.
        pageIndex = 1;
        getData();
    }
}
