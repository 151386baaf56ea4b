/*
 * Shows a paper's result in a dialog, split into single-choice and multiple-choice counts. The
 * constructor stores the counts, a ready-made score and the share address. onCreate inflates the
 * layout, chooses one of three image, text and button sets from the score, and writes each count
 * as "right/total". Unlike the exam version, the score is supplied by the caller rather than
 * computed here. The action button passes shareHtml to InviteFriendUtils.threeShareVersion and
 * then closes the dialog through cancelDialogTextResult, as the close icon does.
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
import cn.miteren.kou.dai.utils.UIUtils;

/**类描述;
 *  1:试卷交卷弹出对话框
 */
public class DialogTextResultShare extends Dialog implements View.OnClickListener {

    /**
     * Kept as a BaseActivity so it can be passed into ThreeShareVersionBean on share.
     */
    private BaseActivity context;
    private ImageView imgDelectprompt;
    private Button btnResult;

    /**
     * These six counts are shown in pairs as numerator over total; no division is done, so a total
     * of 0 shows simply as "0/0".
     */
    private int trueChoice =0;//单选正确数
    private int falseChoice = 0;//单选错误数
    private int singleChoice = 0;//单选总数
    private int trueMulChoice = 0;//多选正确数
    private int falseMulChoice = 0;//多选错误数
    private int mulTotalChoice = 0;//多选总数

    private ImageView dialogExeResultImg;
    private TextView dialogTestResultScore;
    private TextView dialogSingleChoiceTrue;
    private TextView dialogSingleChoiceFalse;
    private TextView dialogMulChoiceTrue;
    private TextView dialogMulChoiceFalse;
    private TextView tvResultOne;
    private TextView tvResultTwe;

    /**
     * Compared against 0.6 and 0.8 in onCreate, so callers pass a ratio between 0 and 1 rather
     * than a percent.
     */
    private double score;//正确率

    /**
     * The only value used as the share link.
     */
    private String shareHtml;//试卷站点
    private String testPaperId;//试卷id

    /**独立使用，传入trueChoice、falseChoice、singleChoice、trueMuChoice、falseMulChoice、mulTotalChoice
     */
    public DialogTextResultShare(BaseActivity context, int trueChoice, int falseChoice, int singleChoice, int trueMuChoice, int falseMulChoice, int mulTotalChoice, double score, String shareHtml, String PaperId) {

        super(context, R.style.customDialog);
        this.context = context;
        this.trueChoice = trueChoice;
        this.falseChoice = falseChoice;
        this.singleChoice = singleChoice;
        this.trueMulChoice = trueMuChoice;
        this.falseMulChoice = falseMulChoice;
        this.mulTotalChoice = mulTotalChoice;
        this.score= score;
        this.shareHtml = shareHtml;
        this.testPaperId =PaperId;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_text_result_share);

        imgDelectprompt = (ImageView) findViewById(R.id.dialog_img_delectprompt);
        imgDelectprompt.setOnClickListener(this);
        imgDelectprompt.setImageDrawable(UIUtils.getDrawable(R.drawable.prompt_delect));

        dialogExeResultImg = (ImageView) findViewById(R.id.dialog_exe_result_img);
        dialogTestResultScore = (TextView) findViewById(R.id.dialog_test_result_score);
        dialogSingleChoiceTrue = (TextView) findViewById(R.id.dialog_single_choice_true);
        dialogSingleChoiceFalse = (TextView) findViewById(R.id.dialog_single_choice_false);
        dialogMulChoiceTrue = (TextView) findViewById(R.id.dialog_mul_choice_true);
        dialogMulChoiceFalse = (TextView) findViewById(R.id.dialog_mul_choice_false);
        btnResult = (Button) findViewById(R.id.btn_result);
        btnResult.setOnClickListener(this);
        tvResultOne = (TextView) findViewById(R.id.tv_result_one);
        tvResultTwe = (TextView) findViewById(R.id.tv_result_two);

        // A score below 0.6 picks the low tier, for example 0.45.
        if (score < 0.6d) {
            dialogExeResultImg.setImageResource(R.drawable.test_result_down);
            tvResultOne.setText("什么，正确率这么低？");
            tvResultTwe.setText("赶紧邀请好友来鞭策我吧。");
            btnResult.setText("找人鞭策");
        } else if (score >= 0.6d && score < 0.8d) {
            dialogExeResultImg.setImageResource(R.drawable.test_result_yes);
            tvResultOne.setText("好像还不错哦！");
            tvResultTwe.setText("快和好友比比谁对的多");
            btnResult.setText("比一比");
        } else {
            dialogExeResultImg.setImageResource(R.drawable.great_result);
            tvResultOne.setText("哇喔，正确率这么高，好厉害的样子！");
            tvResultTwe.setText("赶紧去炫耀一下吧！");
            btnResult.setText("炫耀一下");
        }
        // Both single-choice lines share singleChoice as their total, for example 8 right and 2
        // wrong of 10 show "8/10" and "2/10".
        dialogSingleChoiceTrue.setText(trueChoice + "/" + singleChoice);
        dialogSingleChoiceFalse.setText(falseChoice + "/" + singleChoice);
        dialogMulChoiceTrue.setText(trueMulChoice + "/" + mulTotalChoice);
        dialogMulChoiceFalse.setText(falseMulChoice + "/" + mulTotalChoice);
        // The ratio is handed straight to UIUtils.getDoubleTwo, and "%" is added to its output.
        dialogTestResultScore.setText(UIUtils.getDoubleTwo(score) + "%");
    }

    /**
     * show comes first so onCreate has built the views; after that, touching outside the window
     * closes the dialog.
     */
    public void showDialogTextResult() {
        this.show();
        setCanceledOnTouchOutside(true);
    }

    /**
     * Exceptions from dismiss are caught and dropped, so the click handler can call this
     * unconditionally.
     */
    public void cancelDialogTextResult() {
        try {
            dismiss();
        } catch (Exception e) {

       }
    }

    @Override
    public void onClick(View v) {
        // The action button and the close icon are the only views given this listener.
        switch (v.getId()) {
            case R.id.btn_result:
                // The share links to the paper's site page, which carries the paper id, whatever
                // the score. The dialog closes right after the share call.
                InviteFriendUtils.threeShareVersion(new ThreeShareVersionBean(context,1,"help，help，这道题我不会哎，来帮忙看看呗~",shareHtml));
                cancelDialogTextResult();
                break;

            case R.id.dialog_img_delectprompt:
                cancelDialogTextResult();
                break;
        }
    }
}
