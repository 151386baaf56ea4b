/*
 * Runs an exam or practice paper screen. It builds position-keyed and question-ID-keyed maps of
 * per-question state from either a rule-grouped paper or a flat question list, and merges saved
 * answers into them. It then counts right and wrong answers and works out scores from the shared
 * static NewTestPaperActivity.userTestInfoList. Network calls go through BaseUrlServiceHelper, and
 * their results come back through the view contract; most of them run on the main thread and are
 * added to disposableList. initPopWindowAndDialog must run before the show methods and onClick
 * paths that use the popups and dialogs. registerRxBus listens for page events, and detachView
 * unregisters it and cancels the countdown.
 */
package cn.miteren.kou.dai.module.question_bank.testpaper;

import android.app.Activity;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.CountDownTimer;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import cn.miteren.kou.dai.R;
import cn.miteren.kou.dai.base.BaseAbstractPresenter;
import cn.miteren.kou.dai.base.BaseConsumer;
import cn.miteren.kou.dai.bean.BaseBean;
import cn.miteren.kou.dai.bean.GetExeciseAllTest;
import cn.miteren.kou.dai.bean.GetLastDetail;
import cn.miteren.kou.dai.bean.GetPaperRuleQuestionsInfo;
import cn.miteren.kou.dai.bean.GetResultInfo;
import cn.miteren.kou.dai.bean.NewTestPaPerMapBean;
import cn.miteren.kou.dai.bean.NewTestPaperUserBean;
import cn.miteren.kou.dai.bean.Options;
import cn.miteren.kou.dai.bean.Questions;
import cn.miteren.kou.dai.dialog.SubmitDialog;
import cn.miteren.kou.dai.enumstatus.TestQuestionStatus;
import cn.miteren.kou.dai.http.network.BaseUrlServiceHelper;
import cn.miteren.kou.dai.module.question_bank.testpaper.bean.BaseQuestionBean;
import cn.miteren.kou.dai.module.question_bank.testpaper.bean.GetLastDetailAndSubmit;
import cn.miteren.kou.dai.module.question_bank.testpaper.bean.GetUserMarkBean;
import cn.miteren.kou.dai.module.question_bank.testpaper.bean.GsonTurnStringBean;
import cn.miteren.kou.dai.module.question_bank.testpaper.bean.NewTestPaperTestCountStatusBean;
import cn.miteren.kou.dai.module.question_bank.testpaper.bean.NewTestRxBusBean;
import cn.miteren.kou.dai.module.question_bank.testpaper.bean.UserCanTestCountBean;
import cn.miteren.kou.dai.module.question_bank.testpaper.bean.UserCollectGet;
import cn.miteren.kou.dai.module.question_bank.testpaper.view.ScalePopUpWindow;
import cn.miteren.kou.dai.utils.LogUtils;
import cn.miteren.kou.dai.utils.RxBus;
import cn.miteren.kou.dai.utils.SharedPreferencesUtil;
import cn.miteren.kou.dai.utils.UIUtils;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.google.gson.Gson;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import retrofit2.adapter.rxjava2.Result;

public class NewTestPaperPresenter extends BaseAbstractPresenter<NewTestPaperContract.View> implements NewTestPaperContract.Presenter, View.OnClickListener {

    /**
     * Holds only the latest subscription, because each call overwrites it; cancellation on detach
     * relies on the copies added to disposableList.
     */
    private Disposable mSubscription;
    private ScalePopUpWindow scalePopUpWindow;
    private PopupWindow changeModePopupWindow;

    /**
     * Kept public so showQuestionResult can hide the answer-sheet entry of the result dialog for
     * sync or subject tests; nothing here sets it back to visible.
     */
    public View start_all_look_answersheet_root_view;
    /**
     * statusDialog serves both the back confirmation and the submit confirmation;
     * showDialogContent rewrites its three texts before each show.
     */
    private SubmitDialog mQuestionResultDialog,statusDialog,upgradeDialog;

    /**
     * Tells onClick whether statusDialog was opened by submitUserAnswer (true) or by
     * showBackDialog (false); the dismiss listener set in initSubmitAndBackDialog resets it.
     */
    private boolean isSubmitUserTest=false;

    private TextView accurary_test_dialog,
            singleTrueView,singleFalseView,
            mulTrueView,mulFalseView,
            dialog_shortanswer_true,dialog_shortanswer_false;

    private TextView upgrade_dialog_content;

    private CountDownTimer mCountDownTimer;

    private TextView submit_dialog_content, submit_cancel, submit_submit;

    private Observable<NewTestRxBusBean> observable;

    /**
     * The first next-page request from this presenter asks for page 2 with 30 questions per page;
     * getNextPageQuestionList advances the page only after a non-empty response.
     */
    private int currentPage=2,pageSize=30;


    public NewTestPaperPresenter(NewTestPaperContract.View view) {
        super(view);
    }

    @Override
    public void detachView() {
        // Uses the same fixed tag that registerRxBus registered with.
        RxBus.get().unregister("NewTestPaPerFragment", observable);
        if (mQuestionResultDialog!=null&&mQuestionResultDialog.isShowing()) {
            mQuestionResultDialog.dismiss();
        }

        // Stops the timer so no further onTick or onFinish calls reach the view after it detaches.
        cancelCountDownTask();
        super.detachView();
    }

    @Override
    public void changeActivityMode(Activity activity) {
        // Reads the "night" key, defaulting to "day"; any stored value other than "day" selects
        // the night theme. Since this calls setTheme, the caller must invoke it before the
        // activity inflates its content.
        String mode= (String) SharedPreferencesUtil.getData("night","day");

        if (!mode.equals("day")){

            activity.setTheme(R.style.MyThemeNight);
        }

    }

    /**
     * Paper rules take precedence; the flat list is used only when info is null or has no rule
     * list. Only the rule branch fills the ID map and sets scores, so a flat-list paper gives
     * mergeHistoryRecord nothing to match by ID.
     */
    @Override
    public NewTestPaPerMapBean calculateQuestionTotal(GetPaperRuleQuestionsInfo info, GetExeciseAllTest allTest) {

        NewTestPaPerMapBean  newTestPaPerMapBean=new NewTestPaPerMapBean();

        Map<Integer, NewTestPaperUserBean> map=new HashMap<>();
        HashMap<String,NewTestPaperUserBean> idMap=new HashMap<>();
        newTestPaPerMapBean.setUserTestInfoList(map);
        newTestPaPerMapBean.setTestIDInfoList(idMap);

        // Runs across all rules and their materials so positions stay contiguous from 0. The order
        // is each rule's own questions, then its materials' questions, then the next rule.
        int currentPosi=0;
        if (info!=null&&info.Data.PaperRuleQuestions!=null) {

            for (int i=0;i<info.Data.PaperRuleQuestions.size();i++) {
                GetPaperRuleQuestionsInfo.Data.PaperRuleQuestions paperRuleQuestions = info.Data.PaperRuleQuestions.get(i);

                if (paperRuleQuestions!=null) {

                    float score=0.0f, everyOptionScore=0.0f;

                    // Accepts either a plain number or a "question|option" pair. For "2|0.5", the
                    // first parse throws, then the split gives score 2 and everyOptionScore 0.5.
                    // If both parses fail, score stays 0.
                    try {
                        score=Float.parseFloat(paperRuleQuestions.PaperRule.QuestionsScore);
                    } catch (Exception e) {
                        e.printStackTrace();
                        try {
                            String scorey=paperRuleQuestions.PaperRule.QuestionsScore;
                            String[] split = scorey.split("\\|");
                            score=Float.parseFloat(split[0]);
                            everyOptionScore=Float.parseFloat(split[1]);
                        } catch (Exception e1) {
                            e1.printStackTrace();
                        }
                    }
                    // A zero, negative or unparsable score becomes 1; everyOptionScore stays 0
                    // unless the pipe form supplied it.
                    score=score<=0?1:score;

                    /**
                     * 第一步先分析最外层试题
                     */
                    currentPosi=dealPositionQuestionArray(null,paperRuleQuestions.Questions,currentPosi,score,everyOptionScore,map,idMap);

                    /**
                     * 第二步分析材料里的试题
                     */
                    if (paperRuleQuestions.Materials!=null) {
                        for (int j=0;j<paperRuleQuestions.Materials.size();j++) {
                            GetPaperRuleQuestionsInfo.Data.PaperRuleQuestions.Materials materialsTest = paperRuleQuestions.Materials.get(j);

                            // Questions inside a material carry that material in their bean and
                            // keep numbering from where the rule's own questions stopped.
                            currentPosi=dealPositionQuestionArray(materialsTest,materialsTest.Questions,currentPosi,score,everyOptionScore,map,idMap);

                        }
                    }

                }

            }


        } else if (allTest!=null&&allTest.Data!=null) {


            for (int i=0;i<allTest.Data.size();i++) {

                Questions currentQuestion=allTest.Data.get(i);

                // Flat-list beans use the list index as position, get no material and no score,
                // and are not added to the ID map.
                NewTestPaperUserBean user = new NewTestPaperUserBean();

                user.setQuestions(currentQuestion);
                user.setCurrentPosition(i);

                user.setRightChoice(rightChoice(currentQuestion.Options));



                map.put(i,user);

            }

        }


        return newTestPaPerMapBean;
    }


    /**
     * 处理试卷数据
     * @param materials
     * @param list
     * @param currentPosi
     * @param score
     * @param map
     * @param everyOptionScore
     * @param idMap
     */
    public int dealPositionQuestionArray(GetPaperRuleQuestionsInfo.Data.PaperRuleQuestions.Materials materials, List<Questions> list, int currentPosi, float score, float everyOptionScore, Map<Integer, NewTestPaperUserBean> map, Map<String, NewTestPaperUserBean> idMap) {
        // Places each question at consecutive positions starting at currentPosi and returns the
        // next free position. For example, currentPosi 5 with 3 questions fills 5, 6 and 7 and
        // returns 8. A repeated question ID keeps both position entries, but the ID map then
        // points at the later bean.
        for (int i=0;i<list.size();i++) {

            Questions currentQuestion=list.get(i);

            NewTestPaperUserBean user = new NewTestPaperUserBean();

            user.setQuestions(currentQuestion);
            user.setMaterials(materials);
            user.setCurrentPosition(currentPosi);
            user.setScore(score);
            user.setEveryOptionScore(everyOptionScore);

            user.setRightChoice(rightChoice(currentQuestion.Options));
            map.put(currentPosi,user);

            // The same bean object goes into both maps, so a change made through either map is
            // seen through the other.
            idMap.put(currentQuestion.ID,user);

            currentPosi++;

        }
        return currentPosi;
    }

    /**
     * 试题对应的的正确答案（可能是多个）
     * @param options
     * @return
     */
    private String rightChoice(List<Options> options) {

        // Joins the names of options with IsRight == 1 in list order, separated by commas. Right
        // options A and C give "A,C", and no right option gives "". Scoring compares user choices
        // with this string exactly, so they must use the same order and separator.
        String rightAnswer="";
        if (options!=null) {
            for (int j=0;j<options.size();j++) {
                if (options.get(j).IsRight==1) {
                    rightAnswer+=TextUtils.isEmpty(rightAnswer)?options.get(j).Name: ","+options.get(j).Name;

                }
            }
        }
        return rightAnswer;
    }

    /**
     * 合并用户操作的历史记录到本地
     * @param userTest
     * @param info
     */
    @Override
    public Map<Integer, NewTestPaperUserBean> mergeHistoryRecord(NewTestPaPerMapBean userTest, GetLastDetail info) {

        // Changes the beans in place and returns the same map instance it was given. Histories
        // whose QuestionID is not in the ID map are skipped, and only the user's chosen option
        // names are copied.
        Map<Integer, NewTestPaperUserBean> userTestMapInfo = userTest.getUserTestInfoList();

        if (info.Data!=null&&info.Data.QuestionHistorys!=null) {


            Map<String, NewTestPaperUserBean> testIDInfo = userTest.getTestIDInfoList();

            for (int i=0;i<info.Data.QuestionHistorys.size();i++) {

                GetLastDetail.Data.QuestionHistorys userHistory = info.Data.QuestionHistorys.get(i);

                NewTestPaperUserBean newTestPaperUserBean = testIDInfo.get(userHistory.QuestionID);

                if (newTestPaperUserBean!=null) {

                    userTestMapInfo.get(newTestPaperUserBean.getCurrentPosition()).setUserChoice(userHistory.UserOptionsName);
                }

            }


        }

        return userTestMapInfo;
    }

    /**
     * 考试的倒计时
     *
     * @param second
     */
    @Override
    public void startCountDownTask(int second) {
        // Cancels any running timer first, so a restart never leaves two timers feeding countDown.
        cancelCountDownTask();
        // The duration is given in milliseconds, with ticks about every second; 90 seconds becomes
        // 90000 ms. The view receives the remaining milliseconds, and 0 when the timer finishes.
        mCountDownTimer = new CountDownTimer(second * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                mView.countDown((int) millisUntilFinished);
            }

            @Override
            public void onFinish() {
                mView.countDown(0);
            }
        };
        mCountDownTimer.start();
    }

    public void cancelCountDownTask() {
        if (mCountDownTimer != null) mCountDownTimer.cancel();
    }

    /**
     * 查看当前试题是否收藏
     * @param currentPosition
     */
    public void checkCurrentQuestionCollectStatus(final int currentPosition) {

        // Collect status 0 means unknown, so the server is asked: ResultCode 0 maps to 2
        // (collected) and any other code to 1 (not collected). A cached non-zero status is
        // reported without a request.
        NewTestPaperUserBean newTestPaperUserBean = NewTestPaperActivity.userTestInfoList.get(currentPosition);

        if (newTestPaperUserBean.getUserCollectStatus()==0) {

            mSubscription = BaseUrlServiceHelper.checkCurrentQuestionCollectStatus(newTestPaperUserBean.getQuestions().ID)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new BaseConsumer<BaseQuestionBean>() {
                        @Override
                        protected void onSuccessData(BaseQuestionBean baseBean) {

                            if (baseBean.ResultCode==0) {


                                mView.changeUserCollectStatus(currentPosition,2);


                            } else {

                                mView.changeUserCollectStatus(currentPosition,1);

                            }

                        }
                    });
            disposableList.add(mSubscription);

        } else {

            mView.changeUserCollectStatus(currentPosition,newTestPaperUserBean.getUserCollectStatus());

        }

    }


    /**
     * 查看当前试题是否标记过
     * @param questionID
     * @param currentPosition
     */
    public void checkCurrentQuestionIsMark(String questionID,final int currentPosition) {

        // The raw response string is parsed here. ResultCode 0 sets the mark flag to 1 and 9 sets
        // it to 2; any other code leaves the flag unchanged. The shared map is written directly,
        // and the view is not notified.
        mSubscription = BaseUrlServiceHelper.checkCurrentQuestionIsMark(GsonTurnStringBean.markQuestion(questionID))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseConsumer<String>() {
                    @Override
                    protected void onSuccessData(String resultString) {

                        LogUtils.i("标记章节："+resultString);

                        GetUserMarkBean bean=new Gson().fromJson(resultString,GetUserMarkBean.class);

                        if (bean.ResultCode==0) {


                           NewTestPaperActivity.userTestInfoList.get(currentPosition).setIsMarkQuestion(1);


                        } else if (bean.ResultCode==9) {

                            NewTestPaperActivity.userTestInfoList.get(currentPosition).setIsMarkQuestion(2);

                        }


                    }
                });
        disposableList.add(mSubscription);

    }

    /**
     * 处理当前试题收藏
     * @param currentPosition
     * @param newTestPaperUserBean
     */
    @Override
    public void dealQuestionCollect(final int currentPosition, final NewTestPaperUserBean newTestPaperUserBean) {
        mView.showLoading();

        // The current status chooses the request: 2 cancels the collect, any other value adds it.
        // Success flips the status to 1 or 2. Failure sets it to 0, so the next
        // checkCurrentQuestionCollectStatus asks the server again.
        mSubscription = BaseUrlServiceHelper.cancelQuestionCollect(newTestPaperUserBean.getUserCollectStatus(), GsonTurnStringBean.webUserCollectInfo(newTestPaperUserBean.getQuestions()))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseConsumer<UserCollectGet>(mView) {
                    @Override
                    protected void onSuccessData(UserCollectGet collectGet) {

                        int status=0;
                        if (newTestPaperUserBean.getUserCollectStatus()==2) {

                            if (collectGet.ResultCode==0) {

                                mView.showToast("取消收藏成功...");
                                status=1;
                            } else {
                                mView.showToast("取消失败，请检查网络");
                                status=0;
                            }

                        } else {

                            if (collectGet.ResultCode==0) {

                                mView.showToast("收藏成功...");
                                status=2;
                            } else {

                                mView.showToast("收藏失败，请检查网络");
                                status=0;

                            }

                        }

                        mView.changeUserCollectStatus(currentPosition,status);

                    }


                });


    }


    /**
     * 找朋友解析
     * @param activity
     * @param currentQuestion
     */
    @Override
    public void appealFriend(Activity activity, Questions currentQuestion) {



        String appealContent = currentQuestion.Content;

        // Converts the HTML content to text, then removes every run of whitespace and asterisks.
        // The "" + prefix turns null content into the text "null". The result is only written to
        // the log.
        String s1 = Html.fromHtml("" + appealContent).toString().replaceAll("[\\s*]+", "");

        LogUtils.i("html转化之后::"+s1);

    }

    /**
     * 切换当前试题解析的显示状态
     * @param currentCount
     * @param isContents
     */
    @Override
    public void lookAnswer(int currentCount,boolean isContents ) {

        // Toggles answer visibility. Hidden becomes shown. Shown with isContents stays shown and
        // only shows a toast. Shown otherwise becomes hidden.
        NewTestPaperUserBean newTestPaperUserBean = NewTestPaperActivity.userTestInfoList.get(currentCount);

        if (!newTestPaperUserBean.isShowAnswer()) {

            newTestPaperUserBean.setShowAnswer(true);

        } else if (isContents){

            mView.showToast("正在查看试卷解析~~");

        } else {

            newTestPaperUserBean.setShowAnswer(false);

        }

        // Posts on a per-position tag, for example "NewTestPaPerFragment3" for position 3, which
        // differs from the plain tag registerRxBus listens on.
        RxBus.get().post("NewTestPaPerFragment"+currentCount);

        mView.dealLookAnswerButton(currentCount);

    }

    /**
     * 保存当前历史记录答题数据
     * @param getLastDetail
     * @param lastQuestionIndex
     * @param usedSeconds
     */
    @Override
    public void saveUserThisRecord(GetLastDetail getLastDetail, int lastQuestionIndex, int usedSeconds) {
        mView.showLoading();

        mSubscription = BaseUrlServiceHelper.saveUserThisRecord(getLastDetail, lastQuestionIndex, usedSeconds)
                .subscribe(new BaseConsumer<BaseBean>(mView) {
                    @Override
                    protected void onSuccessData(BaseBean response) {

                        // On success the screen closes with 404, the same code every exit path in
                        // onClick uses.
                        mView.finishThisActivity(404);


                    }
                });

    }

    /**
     * 提交试题答案
     * @param getLastDetailAndSubmit
     */
    @Override
    public void submitAllTest(GetLastDetailAndSubmit getLastDetailAndSubmit) {

        mView.showLoading();

        mSubscription = BaseUrlServiceHelper.submitAllTest(getLastDetailAndSubmit)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseConsumer<GetResultInfo>(mView) {
                    @Override
                    protected void onSuccessData(GetResultInfo getResultInfo) {

                        // The static test status picks the follow-up. An exam passes the server
                        // result to its result screen, and practice opens its own result screen
                        // without it. Any other status does nothing here.
                        if (NewTestPaperActivity.testStatus==TestQuestionStatus.EXAMINE) {

                            mView.turnToExamineResult(getResultInfo);
                        } else if (NewTestPaperActivity.testStatus==TestQuestionStatus.PRACTICE) {

                            mView.turnToPracticeResult();

                        }

                    }
                });

    }

    /**
     * 初始化弹窗
     * @param activity
     */
    @Override
    public void initPopWindowAndDialog(Activity activity) {

        // Creates the zoom popup, the mode popup and both dialogs. showImagePopUpWindow,
        // showBackDialog, submit paths and showQuestionResult use these without null checks, so
        // this must run first.
        scalePopUpWindow = new ScalePopUpWindow();

        initChangeMode();

        initSubmitAndBackDialog(activity);
        initQuestionResult(activity);

    }

    /**
     * 弹窗初始化
     */
    private void initChangeMode() {

        // Inflated with the application context; the four mode and font buttons route to this
        // presenter's onClick.
        View contentView = View.inflate(UIUtils.getContext(), R.layout.activity_starttest_popwindown, null);

        changeModePopupWindow = new PopupWindow(contentView,
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT) {

            @Override
            public void showAsDropDown(View anchor) {

                // On API 24 and above, the height is reduced to the space below the anchor. With a
                // 1920 px screen and an anchor bottom at 200, the popup gets 1720 px. Older
                // versions keep MATCH_PARENT.
                if (Build.VERSION.SDK_INT >= 24) {

                    Rect rect = new Rect();
                    anchor.getGlobalVisibleRect(rect);
                    int h = anchor.getResources().getDisplayMetrics().heightPixels - rect.bottom;
                    setHeight(h);

                }
                super.showAsDropDown(anchor);
            }

        };

        contentView.findViewById(R.id.day_select).setOnClickListener(this);

        contentView.findViewById(R.id.night_select).setOnClickListener(this);

        contentView.findViewById(R.id.up_select).setOnClickListener(this);

        contentView.findViewById(R.id.down_select).setOnClickListener(this);

        View viewById = contentView.findViewById(R.id.starttest_pop_view_tv2);
        // This view only closes the mode popup.
        viewById.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (changeModePopupWindow!=null&&changeModePopupWindow.isShowing()) {
                    changeModePopupWindow.dismiss();
                }


            }
        });



    }




    private void initSubmitAndBackDialog(Activity activity) {

        // The text views are kept as fields so showDialogContent can relabel the same dialog for
        // back and submit flows; all three buttons go through onClick.
        View contentView=UIUtils.inflate(R.layout.submit_dialog);
        submit_dialog_content=contentView.findViewById(R.id.submit_dialog_content);
        submit_cancel=contentView.findViewById(R.id.submit_cancel);
        submit_submit=contentView.findViewById(R.id.submit_submit);

        contentView.findViewById(R.id.submit_cancel).setOnClickListener(this);

        contentView.findViewById(R.id.submit_submit).setOnClickListener(this);

        contentView.findViewById(R.id.login_dialog_cancel).setOnClickListener(this);


        statusDialog=new SubmitDialog(activity,R.style.customDialog,contentView);

        // Resets the flag on every dismissal, so a later back-triggered show starts in back mode.
        statusDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {

                isSubmitUserTest=false;
            }
        });



    }

    private void initQuestionResult(Activity activity) {

        View contentView=UIUtils.inflate(R.layout.test_result_dialog);
        accurary_test_dialog=contentView.findViewById(R.id.accurary_test_dialog);
        singleTrueView=contentView.findViewById(R.id.dialog_single_choice_true);
        singleFalseView=contentView.findViewById(R.id.dialog_single_choice_false);

        mulTrueView=contentView.findViewById(R.id.dialog_mul_choice_true);
        mulFalseView=contentView.findViewById(R.id.dialog_mul_choice_false);

        dialog_shortanswer_true=contentView.findViewById(R.id.dialog_shortanswer_true);
        dialog_shortanswer_false=contentView.findViewById(R.id.dialog_shortanswer_false);

        start_all_look_answersheet_root_view=contentView.findViewById(R.id.start_all_look_answersheet_root_view);

        contentView.findViewById(R.id.start_all_look_answersheet).setOnClickListener(this);
        contentView.findViewById(R.id.start_all_teset_finish).setOnClickListener(this);

        contentView.findViewById(R.id.cancle_dialog).setOnClickListener(this);

        mQuestionResultDialog=new SubmitDialog(activity, R.style.customDialog,contentView);
        // Touching outside closes the result dialog without running the cancle_dialog branch, so
        // exam mode does not finish in that case.
        mQuestionResultDialog.setCanceledOnTouchOutside(true);

    }



    /**
     * Returns 1 when the paper is not a sync or subject test and the status is EXAMINE or
     * PRACTICE, otherwise 0. It never inspects answers; the value depends only on the test kind
     * and status.
     */
    public int getStatus() {

        int leftQuestionCount=0;

        boolean syncTestOrSubjectTest = mView.isSyncTestOrSubjectTest();
        if (!syncTestOrSubjectTest&&(NewTestPaperActivity.testStatus==TestQuestionStatus.EXAMINE
                ||NewTestPaperActivity.testStatus==TestQuestionStatus.PRACTICE)) {


            leftQuestionCount=1;

        }
        return leftQuestionCount;
    }

    public void showBackDialog(boolean isShowStatusDialog) {

        // true skips the dialog and closes the screen at once.
        if (isShowStatusDialog) {

            mView.finishThisActivity(404);

            return;

        }

        int leftQuestionCount = getStatus();

        // With status 1, the left button ("下次继续") leads onClick to save progress and the right
        // button ("提交") submits. With status 0, the left button ("确认退出") closes the screen and the
        // right button ("再做一会") only dismisses.
        if (leftQuestionCount==1) {

            showDialogContent("您还有题目尚未完成\n确定退出吗",
                    "下次继续",
                    "提交");
        } else {

            showDialogContent("您确认要退出吗",
                    "确认退出",
                    "再做一会");

        }

        statusDialog.show();
    }

    /**
     *用户提交试题
     * @param leftQuestionCount
     */
    @Override
    public void submitUserAnswer(int leftQuestionCount) {

        // Set before the dialog shows so onClick treats the buttons as a submit flow: the left one
        // only dismisses, and the right one always submits. The flag is set even when statusDialog
        // is null and nothing shows.
        isSubmitUserTest=true;

        if (statusDialog!=null) {

            if (leftQuestionCount==1) {

                showDialogContent("您还有题目尚未完成\n确定提交吗",
                        "取消",
                        "提交");
            } else {

                showDialogContent("您已翻至最后一题\n确定提交？",
                        "返回检查",
                        "确认提交");

            }

            statusDialog.show();

        }

    }

    /**
     * 重做试题
     * @param subjectId
     */
    @Override
    public void resetData(String subjectId) {
        mView.showLoading();
        // Uses a raw Result consumer, so this block hides the loading state itself and silently
        // returns when there is no response or body.
        mSubscription = BaseUrlServiceHelper.resetExamineData(GsonTurnStringBean.resetExamineData(subjectId))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Result<String>>() {
                    @Override
                    public void accept(Result<String> response) throws Exception {

                        mView.hideLoading();
                        if (response.response() == null || response.response().body() == null) {
                            return;
                        }
                        UserCanTestCountBean upGradeStatus=new Gson().fromJson(response.response().body(),UserCanTestCountBean.class);
                        // On ResultCode 0, the four fields go to the view in the order the Chinese
                        // comment lists; otherwise the server Message is shown, with the "" +
                        // prefix turning null into "null".
                        if (upGradeStatus.ResultCode==0) {

                            /**
                             * 1:提示是否可以升级，2：当前免费或者试用身份，3：升级还是购买的标志，4：做题次数
                             */

                            mView.resetUpGradeInfo(upGradeStatus.IsStartUpGrades,upGradeStatus.UpGradesType,upGradeStatus.UpGradesUserType,upGradeStatus.TestCount);

                        } else {

                            mView.showToast(""+upGradeStatus.Message);

                        }

                    }
                });
        disposableList.add(mSubscription);

    }

    /**
     * Counters live in fields so showQuestionResult can read them right after
     * computeQuestionCount; computeQuestionCount zeroes them first, so repeated calls do not
     * accumulate.
     */
    private int singleTotal=0,singleTrue=0,singleFalse=0,
                mulTotal=0,mulTrue=0,mulFalse=0,
            shortanswerTotal=0,shortanswerTrue=0,shortanswerFalse=0;



    /**
     * 试卷结果统计弹窗
     * @param questionSize
     */
    @Override
    public void showQuestionResult(int questionSize) {

        computeQuestionCount();

        // Only types 1, 2 and 7 add to the numerator, while questionSize comes from the caller.
        // For 6 right out of 10 the value is 0.6, which is not below 0.6, so it shows green. A
        // questionSize of 0 gives NaN or Infinity, and NaN takes the green branch because NaN <
        // 0.6 is false.
        double accurary =( (singleTrue + mulTrue+shortanswerTrue) * 1.0) / questionSize;

        singleTrueView.setText(singleTrue+ "/" + singleTotal);
        singleFalseView.setText(singleFalse+ "/" + singleTotal);
        mulTrueView.setText(mulTrue+ "/" + mulTotal);
        mulFalseView.setText(mulFalse+ "/" + mulTotal);
        dialog_shortanswer_true.setText(shortanswerTrue+ "/" + shortanswerTotal);
        dialog_shortanswer_false.setText(shortanswerFalse+ "/" + shortanswerTotal);
        if (accurary < 0.6) {
            accurary_test_dialog.setText(Html.fromHtml("正确率" + "<font color=#ff0000>" + UIUtils.getDoubleTwo(accurary) + "%</font>"));

        } else {
            accurary_test_dialog.setText(Html.fromHtml("正确率" + "<font color=#00ff00>" + UIUtils.getDoubleTwo(accurary) + "%</font>"));

        }


        // Hidden for sync or subject tests; nothing here restores it.
        if (mView.isSyncTestOrSubjectTest()) {

            start_all_look_answersheet_root_view.setVisibility(View.GONE);
        }

        mQuestionResultDialog.show();

    }

    /**
     * 统计试题结果
     * @return
     */
    public NewTestPaperTestCountStatusBean computeQuestionCount() {

        singleTotal=0;singleTrue=0;singleFalse=0;
        mulTotal=0;mulTrue=0;mulFalse=0;
        shortanswerTotal=0;shortanswerTrue=0;shortanswerFalse=0;

        for (int i=0;i<NewTestPaperActivity.userTestInfoList.size();i++) {

            NewTestPaperUserBean newTestPaperUserBean = NewTestPaperActivity.userTestInfoList.get(i);
            // Single and multiple choice answers count as right only when the non-empty user
            // choice equals rightChoice exactly. With right answer "A,C", the choice "C,A" counts
            // as wrong, and an unanswered question counts as wrong. Type 7 uses the isRight flag.
            // Every other type is ignored.
            if (newTestPaperUserBean.getQuestions().QuestionType==1) {

                singleTotal+=1;
                if (!TextUtils.isEmpty(newTestPaperUserBean.getUserChoice())&&newTestPaperUserBean.getUserChoice().equals(newTestPaperUserBean.getRightChoice())) {

                    singleTrue+=1;

                } else {

                    singleFalse+=1;
                }

            } else if (newTestPaperUserBean.getQuestions().QuestionType==2) {

                mulTotal+=1;
                if (!TextUtils.isEmpty(newTestPaperUserBean.getUserChoice())&&newTestPaperUserBean.getUserChoice().equals(newTestPaperUserBean.getRightChoice())) {

                    mulTrue+=1;

                } else {

                    mulFalse+=1;
                }

            } else if (newTestPaperUserBean.getQuestions().QuestionType==7) {

                shortanswerTotal+=1;
                if (newTestPaperUserBean.getIsRight()==1) {

                    shortanswerTrue+=1;

                } else {

                    shortanswerFalse+=1;
                }

            }

        }

        // Returns the same nine counts as a bean, for callers that need them without the dialog.
        NewTestPaperTestCountStatusBean newTestPaperTestCountStatusBean=new NewTestPaperTestCountStatusBean();

        newTestPaperTestCountStatusBean.setSingleTrue(singleTrue);
        newTestPaperTestCountStatusBean.setSingleFalse(singleFalse);
        newTestPaperTestCountStatusBean.setSingleTotal(singleTotal);
        newTestPaperTestCountStatusBean.setMulTrue(mulTrue);
        newTestPaperTestCountStatusBean.setMulFalse(mulFalse);
        newTestPaperTestCountStatusBean.setMulTotal(mulTotal);
        newTestPaperTestCountStatusBean.setShortanswerTrue(shortanswerTrue);
        newTestPaperTestCountStatusBean.setShortanswerFalse(shortanswerFalse);
        newTestPaperTestCountStatusBean.setShortanswerTotal(shortanswerTotal);

        return newTestPaperTestCountStatusBean;

    }



    @Override
    public void onClick(View v) {
        // Routes clicks from the mode popup, the back or submit dialog and the result dialog.
        switch (v.getId()) {
            case R.id.day_select:

                dismissChangeModePopupWindow();

                mView.changeDayAndNightMode(true);


                break;
            case R.id.night_select:

                dismissChangeModePopupWindow();

                mView.changeDayAndNightMode(false);


                break;
            case R.id.up_select:
                // Font size is stored under "testSize" with default 16 and changes in steps of 2.
                // It grows while below 20 and shrinks while above 12, so from 16 it reaches 20
                // after two increases or 12 after two decreases.
                float testSize = (float) SharedPreferencesUtil.getData("testSize", 16f);
                if (testSize < 20) {
                    SharedPreferencesUtil.saveData("testSize", testSize + 2.0f);

                    mView.notifyAdapter();
                } else {

                    mView.showToast("已经是最大字体了哦");
                }
                break;
            case R.id.down_select:
                float testSize1 = (float) SharedPreferencesUtil.getData("testSize", 16f);
                if (testSize1 > 12) {
                    SharedPreferencesUtil.saveData("testSize", testSize1 - 2.0f);

                    mView.notifyAdapter();
                } else {

                    mView.showToast("已经是最小字体了哦");
                }
                break;

            case R.id.submit_cancel:
                // In a back flow, status 1 asks the view to save progress and status 0 closes the
                // screen. In a submit flow, this button only dismisses.
                dismissBackDialog();

                if (!isSubmitUserTest) {

                    if (getStatus()==1) {

                        mView.saveUserThisRecord();


                    } else {

                        mView.finishThisActivity(404);

                    }

                }

                break;

            case R.id.upgrade_now:

                mView.turnUpGrade();

                break;


            case R.id.login_dialog_cancel:

                dismissBackDialog();

                break;


            case R.id.submit_submit:
                dismissBackDialog();

                // Submits in a submit flow or when status is 1. In a back flow with status 0, this
                // button only dismisses.
                if (getStatus() == 1||isSubmitUserTest) {

                    mView.submitAllTest();

                }

                break;



            case R.id.start_all_look_answersheet:

                mView.lookAnswerSheet();

                closeQuestionResultDialog();
                break;

            case R.id.cancle_dialog:

                closeQuestionResultDialog();

                // Closing the result dialog with its cancel button ends an exam but leaves a
                // practice session open.
                if (NewTestPaperActivity.testStatus==TestQuestionStatus.EXAMINE) {

                    mView.finishThisActivity(404);

                }

                break;

            case R.id.upgrade_cancel:

                mView.finishThisActivity(404);

                break;

            case R.id.start_all_teset_finish:

                closeQuestionResultDialog();
                mView.finishThisActivity(404);

                break;

            default:
                break;
        }

    }

    public void closeQuestionResultDialog() {
        if (mQuestionResultDialog!=null&&mQuestionResultDialog.isShowing()) {

            mQuestionResultDialog.dismiss();
        }

    }

    /**
     * 用户看了视频解析提交服务器
     * @param currentPosition
     */
    public void submitUserLookVideoAnalysis(int currentPosition) {

        // Only a successful response is logged; failures and empty responses are ignored.
        Questions questions = NewTestPaperActivity.userTestInfoList.get(currentPosition).getQuestions();

        mSubscription= BaseUrlServiceHelper.submitUserLookVideoAnalysis(questions.ID,
                questions.SubjectID,questions.ExamID)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Result<String>>() {
                    @Override
                    public void accept(Result<String> response) throws Exception {

                        if (response.response() != null && response.response().isSuccessful()) {

                            LogUtils.i("提交视频解析结果:"+response.response().body());
                        }

                    }
                });

    }

    /**
     * 获取试题类型对应文字
     * @param questionType
     * @return
     */
    public String getQuestionTypeText(int questionType) {

        String typeQuestion="";
        // Codes 1, 2, 3, 4, 6 and 7 have their own labels; 5 and any other code get the default
        // label.
        switch (questionType) {

            case 1:

                typeQuestion = "单选题";

                break;

            case 2:

                typeQuestion = "多项选择题";

                break;
            case 3:

                typeQuestion = "不定项选择题";

                break;

            case 4:

                typeQuestion = "判断题";

                break;
            case 6:

                typeQuestion = "填空题";

                break;
            case 7:

                typeQuestion = "简述题";

                break;

            default:

                typeQuestion = "报关题";

                break;
        }



        return typeQuestion;
    }

    @Override
    public void isShowGradeOrLimitDialog(int upGradesType, int upGradesUserType) {


    }

    /**
     * 关闭模式切换弹窗
     */
    public void dismissChangeModePopupWindow() {
        if (changeModePopupWindow!=null&&changeModePopupWindow.isShowing()) {
            changeModePopupWindow.dismiss();
        }

    }

    /**
     * 关闭回退弹窗
     */
    public void dismissBackDialog() {
        if (statusDialog !=null && statusDialog.isShowing()) {

            statusDialog.dismiss();

        }

    }

    public void showDialogContent(String showContent, String cancelText, String enterText) {
        // Requires initSubmitAndBackDialog to have created these views.
        submit_dialog_content.setText(showContent);
        submit_cancel.setText(cancelText);
        submit_submit.setText(enterText);

    }


    /**
     * 试卷图片缩放弹窗
     * @param url
     * @param view
     */
    public void showImagePopUpWindow(String url, View view) {

        // Clears any previous zoom matrix, shows the placeholder and the spinner before the popup
        // opens. If the load never succeeds, onResourceReady is not called, so the placeholder and
        // spinner stay.
        scalePopUpWindow.tecent_chat_image.setImageMatrix(new Matrix());
        scalePopUpWindow.tecent_chat_image.setScaleType(ImageView.ScaleType.FIT_CENTER);
        scalePopUpWindow.tecent_chat_image.setImageResource(R.drawable.u_default);
        scalePopUpWindow.image_scale_progress.setVisibility(View.VISIBLE);

        ColorDrawable dw = new ColorDrawable(0x50000000);

        scalePopUpWindow.setBackgroundDrawable(dw);

        scalePopUpWindow.showAsDropDown(view);

        Glide.with(UIUtils.getContext())
                .asBitmap()
                .load(url)
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                        scalePopUpWindow.tecent_chat_image.setImageBitmap(resource);

                        scalePopUpWindow.image_scale_progress.setVisibility(View.GONE);
                    }
                });

    }

    /**
     * 显示切换模式弹窗
     * @param view view
     */
    public void showPopWindow(View view) {
        // Focus and outside-touch flags are set after showing, and update() applies them to the
        // popup already on screen.
        if (changeModePopupWindow != null) {
            changeModePopupWindow.setBackgroundDrawable(new ColorDrawable(0xb0f7f7f7));
            changeModePopupWindow.showAsDropDown(view);
            changeModePopupWindow.setFocusable(true);
            changeModePopupWindow.setOutsideTouchable(true);
            changeModePopupWindow.update();

        }

    }

    /**
     * 计算考试的分数
     * @return
     */
    public float computeScore() {

        // A non-empty choice equal to rightChoice earns the full score. A choice contained in
        // rightChoice as a substring earns everyOptionScore per chosen option. With right answer
        // "A,B,C", the choice "A,B" earns 2 × everyOptionScore, while "A,C" is not a substring and
        // earns 0. An empty choice earns the full score only when isRight is 1.
        float totalScore=0.0f;

        for (int i=0;i<NewTestPaperActivity.userTestInfoList.size();i++) {
            NewTestPaperUserBean newTestPaperUserBean = NewTestPaperActivity.userTestInfoList.get(i);

            if (!TextUtils.isEmpty(newTestPaperUserBean.getUserChoice())){

                if (newTestPaperUserBean.getUserChoice().equals(newTestPaperUserBean.getRightChoice())) {

                    totalScore+=newTestPaperUserBean.getScore();

                } else { //可能是不定项选择题或者是多余选择

                    if (newTestPaperUserBean.getRightChoice().contains(newTestPaperUserBean.getUserChoice())) {

                        int rightChoiceSize=1;

                        // A one-character choice counts as one option; otherwise the
                        // comma-separated parts are counted, so "A,B" gives 2.
                        if (newTestPaperUserBean.getUserChoice().length()!=1) {
                            rightChoiceSize=newTestPaperUserBean.getUserChoice().split(",").length;
                        }

                        totalScore+=newTestPaperUserBean.getEveryOptionScore()*rightChoiceSize;

                    }

                }

            } else { //简述题

                if (newTestPaperUserBean.getIsRight()==1) {

                    totalScore+=newTestPaperUserBean.getScore();
                }



            }

        }

        return totalScore;
    }


    /**
     * 注册试题页面发来的事件
     * @param source
     * @param historyID
     */
    public void registerRxBus(final int source,final String historyID) {

        // Status 1 submits the answer at a position, 2 opens an image, 3 moves on after a delay, 4
        // opens chapter marking, and 5 asks the view to submit a short answer; other statuses are
        // ignored.
        observable = RxBus.get().register("NewTestPaPerFragment",NewTestRxBusBean.class);

        mSubscription=observable
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<NewTestRxBusBean>() {
                    @Override
                    public void accept(NewTestRxBusBean bean) throws Exception {


                        switch (bean.getStatus()) {

                            case 1:  //提交用户选择答案

                                // Passes null paper and question IDs, so the request relies on the
                                // bean and on the source and historyID captured at registration.
                                submitSingleQuestionAnswer(null,null,NewTestPaperActivity.userTestInfoList.get(bean.getPosition()),source,historyID);

                                mView.dealLookAnswerButton(bean.getPosition());
                                break;

                            case 2:  //弹出图片窗口
                                if (!TextUtils.isEmpty(bean.getImageUrl())) {

                                    mView.showImagePopUpWindow(bean.getImageUrl());
                                }

                                break;

                            case 3:

                                final int position=bean.getPosition();

                                // An exam waits 500 ms, and any other status waits 1200 ms. The
                                // move happens only if the view is still on the same position when
                                // the timer fires, so moving by hand during the delay is not
                                // overridden.
                                boolean isStatus=NewTestPaperActivity.testStatus==TestQuestionStatus.EXAMINE;

                                /**
                                 * 延迟切换题目
                                 */
                                disposableList.add(Observable.timer(isStatus?500:1200, TimeUnit.MILLISECONDS)
                                        .observeOn(AndroidSchedulers.mainThread())
                                        .subscribe(new Consumer<Long>() {
                                            @Override
                                            public void accept(Long aLong) throws Exception {
                                                if (mView.getCurrentPosition()==position) {

                                                    mView.turnToNextQuestion();
                                                }
                                            }
                                        }));
                                break;

                            case 4:  //标记章节

                                mView.turnToMarkChapter(bean.getQuestionID());

                                break;

                            case 5: //提交简述的结果

                                mView.submitSingleQuestionAnswer();

                                break;
                        }

                    }
                });
        disposableList.add(mSubscription);

    }

    /**
     * 在考试页面提交每道试题的回答结果
     * @param pagerID
     * @param questionID
     * @param newTestPaperUserBean
     * @param testCurrentPage
     * @param historyID id
     */
    public void submitSingleQuestionAnswer(final String pagerID, final String questionID, final NewTestPaperUserBean newTestPaperUserBean, final int testCurrentPage, final String historyID) {

       // The response is only logged.
       mSubscription = BaseUrlServiceHelper.submitSingleQuestionAnswer(pagerID,questionID,newTestPaperUserBean,testCurrentPage,historyID)
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseConsumer<BaseBean>() {
                    @Override
                    protected void onSuccessData(BaseBean singleQuestionBean) {

                            LogUtils.i("提交试题的结果："+singleQuestionBean);
                        }

                });

    }

    /**
     * 获取考试下一页
     * @param paperID 套卷ID
     * @param historyID 历史记录ID
     * @param testCurrentPage 考试模式：考试还是练习
     *
     */

    public void getNextPageQuestionList(String paperID,final String historyID, int testCurrentPage) {

        mView.showLoading();

        // Requests the page held in currentPage, using testCurrentPage as the mode value for the
        // request.
        mSubscription = BaseUrlServiceHelper.getNextPageQuestionList(GsonTurnStringBean.nextPageQuestion(currentPage,pageSize,testCurrentPage,paperID),
                historyID)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseConsumer<GetExeciseAllTest>(mView) {
                    @Override
                    protected void onSuccessData(GetExeciseAllTest allTest) {

                        if (allTest.Data!=null&&allTest.Data.size()>0) {
                            // New questions are appended after the existing ones; a map of 30
                            // entries receiving 30 questions fills positions 30 to 59. These beans
                            // get no score, material or ID-map entry.
                            int currentPosi=NewTestPaperActivity.userTestInfoList.size();
                            for (int i=0;i<allTest.Data.size();i++) {

                                Questions currentQuestion=allTest.Data.get(i);

                                NewTestPaperUserBean user = new NewTestPaperUserBean();

                                user.setQuestions(currentQuestion);
                                user.setCurrentPosition(currentPosi+i);

                                user.setRightChoice(rightChoice(currentQuestion.Options));

                                NewTestPaperActivity.userTestInfoList.put(currentPosi+i,user);

                            }
                            // Advances only after a non-empty page, so an empty response leaves
                            // the next call asking for the same page.
                            currentPage++;
                            mView.notifyPageAdapter(allTest.Data);

                        }

                    }
                });
        disposableList.add(mSubscription);

    }


}
