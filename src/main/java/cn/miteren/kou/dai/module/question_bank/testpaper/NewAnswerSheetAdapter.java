/*
 * Builds the answer-sheet grid of a test paper: either a flat run of question numbers, or section
 * titles per paper rule, each followed by its numbered questions. setData stores the current
 * question, the paper data, a flat count and the status, then calls getInfoType to fill mapList
 * with position-to-title or position-to-number entries. getItemCount and getItemViewType check
 * listQuestionSize first and fall back to mapList. onBindViewHolder turns each number into a
 * 0-based question index, looks up its answer record in NewTestPaperActivity.userTestInfoList,
 * colours the cell and reports taps with that index.
 */
package cn.miteren.kou.dai.module.question_bank.testpaper;

import android.graphics.Color;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.miteren.kou.dai.R;
import cn.miteren.kou.dai.bean.GetPaperRuleQuestionsInfo;
import cn.miteren.kou.dai.bean.NewTestPaperUserBean;
import cn.miteren.kou.dai.enumstatus.TestQuestionStatus;
import cn.miteren.kou.dai.inter.OnRecyclerViewItemClickListener;
import cn.miteren.kou.dai.utils.UIUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * Function：新的答题卡
 */

public class NewAnswerSheetAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * 0-based index of the question being viewed; the cell whose index equals it gets the
     * current-position background.
     */
    private int currentPosition;
    private GetPaperRuleQuestionsInfo questionsInfo;
    /**
     * Maps an adapter position to either a String section title (header row) or an Integer 1-based
     * question number; filled by getInfoType and read only when listQuestionSize is 0 or less.
     */
    Map<Integer,Object> mapList = new HashMap<>();
    private TestQuestionStatus questionStatus;
    private OnRecyclerViewItemClickListener onRecyclerViewItemClickListener;
    /**
     * When above 0, the sheet shows this many plain cells numbered 1..n with no headers, and
     * mapList is not consulted.
     */
    private int listQuestionSize;

    public NewAnswerSheetAdapter() {
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // View type 1 comes from getItemViewType for positions whose mapList entry is a String.
        if (viewType == 1){
            return new HeaderHolder(UIUtils.inflate(R.layout.item_new_answersheet_header));
        }else {
            return new ItemHolder(UIUtils.inflate(R.layout.item_answer_sheet_gv));
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        if (holder instanceof  HeaderHolder){
            // The header layout's root view is cast to TextView and given the title directly.
            String title = (String) mapList.get(position);
                ((TextView)holder.itemView).setText(title);
        }else {

            final ItemHolder item = (ItemHolder) holder;

            int i ;
            final int position1;
            // Using the map from getInfoType's example, position 5 holds 4, so i=4 and the
            // question index is 3; in flat mode position 5 gives i=6 and index 5.
            if (listQuestionSize<=0){
               i = (int) mapList.get(position);
               position1 = i - 1;
            }else {
                i = position +1 ;
                position1 = i -1;
            }
            //设置显示数值，
            item.answer_sheet_tv.setText(String.valueOf(i ));
            // Text colour and background are reset on every bind because holders are recycled;
            // later steps override them.
            item.answer_sheet_tv.setTextColor(Color.parseColor("#777777"));
            item.answer_sheet_tv.setBackgroundResource(R.drawable.check_mul_bg);
            // The answer colours set below replace this background, so the current-position mark
            // stays only on cells with no recorded answer.
            if (currentPosition  == position1){
                item.answer_sheet_tv.setBackgroundResource(R.drawable.check_current_position_bg);
            }

            // Taps report the 0-based question index, not the adapter position, so header rows
            // never shift the index a listener receives.
            item.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onRecyclerViewItemClickListener!=null){
                        onRecyclerViewItemClickListener.onItemClick(v,position1);
                    }
                }
            });
            // Reads the activity's shared static list, so the index must fall within it; a null
            // record leaves the cell with only the defaults above, while the click listener is
            // already attached.
            NewTestPaperUserBean newTestPaperUserBean = NewTestPaperActivity.userTestInfoList.get(position1);
            if(newTestPaperUserBean==null){
                return;
            }
            // Outside EXAMINE status, a non-empty user choice is marked by comparing it with the
            // right choice; with no choice, getIsRight 1 means right and 2 means wrong, and any
            // other value leaves the cell uncoloured.
            if (questionStatus!= TestQuestionStatus.EXAMINE){
                if (!TextUtils.isEmpty(newTestPaperUserBean.getUserChoice())){
                    if (newTestPaperUserBean.getUserChoice().equals(newTestPaperUserBean.getRightChoice())){
                        showAnswerColor(item.answer_sheet_tv,true);
                    }else {
                        showAnswerColor(item.answer_sheet_tv,false);
                    }
                }else if (newTestPaperUserBean.getIsRight() == 1){
                    showAnswerColor(item.answer_sheet_tv,true);
                }else if (newTestPaperUserBean.getIsRight() == 2){
                    showAnswerColor(item.answer_sheet_tv,false);
                }
            }else {
                // In EXAMINE status correctness is not shown: any cell with a choice or a non-zero
                // getIsRight gets the same answered style.
                if (!TextUtils.isEmpty(newTestPaperUserBean.getUserChoice())||newTestPaperUserBean.getIsRight()!=0){
                    item.answer_sheet_tv.setTextColor(Color.WHITE);
                    item.answer_sheet_tv.setBackgroundResource(R.drawable.check_default_bg);
                }
            }

        }

    }

    /**
     * Answered cells get white text on a right or wrong background.
     */
    private void showAnswerColor(TextView answer_sheet_tv, boolean isright) {
        answer_sheet_tv.setTextColor(Color.WHITE);
        if (isright){
            answer_sheet_tv.setBackgroundResource(R.drawable.check_true_bg);
        }else {
            answer_sheet_tv.setBackgroundResource(R.drawable.check_false_bg);
        }
    }


    public void  setOnRecyclerViewItemClickListener(OnRecyclerViewItemClickListener onRecyclerViewItemClickListener){
        this.onRecyclerViewItemClickListener = onRecyclerViewItemClickListener;
    }

    @Override
    public int getItemCount() {

        // Example: listQuestionSize 20 gives 20 cells whatever mapList holds; 0 gives one row per
        // title and per question.
        if (listQuestionSize>0){
            return listQuestionSize ;
        }
       return mapList.size();
    }

    //返回1 表示 Header
    //返回0 表示 item
    @Override
    public int getItemViewType(int position) {
        if (listQuestionSize>0){
            return 0 ;
        }
        Object title = mapList.get(position);
        if (title instanceof String){
            return 1 ;
        }else {
            return 0 ;
        }
    }

    //按题型依次放入标题和题号
    public void   getInfoType(){
        // j is the next adapter position and titleNum the next question number; each rule adds its
        // title, then one number per question in each material, then one per plain question, and
        // numbering runs on across rules. E.g. rule A with a material of 2 questions plus 1 plain
        // question, then rule B with 2 questions, gives 0:A, 1:1, 2:2, 3:3, 4:B, 5:4, 6:5.
        if (questionsInfo!=null){
            int j = 0 ;
            int titleNum= 1;
            for (int i = 0; i < questionsInfo.Data.PaperRuleQuestions.size(); i++) {
                //间隔
                mapList.put(j++,questionsInfo.Data.PaperRuleQuestions.get(i).PaperRule.Title);
                if (questionsInfo.Data.PaperRuleQuestions.get(i).Materials!=null&&questionsInfo.Data.PaperRuleQuestions.get(i).Materials.size()>0){
                    for (int k = 0; k < questionsInfo.Data.PaperRuleQuestions.get(i).Materials.size(); k++) {
                        for (int l = 0; l < questionsInfo.Data.PaperRuleQuestions.get(i).Materials.get(k).Questions.size(); l++) {
                            mapList.put(j++,titleNum++);
                        }
                    }
                }
                if (questionsInfo.Data.PaperRuleQuestions.get(i).Questions!=null&&questionsInfo.Data.PaperRuleQuestions.get(i).Questions.size()>0){
                    for (int k = 0; k < questionsInfo.Data.PaperRuleQuestions.get(i).Questions.size(); k++) {
                        mapList.put(j++,titleNum++);
                    }
                }
            }
        }
    }


     @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // Only a GridLayoutManager gets the span lookup; headers take 6 spans and question cells
        // 1, so on a 6-span grid each title fills its own row.
        if (recyclerView.getLayoutManager() instanceof GridLayoutManager) {
            GridLayoutManager gm = (GridLayoutManager) recyclerView.getLayoutManager();
            gm.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    //如果当前是标题的位置，那么该item占据6个单元格，正常情况下占据1个单元格
                    return getItemViewType(position) == 1 ? 6 : 1;
                }
            });
        }
    }

    /**
     * Must run before the list is shown, since counts, view types and binding all read the fields
     * set here; it rebuilds mapList but does not notify the adapter.
     */
    public void setData(int currentPosition, GetPaperRuleQuestionsInfo mDatas, int listQuestionSize, TestQuestionStatus questionStatus) {
         this.currentPosition = currentPosition;
        this.questionsInfo = mDatas;
        this.questionStatus =questionStatus;
        this.listQuestionSize = listQuestionSize ;
        getInfoType();
    }


    /**
     * Holds the number TextView, looked up once per created view.
     */
    class ItemHolder extends RecyclerView.ViewHolder{
        private TextView answer_sheet_tv;
        public ItemHolder(View itemView) {
            super(itemView);
            answer_sheet_tv = (TextView) itemView.findViewById(R.id.answer_sheet_tv);
        }
    }

    class HeaderHolder extends RecyclerView.ViewHolder{

        public HeaderHolder(View itemView) {
            super(itemView);
        }
    }
}
