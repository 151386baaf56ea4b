/*
 * Shows the details of one test paper and sends the user into an exam or a practice session on it.
 * On start it asks the presenter for the paper's rules. The dealTestPaperRules callback fills the
 * screen and stores the paper that later requests need. Pressing exam or practice records the
 * mode, then either opens a login dialog or requests the last answering record.
 * dealLastHistoryData then decides whether to offer resuming, and the question list callback opens
 * NewTestPaperActivity with the mode, source and resume index. The activity acts as the
 * presenter's view, so each request step continues in one of the deal* callbacks.
 */
package cn.miteren.kou.dai.module.question_bank.activity;

import android.content.Intent;
import android.graphics.Color;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.miteren.kou.dai.R;
import cn.miteren.kou.dai.base.BaseAbstractActivity;
import cn.miteren.kou.dai.base.BaseAbstractPresenter;
import cn.miteren.kou.dai.bean.GetLastDetail;
import cn.miteren.kou.dai.bean.GetPaperRuleQuestionsInfo;
import cn.miteren.kou.dai.bean.TestGetPaperRules;
import cn.miteren.kou.dai.bean.TestPaper;
import cn.miteren.kou.dai.dialog.SubmitDialog;
import cn.miteren.kou.dai.enumstatus.TestQuestionStatus;
import cn.miteren.kou.dai.module.login.activity.UserDynamicLoginActivity;
import cn.miteren.kou.dai.module.question_bank.contract.TestPaperDetailContract;
import cn.miteren.kou.dai.module.question_bank.presenter.TestPaperDetailPresenter;
import cn.miteren.kou.dai.module.question_bank.testpaper.NewTestPaperActivity;
import cn.miteren.kou.dai.module.question_bank.testpaper.bean.GetLastDetailAndSubmit;
import cn.miteren.kou.dai.utils.LogUtils;
import cn.miteren.kou.dai.utils.ProjectToolbar;
import cn.miteren.kou.dai.utils.UIUtils;

import java.util.List;

public class TestPaperDetailActivity extends BaseAbstractActivity implements View.OnClickListener, TestPaperDetailContract.View {


    private TextView startTest, startExecise;
    private TextView test_detail_title, test_detail_year, test_detail_score, test_detail_totaltime, test_detail_passscore, test_detail_already, info;
    /**
     * Title passed in the intent; it labels the toolbar and picks the first source value.
     */
    private String type;

    /**
     * Question index to resume from, handed to NewTestPaperActivity; 0 means start from the first
     * question.
     */
    private int lastIndex;

    private TestPaperDetailPresenter mPresenter;
    public final int WEB_QUESTION_TEST = 2;
    private final int WEB_ADD_ONE = 3;
    private final int WEB_HISTORY = 4;

    private String ProductsId;

    /**
     * Exam or practice mode chosen by the last start button press; it decides the Source sent with
     * the history request and is forwarded to the question screen.
     */
    private TestQuestionStatus questionStatus;

    public String tagID;
    private String username;

    /**
     * Source code forwarded to NewTestPaperActivity, 6 or 7; it is first chosen from the type
     * extra, then overwritten from the loaded paper's PaperType.
     */
    public int source = 6;

    /**
     * The dialog currently in use; the login prompt and the resume prompt both replace this
     * reference when they open.
     */
    private SubmitDialog submitDialog;

    /**
     * 是否显示首次请求弹窗
     */
    public boolean isShowDialog = true;
    /**
     * Only read as a fallback source for the paper ID when the ProductsId extra is empty.
     */
    private TestPaper testPaper;
    /**
     * Paper returned with the rules; until dealTestPaperRules sets it, getLastHistory returns at
     * once, so start presses made before the rules arrive do nothing.
     */
    private TestPaper testPaperDindan;

    /**
     * Last answering record from the history request, passed on to NewTestPaperActivity together
     * with the question list.
     */
    private GetLastDetail getLastDetail;


    String TestPaper;

    @Override
    public void initUiAndListener() {
        mPresenter = new TestPaperDetailPresenter(this);

        type = getIntent().getStringExtra("type");

        // The paper ID comes from the ProductsId extra, or else from the serialized listTestPaper
        // paper; any exception while reading extras is swallowed, and ProductsId may stay null.
        try {
            ProductsId = getIntent().getStringExtra("ProductsId");
            tagID = getIntent().getStringExtra("TagID");
            if (TextUtils.isEmpty(ProductsId)) {
                testPaper = (TestPaper) getIntent().getSerializableExtra("listTestPaper");
                if (testPaper != null) {
                    ProductsId = testPaper.ID;
                }
            }
        } catch (Exception e) {

        }
        // Must run after ProductsId is set, because initview ends by requesting the rules for that
        // ID.
        initview();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reread on every resume so that a login finished on another screen counts at the next
        // button press; a dialog left open is also closed.
        username = UIUtils.getUserName();
        if (submitDialog != null && submitDialog.isShowing()) {
            submitDialog.dismiss();
        }
    }


    private void initview() {
        ProjectToolbar projectToolbar = new ProjectToolbar(this);
        projectToolbar.setTitle(type);
        projectToolbar.getmBackToolbar().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        startTest = (TextView) findViewById(R.id.startTest);
        startExecise = (TextView) findViewById(R.id.startExecise);
        test_detail_title = (TextView) findViewById(R.id.test_detail_title);
        test_detail_year = (TextView) findViewById(R.id.test_detail_year);
        test_detail_score = (TextView) findViewById(R.id.test_detail_score);
        test_detail_totaltime = (TextView) findViewById(R.id.test_detail_totaltime);
        test_detail_passscore = (TextView) findViewById(R.id.test_detail_passscore);
        test_detail_already = (TextView) findViewById(R.id.test_detail_already);
        // Provisional source from the type extra: "历年" gives 6, and anything else, including
        // empty, gives 7. dealTestPaperRules overrides it from the paper itself.
        if (!TextUtils.isEmpty(type) && type.equals("历年")) {
            source = 6;
        } else {
            source = 7;
        }

        info = (TextView) findViewById(R.id.info);
        startTest.setOnClickListener(this);
        startExecise.setOnClickListener(this);
        getPaperRules();

    }

    private void getPaperRules() {
        mPresenter.getPaperRules(ProductsId);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.startTest:  //  考试按钮
                questionStatus = TestQuestionStatus.EXAMINE;
                // Without a stored user name the login dialog is shown instead; questionStatus is
                // already set, so the flow can continue after login.
                if (!TextUtils.isEmpty(username)) {
                    getLastData();

                } else {
                    showLoginDiaLog();
                }
                break;
            case R.id.startExecise://练习按钮
                questionStatus = TestQuestionStatus.PRACTICE;
                if (!TextUtils.isEmpty(username)) {
                    getLastData();
                } else {
                    showLoginDiaLog();
                }
                break;

            // Button on the login prompt that closes it and goes on to the history request with
            // the mode chosen earlier, without logging in.
            case R.id.login_cancel:
                submitDialog.dismiss();
                getLastData();
                break;
            case R.id.login_submit://去登录
                startActivityForResult(new Intent(this, UserDynamicLoginActivity.class), 100);
                break;
            case R.id.login_dialog_cancel://关闭登录弹窗
                if (submitDialog != null && submitDialog.isShowing()) {
                    submitDialog.dismiss();
                }
                break;
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 100 is the login screen started above; only result code 1 closes the prompt and
        // continues with the history lookup.
        if (requestCode == 100 && resultCode == 1) {
            submitDialog.dismiss();
            getLastData();
        }
    }

    /**
     * 获取上次做题历史
     */
    private void getLastData() {
        getLastHistory();
    }


    private void showLoginDiaLog() {
        View inflate = UIUtils.inflate(R.layout.login_dialog);
        inflate.findViewById(R.id.login_submit).setOnClickListener(this);
        inflate.findViewById(R.id.login_cancel).setOnClickListener(this);
        submitDialog = new SubmitDialog(this, R.style.customDialog, inflate);
        submitDialog.show();
    }

    private void getLastHistory() {
        // With no rules loaded there is no paper ID to send, so the request is skipped silently.
        if (testPaperDindan == null) return;
        GetLastDetailAndSubmit.GetLastDetailAndSubmitData getLastDetailAndSubmitData = new GetLastDetailAndSubmit.GetLastDetailAndSubmitData();
        GetLastDetailAndSubmit getLastDetailAndSubmitInfo = new GetLastDetailAndSubmit(getLastDetailAndSubmitData);
        if (questionStatus == TestQuestionStatus.EXAMINE) {//考试
            getLastDetailAndSubmitData.Source = 0;
        } else {
            getLastDetailAndSubmitData.Source = 1;//练习
        }

        getLastDetailAndSubmitData.Username = UIUtils.getUserName();
        getLastDetailAndSubmitData.PaperID = testPaperDindan.ID;

        // IsEmpty is 1 only after the user chose to restart, which clears isShowDialog; otherwise
        // it is 0.
        if (!isShowDialog) {
            getLastDetailAndSubmitData.IsEmpty = 1;
        } else {
            getLastDetailAndSubmitData.IsEmpty = 0;
        }
        //请求上次答题记录详情
        mPresenter.requestLastHistory(getLastDetailAndSubmitInfo);
    }

    private void getTestData() {
        mPresenter.requestTestPaperQuestionList(ProductsId);
    }


    /**
     * 是否继续上次答题
     */
    public void isContinueLastTest(final int index) {
        // Reuses the login dialog layout as the resume prompt and relabels its two buttons; the
        // listener set on login_submit below replaces the one set on the next line.
        View inflate = UIUtils.inflate(R.layout.login_dialog);
        inflate.findViewById(R.id.login_submit).setOnClickListener(this);
        TextView login_cancel = (TextView) inflate.findViewById(R.id.login_cancel);
        login_cancel.setText("继续答题");
        login_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //获取试卷数据
                getTestData();
                // dealTestPaperQuestionList forwards lastIndex, so resuming opens the question
                // screen at the saved index.
                lastIndex = index;
                submitDialog.dismiss();
            }
        });
        TextView textView = (TextView) inflate.findViewById(R.id.login_submit);
        textView.setText("重新开始");
        textView.setTextColor(Color.parseColor("#959595"));
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing isShowDialog makes the repeated history request send IsEmpty 1, and
                // makes dealLastHistoryData skip this prompt and load questions with lastIndex 0.
                // The flag stays false for the rest of this screen.
                isShowDialog = false;
                lastIndex = 0;
                getLastHistory();
                submitDialog.dismiss();
            }
        });

        ImageView close = (ImageView) inflate.findViewById(R.id.login_dialog_cancel);
        close.setVisibility(View.VISIBLE);
        close.setImageResource(R.drawable.cancle_dialog);
        close.setOnClickListener(this);
        TextView textStatus = (TextView) inflate.findViewById(R.id.login_dialog_content);
        // Example: a saved index of 12 shows "本套试题您上次已经做到了12题!" followed by the restart warning
        // line.
        textStatus.setText("本套试题您上次已经做到了" + index + "题!\n重新开始答题记录将会丢失");

        submitDialog = new SubmitDialog(this, R.style.customDialog, inflate);
        submitDialog.show();
    }


    @Override
    public BaseAbstractPresenter getPresenter() {
        return mPresenter;
    }

    @Override
    public int initContentView() {
        return R.layout.activity_test_detail;
    }

    @Override
    public void dealTestPaperRules(TestGetPaperRules bean) {
        // Builds one line per rule from Title, two spaces, Content and a newline; for example,
        // rules A/x and B/y give "A  x\nB  y\n".
        List<TestGetPaperRules.TestGetPaperRulesData.PaperRules> paperRules = bean.Data.PaperRules;
        String s = "";
        for (int i = 0; i < paperRules.size(); i++) {
            s += paperRules.get(i).Title + "  " + paperRules.get(i).Content + "\n";
        }
        // The stored paper enables getLastHistory and supplies the PaperID it sends.
        testPaperDindan = bean.Data.TestPaper;
        info.setText(s + "");

        test_detail_title.setText(bean.Data.TestPaper.Title + "");
        // Each row keeps its label in the default style and shows the value in a black, enlarged
        // font through Html.fromHtml.
        test_detail_year.setText(Html.fromHtml("年份      <font color=#000000><big>" + bean.Data.TestPaper.Year + " 年" + "</big></font>"));
        test_detail_score.setText(Html.fromHtml("试卷分数      <font color=#000000><big>" + bean.Data.TestPaper.TotalScore + " 分" + "</big></font>"));
        test_detail_totaltime.setText(Html.fromHtml("答题时间      <font color=#000000><big>" + bean.Data.TestPaper.TestMinutes + " 分" + "</big></font>"));
        test_detail_passscore.setText(Html.fromHtml("合格分数      <font color=#000000><big>" + bean.Data.TestPaper.PassingScore + " 分" + "</big></font>"));
        test_detail_already.setText(Html.fromHtml("已答题人数       <font color=#000000><big>" + bean.Data.TestPaper.TestCount + " 人" + "</big></font>"));
        // PaperType 0 gives source 6 and any other value gives 7, replacing the value chosen from
        // the type extra.
        if (bean.Data.TestPaper.PaperType == 0) {
            source = 6;
        } else {
            source = 7;
        }


    }

    @Override
    public void dealTestPaperQuestionList(GetPaperRuleQuestionsInfo data) {
        // ResultCode 0 opens the question screen; any other code only shows the returned message.
        if (data.ResultCode == 0) {
            NewTestPaperActivity.startNewTestPaperActivity(TestPaperDetailActivity.this, data, getLastDetail, source, tagID, questionStatus, false, lastIndex);
        } else {
            myToast.showToast(data.Message + "");
        }
    }

    @Override
    public void dealLastHistoryData(GetLastDetail getLastDetail) {
        this.getLastDetail = getLastDetail;
        LogUtils.i("上次试题信息题号：" + this.getLastDetail.Data.LastQuestionIndex);
        // The resume prompt appears only while isShowDialog is true and the saved index is
        // positive; an index of 0, or a restart, goes straight to loading questions from the
        // start.
        if (isShowDialog && this.getLastDetail.Data.LastQuestionIndex > 0) {
            isContinueLastTest(this.getLastDetail.Data.LastQuestionIndex);
        } else {
            lastIndex = 0;
            getTestData();
        }
    }
}
