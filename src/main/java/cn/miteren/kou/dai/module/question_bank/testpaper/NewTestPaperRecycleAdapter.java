/*
 * Feeds one question's rows to a RecyclerView. Row 0 is the title, followed by one row per option
 * for types 1 to 4 or a single short-answer input for other types, and lastly an answer row while
 * the answer is shown. Option types get the answer row only outside EXAMINE mode. getItemCount and
 * getItemViewType derive this layout from QuestionType, the bean's show-answer flag and
 * NewTestPaperActivity.testStatus. The bind step fills option rows itself and hands title, answer
 * and short-answer content to NewTestPaperAdapterPresenter. Option taps go to the listener the
 * fragment sets, which updates the bean and asks for rows to be repainted.
 */
package cn.miteren.kou.dai.module.question_bank.testpaper;

import android.support.v4.app.FragmentManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.miteren.kou.dai.R;
import cn.miteren.kou.dai.bean.NewTestPaperUserBean;
import cn.miteren.kou.dai.bean.Options;
import cn.miteren.kou.dai.bean.Questions;
import cn.miteren.kou.dai.enumstatus.TestQuestionStatus;
import cn.miteren.kou.dai.module.question_bank.testpaper.inter.OnNewTestPaperChoiceClickListener;
import cn.miteren.kou.dai.utils.SharedPreferencesUtil;
import cn.miteren.kou.dai.utils.UIUtils;

public class NewTestPaperRecycleAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * View type codes. getItemViewType maps rows to these codes and onCreateViewHolder picks a
     * holder from them.
     */
    private static final int TEST_MODE_TITLE = 1;
    private static final int TEST_MODE_CHOICE = 2;
    private static final int TEST_MODE_ANSWER = 3;
    private static final int TEST_MODE_SHORTANSWER = 4;
    private NewTestPaperUserBean newTestPaperUserBean;
    /**
     * Taken from the bean once at construction; every later row reads this object.
     */
    private Questions questions;
    private OnNewTestPaperChoiceClickListener onNewTestPaperChoiceClickListener;
    private FragmentManager childFragmentManager;
    private LayoutInflater layoutInflater;
    private NewTestPaperAdapterPresenter newTestPaperAdapterPresenter;

    public NewTestPaperRecycleAdapter(FragmentManager childFragmentManager, NewTestPaperUserBean newTestPaperUserBean, LayoutInflater layoutInflater) {
        this.newTestPaperUserBean = newTestPaperUserBean;
        this.childFragmentManager = childFragmentManager;
        this.questions = newTestPaperUserBean.getQuestions();
        this.layoutInflater = layoutInflater;
        this.newTestPaperAdapterPresenter = new NewTestPaperAdapterPresenter();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TEST_MODE_TITLE) {
            // Title, answer and short-answer rows are inflated without a parent.
            return new NewTestPaperWebViewHolder(layoutInflater.inflate(R.layout.item_newtestpaper_webview, null));
        } else if (viewType == TEST_MODE_ANSWER) {
            return new NewTestPaperAnswerHolder(layoutInflater.inflate(R.layout.item_newtestpaper_answer, null));
        }else if (viewType==TEST_MODE_SHORTANSWER){
            return new NewTestPaperShortAnswerInputHolder(layoutInflater.inflate(R.layout.item_newtestpaper_shortanswerinput,null));
        }
        // Option rows, and any unmatched type, use the single-option layout with the parent's
        // layout params.
        return new NewTestPaperRecycleHolder(layoutInflater.inflate(R.layout.item_newtestpaper_single, parent, false));
    }


    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int currentPosition) {
        if (getItemViewType(currentPosition) == TEST_MODE_TITLE) {
            NewTestPaperWebViewHolder recycleHolder = (NewTestPaperWebViewHolder) holder;
            float savedTextSize = (float) SharedPreferencesUtil.getData("testSize", 16.0f);
            // Maps the saved text size to a WebView zoom percentage: 16 gives 100, 20 gives 125
            // and 12 gives 75.
            int textSize = (int) (100+(savedTextSize-16)*6.25f);
            recycleHolder.item_new_testpaper_webview.getSettings().setTextZoom(textSize);
            newTestPaperAdapterPresenter.dealTitle(newTestPaperUserBean,recycleHolder);
        } else if (getItemViewType(currentPosition) == TEST_MODE_CHOICE) {//处理选项数据
            NewTestPaperRecycleHolder recycleHolder = (NewTestPaperRecycleHolder) holder;
            // Row i shows option i - 1, because row 0 is the title.
            final Options options = questions.Options.get(currentPosition - 1);
            recycleHolder.choice_name.setText(options.Name);
            // When a name starts with a digit, that character is shifted by 0x11 and shown as a
            // letter, so "0" shows "A" and "2" shows "C".
            if (!TextUtils.isEmpty(options.Name)&&options.Name.charAt(0)>='0'&&options.Name.charAt(0)<='9'){
                recycleHolder.choice_name.setText(String.valueOf((char)(options.Name.charAt(0)+0x11)));
            }
            URLImageParser parser = new URLImageParser(recycleHolder.choice_content);
            recycleHolder.choice_content.setText(Html.fromHtml(options.Content,parser,null));
            float savedTextSize = (float) SharedPreferencesUtil.getData("testSize", 16.0f);
            recycleHolder.choice_content.setTextSize(savedTextSize);

            // Types 1 and 4 are handled as single-answer throughout the adapter; the other option
            // types are handled as multi-select.
            if (questions.QuestionType == 1||questions.QuestionType == 4) {//单选
                recycleHolder.choice_name.setBackgroundResource(R.drawable.item_newspaper_single);
            } else {//多选
                recycleHolder.choice_name.setBackgroundResource(R.drawable.item_newtestpaper_multiple);
            }


            String userChoice = newTestPaperUserBean.getUserChoice();
            // Selection is a substring test of the option name against the comma-joined choice.
            if (!TextUtils.isEmpty(userChoice) && userChoice.contains(options.Name)) {//用户选中过选项
                recycleHolder.choice_name.setTextColor(UIUtils.getColor(android.R.color.white));
                // In EXAMINE mode a selected option only gets the selected background and is never
                // marked right or wrong.
                if (NewTestPaperActivity.testStatus==TestQuestionStatus.EXAMINE){
                    if (questions.QuestionType==1||questions.QuestionType==4){
                        setHolderSelectStatus(recycleHolder.choice_name, R.drawable.choice_only_select);
                    }else {
                        setHolderSelectStatus(recycleHolder.choice_name, R.drawable.check_select_bg);
                    }
                }else {
                    if (questions.QuestionType==1||questions.QuestionType==4){
                        // A single answer is judged by comparing the whole choice string to
                        // Answers. The "" argument replaces the option letter with empty text.
                        if (userChoice.equals(questions.Answers)){
                            setHolderSelectStatus(recycleHolder.choice_name, R.drawable.choice_true, "");
                        }else {
                            setHolderSelectStatus(recycleHolder.choice_name, R.drawable.choice_false, "");
                        }
                    }else {
                        // Multi-select options keep the plain selected background until the answer
                        // is shown. After that, each selected option is marked by whether Answers
                        // contains its name.
                        if (!newTestPaperUserBean.isShowAnswer()) {
                            setHolderSelectStatus(recycleHolder.choice_name, R.drawable.check_select_bg);
                        } else {
                            if (questions.Answers.contains(options.Name)) {
                                setHolderSelectStatus(recycleHolder.choice_name, R.drawable.choice_true, "");
                            } else {
                                setHolderSelectStatus(recycleHolder.choice_name, R.drawable.choice_false, "");
                            }
                        }
                    }
                }
            } else {//用户未选中过选项
                recycleHolder.choice_name.setTextColor(UIUtils.getColor(R.color.colorAccount));
            }
            // Once the answer is shown, the row background is cleared. For types 2 and 3, a mark
            // also appears on every correct option, selected or not.
            if (newTestPaperUserBean.isShowAnswer()) {
                recycleHolder.choice_rootview.setBackground(null);
                if (questions.QuestionType==2||questions.QuestionType==3) {//是否要显示对号
                    if (!TextUtils.isEmpty(questions.Answers) && questions.Answers.contains(options.Name)) {
                        recycleHolder.choice_is_right.setVisibility(View.VISIBLE);
                    } else {
                        recycleHolder.choice_is_right.setVisibility(View.GONE);
                    }
                }else {
                    recycleHolder.choice_is_right.setVisibility(View.GONE);
                }
            } else {
                recycleHolder.choice_is_right.setVisibility(View.GONE);
            }
            final View viewRoot = recycleHolder.choice_rootview;
            // Taps reach the listener only before the answer is shown. The bound position and
            // option are captured for the callback.
            recycleHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!newTestPaperUserBean.isShowAnswer()) {//未显示答案
                        if (onNewTestPaperChoiceClickListener != null) {
                            onNewTestPaperChoiceClickListener.clickView(currentPosition, options.Name,options.ID);
                        }
                    } else {//已显示答案
                        viewRoot.setBackground(null);
                    }
                }
            });

        } else if (holder instanceof NewTestPaperAnswerHolder){
            NewTestPaperAnswerHolder recycleHolder = (NewTestPaperAnswerHolder) holder;
                // In EXAMINE mode the answer row is left unbound.
                if (NewTestPaperActivity.testStatus==TestQuestionStatus.EXAMINE){
                    return;
                }
                if (newTestPaperUserBean.isShowAnswer()){
                    newTestPaperAdapterPresenter.dealAnswerShow(childFragmentManager,newTestPaperUserBean,recycleHolder);
                }
        }else if (holder instanceof NewTestPaperShortAnswerInputHolder){
            NewTestPaperShortAnswerInputHolder newTestPaperShortAnswerInputHolder = (NewTestPaperShortAnswerInputHolder) holder;
            newTestPaperAdapterPresenter.dealShortAnswer(newTestPaperUserBean,newTestPaperShortAnswerInputHolder);
        }
    }


    /**
     * Sets the background and, only when a text argument is passed, replaces the label with that
     * text.
     */
    public void setHolderSelectStatus(TextView tv, int resColorId, String... content) {
        tv.setBackgroundResource(resColorId);
        if (content.length > 0) {
            tv.setText(content[0]);
        }
    }

    @Override
    public int getItemCount() {
        // With 4 options the list has 5 rows (title plus options), or 6 when the answer is shown
        // outside EXAMINE mode. Types 6 and 7 have a title and an input row, plus the answer row
        // once the answer is shown.
        if (questions ==null){
            return 0;
        }
        if (questions.QuestionType==7||questions.QuestionType==6){
            if (newTestPaperUserBean.isShowAnswer()){
                return 3;
            }
            return 2;
        }
        if (NewTestPaperActivity.testStatus == TestQuestionStatus.EXAMINE||(!newTestPaperUserBean.isShowAnswer())) {
            return questions==null?1:(questions.Options == null ? 1 : (questions.Options.size() + 1));
        } else {
            return questions==null?2:(questions.Options == null ? 2 : (questions.Options.size() + 1 + 1));
        }
    }


    /**
     * Row 0 is always the title. For types 1 to 4, rows 1 to Options size are options and any
     * later row is the answer. For other types, row 1 is the input and row 2 the answer. Positions
     * matching none of these fall back to the base type.
     */
    public int getItemViewType(int position) {
        if (position == 0) {
            return TEST_MODE_TITLE;
        } else if (questions.QuestionType == 1 || questions.QuestionType == 2||questions.QuestionType==3||questions.QuestionType==4) {
            if (position > 0 && position <= (questions.Options == null ? 0 : questions.Options.size())) {//选项
                return TEST_MODE_CHOICE;
            }else if (position>(questions.Options == null ? 0 : questions.Options.size())){//答案
                return TEST_MODE_ANSWER;
            }
        }else {
            if (position==1){
                return TEST_MODE_SHORTANSWER;
            }else if (position==2){
                return TEST_MODE_ANSWER;
            }
        }
        return super.getItemViewType(position);
    }

    public void setOnNewTestPaperChoiceClickListener(OnNewTestPaperChoiceClickListener onNewTestPaperChoiceClickListener) {
        this.onNewTestPaperChoiceClickListener = onNewTestPaperChoiceClickListener;
    }


    /**
     * Passes teardown on to the presenter; the fragment calls this from its onDestroy.
     */
    public void onDestory(){
        newTestPaperAdapterPresenter.onDestroy();
    }


}
