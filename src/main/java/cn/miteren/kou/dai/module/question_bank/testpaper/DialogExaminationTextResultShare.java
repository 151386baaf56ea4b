/*
 * Shows the result of a submitted test paper in a dialog built on the customDialog style. The
 * constructor only stores the counts, scores and share address. onCreate inflates the layout,
 * writes the score, total, defeat percent, average and accuracy, and chooses one of three image,
 * text and button sets from the ratio of correct answers to questions. showDialogTextResult opens
 * the dialog. The close icon and the action button both end in cancelDialogTextResult, and the
 * button first hands shareHtml to InviteFriendUtils.threeShareVersion. All values must be given to
 * the constructor, because onCreate reads them once when the dialog is first built on show.
 */
package cn.miteren.kou.dai.module.question_bank.testpaper;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import cn.miteren.kou.dai.R;
import cn.miteren.kou.dai.base.BaseActivity;
import cn.miteren.kou.dai.bean.ThreeShareVersionBean;
import cn.miteren.kou.dai.utils.InviteFriendUtils;
import cn.miteren.kou.dai.utils.LogUtils;
import cn.miteren.kou.dai.utils.UIUtils;

import java.text.DecimalFormat;

/**类描述;
 *  1:试卷交卷弹出对话框
 */
public class DialogExaminationTextResultShare extends Dialog implements View.OnClickListener {

    /**
     * Kept as a BaseActivity rather than a plain Context so it can be handed to
     * ThreeShareVersionBean when the share button is pressed.
     */
    private BaseActivity context;
    private ImageView imgDelectprompt;
    private Button examinationBtnResult;
    /**
     * Public and written to the average text unchanged, with no formatting.
     */
    public int AverageScore;

    /**
     * pageCount is the divisor for the accuracy ratio; the division is done in double, so a
     * pageCount of 0 gives NaN or Infinity instead of throwing.
     */
    private int pageCount, trueCount = 0;//题目总数，正确个数
    private ImageView examinationTestResultImg;
    private TextView examinationTestResultScores;
    private TextView examinationTotalScore;
    private TextView examinationResultDefeat;
    private TextView examinationResultAverage;
    private TextView examinationYoursAccuracy;
    private TextView examinationTvResultOne;
    private TextView examinationTvResultTwe;

    /**
     * Not passed in: onCreate computes it as trueCount / pageCount, so it is a ratio, 0 to 1 when
     * trueCount does not exceed pageCount.
     */
    private double score;//正确率
    /**
     * Shown with "%" appended as is, so callers pass it already in percent units, for example 35.5
     * for 35.5%.
     */
    private double DefeatPercent;//击败率
    private double UserScore;//得分
    private int TotalScore;//总分

    /**
     * The only value the share action sends as its link.
     */
    private String shareHtml;//试卷站点
    private String testPaperId;//试卷id

    /**独立使用，传入pageCount、与trueCount
     */
    public DialogExaminationTextResultShare(BaseActivity context, int pageCount, int exeTrueCount, double UserScore, int TotalScore, double defeatPercent, int AverageScore, String shareHtml, String PaperId) {

        super(context, R.style.customDialog);
        this.context = context;
        this.pageCount = pageCount;

        this.trueCount = exeTrueCount;
        this.TotalScore = TotalScore;
        this.DefeatPercent = defeatPercent;
        this.UserScore = UserScore;

        this.shareHtml = shareHtml;
        this.AverageScore = AverageScore;
        testPaperId = PaperId;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_text_examination_result_share);

        imgDelectprompt = (ImageView) findViewById(R.id.examination_img_delectprompt);
        imgDelectprompt.setOnClickListener(this);
        imgDelectprompt.setImageDrawable(UIUtils.getDrawable(R.drawable.prompt_delect));

        examinationTestResultImg = (ImageView) findViewById(R.id.examination_test_result_img);

        examinationTestResultScores = (TextView) findViewById(R.id.examination_test_result_scores);

        examinationTotalScore = (TextView) findViewById(R.id.examination_total_score);
        examinationResultDefeat = (TextView) findViewById(R.id.examination_result_defeat);
        examinationResultAverage = (TextView) findViewById(R.id.examination_result_average);
        examinationYoursAccuracy = (TextView) findViewById(R.id.examination_yours_accuracy);
        examinationTvResultOne = (TextView) findViewById(R.id.examination_tv_result_one);
        examinationTvResultTwe = (TextView) findViewById(R.id.examination_tv_result_two);
        examinationBtnResult = (Button) findViewById(R.id.examination_btn_result);
        examinationBtnResult.setOnClickListener(this);

        // The pattern gives at least one integer digit and exactly one decimal, for example 86
        // becomes "86.0" and 7.25 becomes "7.2" under DecimalFormat's default half-even rounding.
        DecimalFormat decimalFormat=new DecimalFormat("#####0.0");
        //保留一位小数
        LogUtils.i("UserScore:"+UserScore);
        examinationTestResultScores.setText(""+ decimalFormat.format(UserScore));
        examinationTotalScore.setText("总分：   " + TotalScore);
        // Plain double concatenation, so 40 shows as "40.0%" while 35.5 shows as "35.5%".
        examinationResultDefeat.setText(DefeatPercent +"%");
        examinationResultAverage.setText(AverageScore + "");


        LogUtils.i("正确率::"+trueCount/(double)pageCount);
        // Cast before dividing so integer division does not truncate, for example 7 correct of 10
        // gives 0.7 rather than 0.
        score = trueCount/(double)pageCount;//正确率

        // The raw ratio, not ratio times 100, is handed to UIUtils.getDoubleTwo, and "%" is
        // appended to whatever that returns.
        examinationYoursAccuracy.setText(UIUtils.getDoubleTwo(trueCount/(double)pageCount) + "%");


        // Below 0.6 picks the low tier, for example 5 of 10 gives 0.5.
        if (score < 0.6d) {
            examinationTestResultImg.setImageResource(R.drawable.test_result_down);
            examinationTvResultOne.setText("什么，正确率这么低？");
            examinationTvResultTwe.setText("赶紧邀请好友来鞭策我吧。");
            examinationBtnResult.setText("找人鞭策");
        } else if (score >= 0.6d && score < 0.8d) {
            examinationTestResultImg.setImageResource(R.drawable.test_result_yes);
            examinationTvResultOne.setText("好像还不错哦！");
            examinationTvResultTwe.setText("快和好友比比谁对的多");
            examinationBtnResult.setText("比一比");
        } else {
            // Taken at 0.8 and above, for example 8 of 10. A NaN ratio, from 0 of 0 questions,
            // also lands here because both comparisons above are false for NaN.
            examinationTestResultImg.setImageResource(R.drawable.great_result);
            examinationTvResultOne.setText("哇喔，正确率这么高，好厉害的样子！");
            examinationTvResultTwe.setText("赶紧去炫耀一下吧！");
            examinationBtnResult.setText("炫耀一下");
        }
    }

    /**
     * show runs first, which triggers onCreate the first time; only then is closing by a touch
     * outside the window enabled.
     */
    public void showDialogTextResult() {
        this.show();
        setCanceledOnTouchOutside(true);
    }

    /**
     * Any exception from dismiss, such as one thrown when the owning window is already gone, is
     * swallowed so closing never crashes the caller.
     */
    public void cancelDialogTextResult() {
        try {
            dismiss();
        } catch (Exception e) {

       }
    }

    @Override
    public void onClick(View v) {
        // Only the close icon and the action button register this listener in onCreate, so these
        // two ids are the only cases.
        switch (v.getId()) {

            case R.id.examination_img_delectprompt:
                cancelDialogTextResult();
                break;
            case R.id.examination_btn_result:
                // The share links to the paper's site page, which carries the paper id, whatever
                // the score. The dialog closes right after the share call returns.
                InviteFriendUtils.threeShareVersion(new ThreeShareVersionBean(context,1,"help，help，这道题我不会哎，来帮忙看看呗~",shareHtml));
               cancelDialogTextResult();
                break;
        }
    }
}
