/*
 * Shows one question of a test paper as a list of rows and turns option taps into answer state and
 * bus messages. The "position" argument picks the question from
 * NewTestPaperActivity.userTestInfoList, so getBundle must set currentPosition before
 * initUiAndListener indexes the list. initUiAndListener builds the adapter, wires the tap
 * callback, fills optionMap and subscribes to the bus. A tap either records a single answer,
 * submits it and asks for the next question, or edits a multiple-choice answer through
 * dealMultiple. The fragment talks to other components over RxBus keys built from TAG and the
 * position, and onDestroy unregisters and disposes what was set up.
 */
package cn.miteren.kou.dai.module.question_bank.testpaper;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;

import cn.miteren.kou.dai.R;
import cn.miteren.kou.dai.base.BaseAbstractFragment;
import cn.miteren.kou.dai.base.BaseAbstractPresenter;
import cn.miteren.kou.dai.bean.NewTestPaperUserBean;
import cn.miteren.kou.dai.enumstatus.TestQuestionStatus;
import cn.miteren.kou.dai.module.question_bank.testpaper.bean.NewTestRxBusBean;
import cn.miteren.kou.dai.module.question_bank.testpaper.inter.OnNewTestPaperChoiceClickListener;
import cn.miteren.kou.dai.module.question_bank.testpaper.view.ScrollLinearLayoutManager;
import cn.miteren.kou.dai.utils.RxBus;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;

public class NewTestPaperFragment extends BaseAbstractFragment {
    /**
     * Serves as the RxBus key for the submit and next-question messages, and as part of the
     * per-position keys.
     */
    public static final String TAG = "NewTestPaPerFragment";

    @BindView(R.id.paper_option_rcv)
    RecyclerView paper_option_rcv;
    private NewTestPaperRecycleAdapter recycleAdapter;
    /**
     * Maps each option Name to its index in Options. The adapter row for index i is i + 1, because
     * row 0 holds the title.
     */
    private Map<String,Integer> optionMap = new ConcurrentHashMap<>();
    private NewTestPaperUserBean newTestPaperUserBean;
    private ScrollLinearLayoutManager manager;
    /**
     * Index of this question in NewTestPaperActivity.userTestInfoList, read from the "position"
     * argument.
     */
    private int currentPosition;
    /**
     * Stream registered in showMultiple, kept so that onDestroy can unregister the same instance.
     */
    private Observable observable;
    /**
     * Latest delayed scroll started by scrollPosition; it is disposed in onDestroy so the callback
     * does not run after teardown.
     */
    private Disposable mScroSubscription;
    private Disposable mMulSubscription;

    /**
     * Stores the question index under "position", which getBundle reads back into currentPosition.
     */
    public static NewTestPaperFragment newTestPaperFragment(int position) {
        NewTestPaperFragment newTestPaperFragment = new NewTestPaperFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("position", position);
        newTestPaperFragment.setArguments(bundle);
        return newTestPaperFragment;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Posts only once the view exists. The key joins the position and TAG, so only listeners
        // for this question's key get the visibility flag.
        if (getView() != null) {
            RxBus.get().post(currentPosition + TAG + "_Stop_Video", isVisibleToUser);
        }
    }

    @Override
    protected void getBundle(Bundle bundle) {
        this.currentPosition = bundle.getInt("position");
    }

    @Override
    public BaseAbstractPresenter getPresenter() {
        return null;
    }

    @Override
    protected int initContentView() {
        return R.layout.fragment_newtest_paper;
    }

    @Override
    protected void initNetData() {

    }


    @Override
    protected void initUiAndListener(View view) {
        manager = new ScrollLinearLayoutManager(getContext());
        // With no loaded questions the method returns before the adapter is made, so
        // recycleAdapter stays null and no bus subscription is made.
        if (NewTestPaperActivity.userTestInfoList==null||NewTestPaperActivity.userTestInfoList.size()==0){
            return;
        }
        newTestPaperUserBean = NewTestPaperActivity.userTestInfoList.get(currentPosition);
        recycleAdapter = new NewTestPaperRecycleAdapter(getChildFragmentManager(),newTestPaperUserBean,getLayoutInflater(getArguments()));
        paper_option_rcv.setLayoutManager(manager);
        paper_option_rcv.setAdapter(recycleAdapter);
        recycleAdapter.setOnNewTestPaperChoiceClickListener(new OnNewTestPaperChoiceClickListener() {
            @Override
            public void clickView(int position, String choice,String choiceId) {
                // Records this question as touched, whatever the outcome of the tap.
                NewTestPaperActivity.userAlreadyDoQuestion.put(currentPosition,currentPosition);
                try {
                    // isRight is stored as 1 when the tap matches the right choice and as 2
                    // otherwise.
                    boolean isRight = choice.equals(newTestPaperUserBean.getRightChoice());
                    newTestPaperUserBean.setIsRight(isRight?1:2);
                    int questionType = newTestPaperUserBean.getQuestions().QuestionType;
                    // In EXAMINE mode, single-answer types 1 and 4 record the choice without
                    // revealing the answer and always advance. Other types only update the
                    // multi-select.
                    if (NewTestPaperActivity.testStatus==TestQuestionStatus.EXAMINE){
                        String userChoice = newTestPaperUserBean.getUserChoice();
                        if (questionType==1||questionType==4){
                            newTestPaperUserBean.setUserChoice(choice);
                            newTestPaperUserBean.setUserChoiceID(choiceId);
                            // Changing an earlier choice repaints the old row (its index + 1) and
                            // the new row, then submits. Tapping the same option again neither
                            // repaints nor submits, but still advances.
                            if (!TextUtils.isEmpty(userChoice)){
                                if (!userChoice.equals(choice)){
                                    int preChoicePosition = optionMap.get(userChoice);
                                    if (preChoicePosition>=0){
                                        recycleAdapter.notifyItemChanged(preChoicePosition+1);
                                    }
                                    recycleAdapter.notifyItemChanged(position);
                                    submitSingleQuestionAnswer();
                                }
                            }else {
                                recycleAdapter.notifyItemChanged(position);
                                submitSingleQuestionAnswer();
                            }
                            turnToNextQuestion();
                        }else {
                            dealMultiple(position,choice,choiceId);
                        }
                    }else {
                        // Outside EXAMINE mode, a single-answer tap reveals the answer, scrolls to
                        // it and submits. The fragment advances only when the choice is right, so
                        // a wrong pick stays on screen.
                        if (questionType==1||questionType==4) {
                            newTestPaperUserBean.setUserChoice(choice);
                            newTestPaperUserBean.setUserChoiceID(choiceId);
                            newTestPaperUserBean.setShowAnswer(true);
                            scrollPosition();
                            submitSingleQuestionAnswer();
                            if (choice.equals(newTestPaperUserBean.getRightChoice())) {
                                turnToNextQuestion();
                            }
                        } else {
                            dealMultiple(position,choice,choiceId);
                        }
                    }

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        });
        // initOptionMap fills optionMap before any tap can happen, because the tap path and
        // scrollPosition both read it.
        recycleAdapter.notifyDataSetChanged();
        initOptionMap();
        showMultiple();


    }

    /**
     * Asks the listener on TAG to move past this question by posting status 3 with this position.
     */
    public void turnToNextQuestion(){
        NewTestRxBusBean newTestRxBusBean = new NewTestRxBusBean();
        newTestRxBusBean.setStatus(3);
        newTestRxBusBean.setPosition(currentPosition);
        RxBus.get().post(TAG,newTestRxBusBean);
    }
    /**
     * 处理多选题
     */
    private void dealMultiple(int position, String choice,String choiceId) {
        // Toggles the tapped option in the comma-joined answer. An absent option is appended and
        // the names are re-sorted; a present option is removed. The ID string is edited alongside
        // but keeps tap order.
        String userChoice = newTestPaperUserBean.getUserChoice();
        String userChoiceID = newTestPaperUserBean.getUserChoiceID();
        if (!TextUtils.isEmpty(userChoice)){
            // Presence is a substring test on the joined string, not a match of whole entries.
            if (!userChoice.contains(choice)){
                userChoice += "," + choice;
                userChoiceID += "," + choiceId;
                String[] split = userChoice.split(",");
                // Insertion sort on the first character of each entry. For example, "C" followed
                // by a tap on "A" gives "C,A", which sorts to "A,C".
                for (int i = 1; i < split.length; i++) {
                    if (split[i - 1].charAt(0) > split[i].charAt(0)) {
                        String key = split[i];
                        int j = i;
                        while (j > 0 && split[j - 1].charAt(0) > key.charAt(0)) {
                            split[j] = split[j - 1];
                            j = j - 1;
                        }
                        split[j] = key;
                    }
                }
                String temp = "";
                for (int i = 0; i < split.length; i++) {
                    temp = temp + (TextUtils.isEmpty(temp) ? split[i] : ("," + split[i]));
                }
                userChoice = temp;
            }else {
                // Removes the entry together with a comma. For "A,B,C" without B, the "B," replace
                // already leaves "A,C"; the last replace covers a lone entry.
                userChoice = userChoice.replace(choice+",","").replace(","+choice,"").replace(choice,"");
                userChoiceID = userChoiceID.replace(choiceId+",","").replace(","+choiceId,"").replace(choiceId,"");
            }

        } else {
            userChoice = choice;
            userChoiceID = choiceId;
        }
        newTestPaperUserBean.setUserChoice(userChoice);
        newTestPaperUserBean.setUserChoiceID(userChoiceID);
        // Only the tapped row is repainted. Nothing is submitted and the fragment does not advance
        // here.
        recycleAdapter.notifyItemChanged(position);
    }

    /**
     * Listens on TAG plus position for Integer messages. A value of 1 redraws every row; any other
     * value repaints the rows and scrolls to the answer row.
     */
    public void showMultiple() {
        observable = RxBus.get().register(NewTestPaperFragment.TAG + currentPosition, Integer.class);
        mMulSubscription = observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer() {
            @Override
            public void accept(Object o) throws Exception {
                if (o instanceof Integer && (Integer) o == 1) {
                    recycleAdapter.notifyDataSetChanged();
                } else {
                    scrollPosition();
                }
            }
        });
    }

    /**
     * Repaints rows starting at 1 for a count of Options size + 1, with the bean as payload. With
     * 4 options that is rows 1 to 5: the options and the answer row. 300 ms later, on the main
     * thread, it scrolls to row size + 1 if the view still exists.
     */
    private void scrollPosition() {
        recycleAdapter.notifyItemRangeChanged(optionMap == null ? 0 : 1
                ,optionMap == null ? 2 : (optionMap.size() == 0 ? 2 : 1 + optionMap.size())
                ,newTestPaperUserBean);
        mScroSubscription = Observable.timer(300, TimeUnit.MILLISECONDS).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Long>() {
            @Override
            public void accept(Long aLong) throws Exception {
                if (paper_option_rcv!=null){
                    paper_option_rcv.smoothScrollToPosition(optionMap == null ? 0 : optionMap.size() + 1);
                }
            }
        });
    }

    /**
     * Tells the listener on TAG to submit this question's answer, posting status 1 with this
     * position.
     */
    private void submitSingleQuestionAnswer() {
        NewTestRxBusBean newTestRxBusBean = new NewTestRxBusBean();
        newTestRxBusBean.setPosition(currentPosition);
        newTestRxBusBean.setStatus(1);
        RxBus.get().post(TAG, newTestRxBusBean);
    }

    /**
     * 初始化选项MAP
     */
    private void initOptionMap() {
        // Without a question the map stays empty. Duplicate option names keep the last index.
        if (newTestPaperUserBean == null || newTestPaperUserBean.getQuestions() == null)
            return;
        if (newTestPaperUserBean.getQuestions().Options != null) {
            for (int i = 0; i < newTestPaperUserBean.getQuestions().Options.size(); i++) {
                optionMap.put(newTestPaperUserBean.getQuestions().Options.get(i).Name, i);
            }
        }
    }

    @Override
    public void onDestroy() {
        // Unregisters with the same key and stream used in showMultiple, releases the adapter's
        // presenter, then disposes both subscriptions.
        RxBus.get().unregister(NewTestPaperFragment.TAG + currentPosition, observable);
        if (recycleAdapter!=null){
            recycleAdapter.onDestory();
        }
        super.onDestroy();
        if (mMulSubscription!=null){
            mMulSubscription.dispose();
        }
        if (mScroSubscription!=null){
            mScroSubscription.dispose();
        }
    }
}
