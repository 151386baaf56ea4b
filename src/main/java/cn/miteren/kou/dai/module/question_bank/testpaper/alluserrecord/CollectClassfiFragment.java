/*
 * Shows a subject's chapters as an expandable list and, on a click, either opens a question
 * practice screen or a notes list, depending on the status argument. The chapter list is fetched
 * when the fragment is shown and has no response yet. Expanding a chapter whose sections were
 * never fetched sends the same request again with that chapter's Id, and the result becomes that
 * group's children. Shared fields connect these steps: collectList is the data behind the adapter,
 * tempGroupPosition names the group waiting for sections, and mSubscription holds only the latest
 * request. A practice click also leaves queryString and thisUrl in fields for the screen it opens.
 */
package cn.miteren.kou.dai.module.question_bank.testpaper.alluserrecord;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.TextView;

import butterknife.BindView;

import cn.miteren.kou.dai.R;
import cn.miteren.kou.dai.base.BaseAbstractFragment;
import cn.miteren.kou.dai.base.BaseAbstractPresenter;
import cn.miteren.kou.dai.base.BaseConsumer;
import cn.miteren.kou.dai.bean.GetExeciseAllTest;
import cn.miteren.kou.dai.enumstatus.TestQuestionStatus;
import cn.miteren.kou.dai.http.network.BaseUrlServiceHelper;
import cn.miteren.kou.dai.module.question_bank.testpaper.CollectClassfiExpandAdapter;
import cn.miteren.kou.dai.module.question_bank.testpaper.NewTestPaperActivity;
import cn.miteren.kou.dai.module.question_bank.testpaper.UserNoteListActivity;
import cn.miteren.kou.dai.module.question_bank.testpaper.bean.CollectChapterAndSectionBean;
import cn.miteren.kou.dai.module.question_bank.testpaper.bean.GetCategoryGroupInfo;
import cn.miteren.kou.dai.module.question_bank.testpaper.bean.UserErrorGetPageQuestion;
import cn.miteren.kou.dai.module.question_bank.testpaper.inter.OnCollectClassfiClick;
import cn.miteren.kou.dai.utils.LogUtils;
import cn.miteren.kou.dai.utils.UIUtils;

import com.google.gson.Gson;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.LinkedHashMap;
import java.util.List;

public class CollectClassfiFragment extends BaseAbstractFragment implements CollectClassfiContract.View {

    @BindView(R.id.classfi_collect_expandablelistview)
    ExpandableListView expandableListView;
    @BindView(R.id.classfi_collect_nodata)
    TextView classfi_collect_nodata;

    private CollectClassfiExpandAdapter expandAdapter;
    /**
     * Chooses the behaviour throughout: 1 and 2 open a practice screen on a click, 3 and 4 open a
     * notes list; 3 and 4 also add a query flag to the chapter request, and 1 alone selects the
     * Collect endpoint.
     */
    private int status;
    private String subjectId;
    /**
     * Holds only the most recently started request, because each fetch reassigns it; onDestroy
     * disposes whatever it holds at that moment.
     */
    private Disposable mSubscription;
    /**
     * Set by the first chapter response of any result code; once it is non-null, onHiddenChanged
     * stops fetching.
     */
    private CollectChapterAndSectionBean allDataBean;
    /**
     * Groups shown by the adapter; each entry's isGetSectionData records whether its sections were
     * fetched, and its Data holds them.
     */
    private List<CollectChapterAndSectionBean.CollectChapterAndSectionData> collectList;
    /**
     * Index of the group whose section request is pending, or -1 after an expand that needed no
     * request; getSectionId's callback reads it.
     */
    private int tempGroupPosition;


    /**
     * Full endpoint handed to the practice screen; built in initUiAndListener from the status.
     */
    private String thisUrl;
    /**
     * JSON of the last question request body, written by getTestListJson and handed to the
     * practice screen together with thisUrl.
     */
    private String queryString;


    /**
     * The bundle keys must match the ones getBundle reads back.
     */
    public static CollectClassfiFragment newInstance(int status, String subjectId) {
        CollectClassfiFragment fragment = new CollectClassfiFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("status", status);
        bundle.putString("subjectId", subjectId);
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // allDataBean is set only in onSuccessData, so if no response arrived, the next time the
        // fragment is shown it tries again.
        if (!hidden && getView() != null && allDataBean == null) {
            getChapterID(subjectId);
        }
    }

    @Override
    protected int initContentView() {
        return R.layout.fragment_classfi_collect;
    }

    @Override
    protected void getBundle(Bundle bundle) {
        status = bundle.getInt("status");
        subjectId = bundle.getString("subjectId");
    }


    @Override
    protected void initUiAndListener(View view) {

        // The listener and click callback are attached before any data exists; the first data
        // arrives through getChapterID.
        expandAdapter = new CollectClassfiExpandAdapter(status);
        expandableListView.setAdapter(expandAdapter);

        expandableListView.setOnGroupExpandListener(new ExpandableListView.OnGroupExpandListener() {
            @Override
            public void onGroupExpand(int groupPosition) {
                // Reset first, so an expand that needs no request leaves no stale index for a
                // section response still on its way.
                tempGroupPosition = -1;
                if (collectList != null && collectList.size() > groupPosition) {
                    CollectChapterAndSectionBean.CollectChapterAndSectionData sectiondata = collectList.get(groupPosition);
                    // Each group is fetched at most once, because the callback sets the flag even
                    // when the response is empty.
                    if (!sectiondata.isGetSectionData) {
                        tempGroupPosition = groupPosition;
                        // Cancels the request held before, for example a section request for
                        // another group, so its callback cannot write into the group that
                        // tempGroupPosition now names.
                        mSubscription.dispose();
                        // The chapter's Id is sent as the category id, so the same endpoint
                        // returns this chapter's sections.
                        getSectionId(sectiondata.Id);
                    }
                }
            }
        });
        expandAdapter.setOnCollectClassfiClick(new OnCollectClassfiClick() {
            @Override
            public void collectClassfiClick(boolean isChapter, String chapterID, String sectionID) {
                switch (status) {
                    case 1:
                    case 2:
                        // Practice modes fetch the first page of questions for the clicked chapter
                        // or section and open the practice screen.
                        getTestList(isChapter, chapterID, sectionID);
                        break;

                    case 3:
                    case 4:

                        // an empty GUID means the notes belong to the whole subject
                        String noteChapterID = chapterID.equals("00000000-0000-0000-0000-000000000000")
                                ? subjectId : chapterID;

                        // status / 2 is integer division, so 3 gives 1 and 4 gives 2; the second
                        // argument is chapterID for a chapter click and sectionID for a section
                        // click.
                        UserNoteListActivity.newInstance(getActivity(), status / 2, (isChapter ? chapterID : sectionID), subjectId, noteChapterID);
                        break;
                    default:
                        break;
                }

            }
        });

        thisUrl = "http://question-bank.example/";
        // Only status 1 gets the Collect path; every other status, 3 and 4 included, gets
        // UserError, although only 1 and 2 use it.
        switch (status) {
            case 1:
                thisUrl += "api/Pocket/GetPageQuestion_Collect";
                break;
            default:
                thisUrl += "api/Pocket/GetPageQuestion_UserError";

        }
    }


    /**
     * Loads the top-level groups, using subjectId as the category id; the loading dialog is shown
     * first and handed to the consumer.
     */
    protected void getChapterID(String subjectId) {
        dialogLoad.showDialog();
        mSubscription = BaseUrlServiceHelper.collectGetTotal(getChapterAndSection(subjectId), status)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseConsumer<CollectChapterAndSectionBean>(dialogLoad) {
                    @Override
                    protected void onSuccessData(CollectChapterAndSectionBean bean) {
                        // Stored before the result code is checked, so even a failed result stops
                        // onHiddenChanged from fetching again.
                        allDataBean = bean;
                        if (bean.ResultCode == 0 && bean.Data != null && bean.Data.size() > 0) {
                            classfi_collect_nodata.setVisibility(View.GONE);
                            expandableListView.setVisibility(View.VISIBLE);
                            // The same list object goes to the adapter and is read by the expand
                            // listener and by getSectionId's callback.
                            collectList = bean.Data;
                            expandAdapter.setCollectList(collectList);
                            expandAdapter.notifyDataSetChanged();


                        } else {
                            // A failed or empty result hides the list, shows the no-data text and
                            // also shows a toast.
                            expandableListView.setVisibility(View.GONE);
                            myToast.showToast("暂无数据");
                            classfi_collect_nodata.setVisibility(View.VISIBLE);

                        }
                    }
                });
    }


    /**
     * Calls the same endpoint as getChapterID, but with the chapter Id passed in; the response's
     * Data becomes the children of group tempGroupPosition.
     */
    private void getSectionId(String subjectId) {
        dialogLoad.showDialog();
        mSubscription = BaseUrlServiceHelper.collectGetTotal(getChapterAndSection(subjectId), status)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseConsumer<CollectChapterAndSectionBean>(dialogLoad) {
                    @Override
                    protected void onSuccessData(CollectChapterAndSectionBean bean) {
                        // Reached when another expand that needed no request reset the index.
                        // Example: expanding group 2 starts a request with the index at 2, then
                        // expanding the already loaded group 0 sets it to -1, so the response for
                        // group 2 is dropped and group 2 stays unflagged.
                        if (tempGroupPosition == -1) {
                            myToast.showToast("暂无数据");
                            return;
                        }
                        CollectChapterAndSectionBean.CollectChapterAndSectionData sectiondata = collectList.get(tempGroupPosition);
                        // Flagged before the result is checked, so a chapter that returns no
                        // sections is not requested again on the next expand.
                        sectiondata.isGetSectionData = true;
                        if (tempGroupPosition != -1 && bean.ResultCode == 0 && bean.Data != null && bean.Data.size() > 0) {
                            sectiondata.Data = bean.Data;
                            expandAdapter.notifyDataSetChanged();
                        } else {
                            myToast.showToast("暂无数据");
                        }
                    }

                });
    }


    /**
     * Builds the chapter/section request from the category id and the user name; the query flag is
     * set only for status 3 (flag 1) and status 4 (flag 2) and is left unset otherwise.
     */
    private GetCategoryGroupInfo getChapterAndSection(String subjectId) {
        GetCategoryGroupInfo getCategoryGroupInfo = new GetCategoryGroupInfo();
        GetCategoryGroupInfo.GetCategoryGroupData data = new GetCategoryGroupInfo.GetCategoryGroupData();
        data.setCategoryID(subjectId);
        data.setUsername(UIUtils.getUserName());
        if (status == 3 || status == 4) {
            data.setQueryFlag(status == 3 ? 1 : 2);
        }

        getCategoryGroupInfo.setData(data);
        return getCategoryGroupInfo;
    }

    /**
     * No loading dialog is shown here, and the consumer gets none; getTestListJson runs before
     * subscribe, so queryString is already set when the callback reads it.
     */
    private void getTestList(boolean isChapter, String chapterID, String sectionID) {

        mSubscription = BaseUrlServiceHelper.getTestList(getTestListJson(isChapter, chapterID, sectionID), status)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseConsumer<GetExeciseAllTest>() {
                    @Override
                    protected void onSuccessData(GetExeciseAllTest getExeciseAllTest) {
                        if (0 == getExeciseAllTest.ResultCode) {
                            // Status 1 passes 4 and the first title, and any other status passes 2
                            // and the second title; thisUrl and queryString go along with the
                            // response.
                            NewTestPaperActivity.startNewTestQuestionActivity(getActivity(), getExeciseAllTest
                                    , queryString
                                    , thisUrl
                                    , status == 1 ? 4 : 2
                                    , TestQuestionStatus.ERRORPRACTICE, new String[]{status == 1 ? "我的收藏" : "错题练习"});
                        } else {
                            // A non-zero ResultCode shows the server's Message instead of opening
                            // the screen.
                            myToast.showToast("" + getExeciseAllTest.Message);
                        }
                    }
                });
    }

    /**
     * Requests page 1 with 20 questions. A chapter click sends chapterID and falls back to
     * subjectId when chapterID is empty; a section click sends sectionID and falls back to
     * chapterID. Example: a section click with sectionID "" and chapterID "c1" sends an empty
     * SectionID along with ChapterID "c1".
     */
    private LinkedHashMap<String, Object> getTestListJson(boolean isChapter, String chapterID, String sectionID) {
        UserErrorGetPageQuestion getAllQuestion = new UserErrorGetPageQuestion();
        UserErrorGetPageQuestion.UserErrorGetPageData data = new UserErrorGetPageQuestion.UserErrorGetPageData();
        UserErrorGetPageQuestion.UserErrorGetPageData.UserErrorGetPageInfo pageinfo = new UserErrorGetPageQuestion.UserErrorGetPageData.UserErrorGetPageInfo();
        UserErrorGetPageQuestion.UserErrorGetPageData.UserErrorQuery query = new UserErrorGetPageQuestion.UserErrorGetPageData.UserErrorQuery();
        pageinfo.setCurrentPage(1);
        pageinfo.setPageSize(20);
        if (isChapter) {
            query.setChapterID(chapterID);
            if (TextUtils.isEmpty(chapterID)) {
                query.setSubjectID(subjectId);
            }
        }
        else {
            query.setSectionID(sectionID);
            if (TextUtils.isEmpty(sectionID)) {
                query.setChapterID(chapterID);
            }
        }
        query.setUsername(UIUtils.getUserName());

        data.setPageInfo(pageinfo);
        data.setQuery(query);
        getAllQuestion.setData(data);
        Gson gson = new Gson();
        gson.serializeNulls();
        // Records the body as JSON for the practice screen as a side effect; the returned map
        // comes from a second ToListDictionary call on the same object.
        queryString = gson.toJson(getAllQuestion.ToListDictionary());
        LogUtils.i("WrongExeAdapter json:" + queryString);
        return getAllQuestion.ToListDictionary();
    }

    /**
     * These View methods delegate to the dialog and toast helpers inherited from the base
     * fragment.
     */
    @Override
    public void showLoading() {
        dialogLoad.showDialog();
    }

    @Override
    public void hideLoading() {
        UIUtils.isDismissDialog(dialogLoad);
    }

    @Override
    public void showToast(String toast) {
        myToast.showToast(toast);
    }

    /**
     * Only the last assigned request is disposed, because earlier ones are no longer referenced.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mSubscription != null) {
            mSubscription.dispose();
        }
    }

    /**
     * No presenter: the fragment calls BaseUrlServiceHelper directly.
     */
    @Override
    public BaseAbstractPresenter getPresenter() {
        return null;
    }

    /**
     * Left empty, so nothing loads until onHiddenChanged reports the fragment as shown with no
     * data.
     */
    @Override
    protected void initNetData() {

    }
}
