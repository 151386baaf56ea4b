/*
 * Shows a course module's question bank as two switchable pages, a question catalog and a test
 * paper list, chosen through a radio group. The list is requested from SyncQuestionBankPresenter
 * only when the fragment is visible and has a view, and it comes back through
 * dealQuestionBankList, which fills both adapters and picks the page to show. Tapping a catalog
 * entry routes on the catalog's QueryQuestionWay either to an activity or to a random-question
 * request, whose result returns through dealRandomQuestionList; tapping a paper opens
 * TestPaperDetailActivity. The module, tag ID and title set through setData or the arguments are
 * shared by every request and screen launch.
 */
package cn.miteren.kou.dai.module.question_bank.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.BindView;

import cn.miteren.kou.dai.R;
import cn.miteren.kou.dai.adapter.QuestionBankListRecyclerAdapter;
import cn.miteren.kou.dai.adapter.QuestionBankListTestPaperAdapter;
import cn.miteren.kou.dai.base.BaseAbstractFragment;
import cn.miteren.kou.dai.base.BaseAbstractPresenter;
import cn.miteren.kou.dai.bean.GetExeciseAllTest;
import cn.miteren.kou.dai.bean.MainCourseTopModuleData;
import cn.miteren.kou.dai.bean.QuestionBankInfiniteBean;
import cn.miteren.kou.dai.bean.QuestionBankListData;
import cn.miteren.kou.dai.enumstatus.TestQuestionStatus;
import cn.miteren.kou.dai.inter.OnQBListTestPaperClickListener;
import cn.miteren.kou.dai.inter.OnQuestionItemClickListener;
import cn.miteren.kou.dai.module.question_bank.activity.QuestionBankListDetailsActivity;
import cn.miteren.kou.dai.module.question_bank.activity.TestPaperDetailActivity;
import cn.miteren.kou.dai.module.question_bank.activity.TestPointDetailActivity;
import cn.miteren.kou.dai.module.question_bank.contract.QuestionBankListDetailsContract;
import cn.miteren.kou.dai.module.question_bank.contract.SyncQuestionBankContract;
import cn.miteren.kou.dai.module.question_bank.presenter.QuestionBankListDetailsPresenter;
import cn.miteren.kou.dai.module.question_bank.presenter.SyncQuestionBankPresenter;
import cn.miteren.kou.dai.module.question_bank.testpaper.NewTestPaperActivity;
import cn.miteren.kou.dai.utils.UIUtils;
import cn.miteren.kou.dai.view.EmptyRecyclerView;

/**
 * Describe: 同步题库
 */

public class SyncQuestionBankFragment extends BaseAbstractFragment implements
    SyncQuestionBankContract.View, RadioGroup.OnCheckedChangeListener, QuestionBankListDetailsContract.View {

  @BindView(R.id.fragment_sync_question_radio_group) RadioGroup radioGroup;
  @BindView(R.id.fragment_sync_question_test_paper_radio_button) RadioButton testPaperRadioButton;
  @BindView(R.id.fragment_sync_question_radio_button) RadioButton questionListRadioButton;
  @BindView(R.id.fragment_sync_question_bank_test_paper_recycler) EmptyRecyclerView testPaperRecycler;
  @BindView(R.id.fragment_sync_question_bank_recycler) EmptyRecyclerView questionRecycler;
  /**
   * One empty-state view serves both pages; changePageShow sets it from the item count of
   * whichever adapter is showing.
   */
  @BindView(R.id.no_data_text_view) View emptyDataView;

  private String tagID;
  private String title;

  /**
   * Mirrors the last setUserVisibleHint value and gates every network request made through
   * initNetData.
   */
  private boolean isVisibleToUser;
  private MainCourseTopModuleData moduleData;
  /**
   * Stays null until the first list arrives; setUserVisibleHint uses it to fetch only once, and
   * taps on questions are ignored while it is null.
   */
  private QuestionBankListData questionBankData;

  private QuestionBankListRecyclerAdapter questionListAdapter;
  private QuestionBankListTestPaperAdapter testPaperAdapter;

  private SyncQuestionBankPresenter mPresenter;
  private QuestionBankListDetailsPresenter detailsPresenter;

  /**
   * Restores the module and tag ID that setData stored in the arguments when it was called before
   * the view existed.
   */
  @Override protected void getBundle(Bundle bundle) {
    if (bundle != null) {
      moduleData = (MainCourseTopModuleData) bundle.getSerializable("moduleData");
      tagID = bundle.getString("tagID");
    }
  }

  @Override protected int initContentView() {
    return R.layout.fragment_sync_question_bank;
  }

  @Override public BaseAbstractPresenter getPresenter() {
    return null;
  }

  /**
   * Both presenters take this fragment as their view, so their results arrive through the two
   * contract callbacks this class implements.
   */
  @Override protected void initUiAndListener(View view) {
    mPresenter = new SyncQuestionBankPresenter(this);
    detailsPresenter = new QuestionBankListDetailsPresenter(this);

    testPaperRecycler.setLayoutManager(new LinearLayoutManager(getActivity()));
    questionRecycler.setLayoutManager(new LinearLayoutManager(getActivity()));

    testPaperAdapter = new QuestionBankListTestPaperAdapter();
    questionListAdapter = new QuestionBankListRecyclerAdapter();

    testPaperRecycler.setAdapter(testPaperAdapter);
    questionRecycler.setAdapter(questionListAdapter);

    //题目点击事件
    questionListAdapter.setOnQuestionItemClickListener(new OnQuestionItemClickListener() {
      // Uses the most recently loaded catalog to decide how to open the tapped entry.
      @Override public void questionClick(QuestionBankInfiniteBean questionBankInfiniteBean) {
        if (questionBankData != null && questionBankData.Catalog != null) {
          // Way 1 opens the list details screen, way 2 asks detailsPresenter to draw questions
          // (the result comes back in dealRandomQuestionList), and way 3 opens the test point
          // screen; any other value does nothing.
          switch (questionBankData.Catalog.QueryQuestionWay) {
            case 1:
              QuestionBankListDetailsActivity.startQuestionBankListDetailsActivity(getActivity(),
                  questionBankData.Catalog.QuestionModule,
                  title, questionBankInfiniteBean, tagID, moduleData.getId());
              break;
            case 2:
              detailsPresenter.requestRandomQuestion(moduleData.getId(), questionBankInfiniteBean,
                  tagID, questionBankInfiniteBean.totalCount, -1);
              break;
            case 3:
              TestPointDetailActivity.startTestPointDetailActivity(getActivity(), moduleData.getId(),
                  questionBankInfiniteBean, tagID, title);
              break;
          }
        }
      }
    });

    //试卷点击事件
    testPaperAdapter.setOnQBListTestPaperClickListener(new OnQBListTestPaperClickListener() {
      @Override public void clickTestPaper(String testPaperId) {
        turnToTestPaperDetails(testPaperId);
      }
    });

    // Registered last, so the check changes made while setting up do not reach changePageShow
    // before the adapters exist.
    radioGroup.setOnCheckedChangeListener(this);
  }

  /**
   * Both conditions must hold: the hint can arrive before the view is created, and requesting then
   * would update views that are not yet bound.
   */
  @Override protected void initNetData() {
    if (isVisibleToUser && getView() != null) {
      mPresenter.requestQuestionBankList(moduleData, tagID);
    }
  }

  /**
   * 跳转试卷详情页面
   *
   * @param productsId
   */
  private void turnToTestPaperDetails(String productsId) {
    // The detail screen reads the paper ID under "ProductsId", the tag under "TagID" and the page
    // title under "type".
    Intent intent = new Intent(getActivity(), TestPaperDetailActivity.class);
    intent.putExtra("ProductsId", productsId);
    intent.putExtra("TagID", tagID);
    intent.putExtra("type", title);
    getActivity().startActivity(intent);
  }

  /**
   * Fetches only while no list has been loaded, so swiping back to an already filled page does not
   * request it again.
   */
  @Override public void setUserVisibleHint(boolean isVisibleToUser) {
    super.setUserVisibleHint(isVisibleToUser);
    this.isVisibleToUser = isVisibleToUser;
    if (questionBankData == null) {
      initNetData();
    }
  }

  /**
   * Unlike setUserVisibleHint, this reloads on every resume while visible, so the lists refresh
   * after returning from a detail screen.
   */
  @Override public void onResume() {
    super.onResume();
    if (isVisibleToUser) {
      initNetData();
    }
  }

  /**
   * Can be called before or after the view exists; the branch below handles each case.
   */
  public void setData(MainCourseTopModuleData moduleData, String tagID, String title) {
    this.moduleData = moduleData;
    this.tagID = tagID;
    this.title = title;

    // With a view present the data is requested now, still subject to the visibility check inside
    // initNetData.
    if (getView() != null) {
      initNetData();
    } else {
      // Without a view, the values are kept in the arguments so getBundle can read them back once
      // the fragment is created.
      Bundle bundle = new Bundle();
      bundle.putSerializable("moduleData", moduleData);
      bundle.putString("tagID", tagID);
      bundle.putString("title", title);
      setArguments(bundle);
    }
  }

  /**
   * 处理题库数据
   *
   * @param questionBankData
   */
  @Override public void dealQuestionBankList(QuestionBankListData questionBankData) {
    this.questionBankData = questionBankData;
    // The tab row is hidden when the server says not to show tabs, leaving only the question list
    // page.
    radioGroup.setVisibility(questionBankData.IsShowTab ? View.VISIBLE : View.GONE);
    // Either section may be missing; a missing section keeps its adapter's previous contents and
    // button text.
    if (questionBankData.Catalog != null) {
      questionListAdapter.setDataList(questionBankData.Catalog.list);
      questionListAdapter.notifyDataSetChanged();
      questionListRadioButton.setText(questionBankData.Catalog.Title);
    }

    if (questionBankData.Paper != null) {
      testPaperAdapter.setDataList(questionBankData.Paper.list);
      testPaperAdapter.notifyDataSetChanged();
      testPaperRadioButton.setText(questionBankData.Paper.Title);
    }

    // With tabs shown and papers present, the page follows whichever button is already checked;
    // otherwise the question list is forced, so with IsShowTab false the paper page is never
    // shown.
    if (questionBankData.IsShowTab && questionBankData.Paper != null) {
      changePageShow(testPaperRadioButton.isChecked());
    } else {
      changePageShow(false);
    }
  }

  /**
   * 处理抽题数据
   *
   * @param questionData
   */
  @Override public void dealRandomQuestionList(GetExeciseAllTest questionData) {
    // An empty or missing draw result opens nothing.
    if (questionData.Data != null && questionData.Data.size() > 0) {
      // The title is passed in a one-element array, together with the SubjectQuestionBank status.
      NewTestPaperActivity.startNewTestQuestionActivity(getActivity(), questionData, null, null,
          3, TestQuestionStatus.SubjectQuestionBank, new String[] { title });
    }
  }

  /**
   * Ids other than the two buttons are ignored.
   */
  @Override public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {

    switch (checkedId) {
      case R.id.fragment_sync_question_test_paper_radio_button:
        changePageShow(true);
        break;
      case R.id.fragment_sync_question_radio_button:
        changePageShow(false);
        break;
    }
  }

  /**
   * Marks the selected button by enlarging its padding and shows only the matching recycler.
   */
  public void changePageShow(boolean showTestPaperPage) {
    // The selected button gets 50 horizontal and 11 vertical, the other 40 and 7 (the literal 07
    // is octal and equals 7); for showTestPaperPage true the paper button gets 50/11 and the
    // question button 40/7, both converted from dp to pixels.
    int testPaperHPadding = showTestPaperPage ? 50 : 40;
    int testPaperVPadding = showTestPaperPage ? 11 : 07;
    int QuestionBankPadding = !showTestPaperPage ? 50 : 40;
    int QuestionBankVPadding = !showTestPaperPage ? 11 : 07;
    testPaperRadioButton.setPadding(UIUtils.dip2px(testPaperHPadding),
        UIUtils.dip2px(testPaperVPadding), UIUtils.dip2px(testPaperHPadding),
        UIUtils.dip2px(testPaperVPadding));
    questionListRadioButton.setPadding(UIUtils.dip2px(QuestionBankPadding),
        UIUtils.dip2px(QuestionBankVPadding), UIUtils.dip2px(QuestionBankPadding),
        UIUtils.dip2px(QuestionBankVPadding));

    questionRecycler.setVisibility(showTestPaperPage ? View.GONE : View.VISIBLE);
    testPaperRecycler.setVisibility(showTestPaperPage ? View.VISIBLE : View.GONE);
    // Checks the adapter of the page just shown, so an empty paper list shows the empty view even
    // when the question list has items.
    if (showTestPaperPage) {
      emptyDataView.setVisibility(testPaperAdapter.getItemCount() == 0 ? View.VISIBLE : View.GONE);
    } else {
      emptyDataView.setVisibility(
          questionListAdapter.getItemCount() == 0 ? View.VISIBLE : View.GONE);
    }
  }
}
