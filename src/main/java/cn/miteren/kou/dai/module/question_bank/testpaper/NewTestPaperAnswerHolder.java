/*
 * Caches the views of a question's answer block: the result and comparison text, wrong-rate stars,
 * site statistics, analysis tabs, mark-chapter row and the fragment container.
 * NewTestPaperAdapterPresenter.dealAnswerShow fills these fields and shows or hides them; the
 * analysis fragments themselves are found through a FragmentManager, not through this holder.
 */
package cn.miteren.kou.dai.module.question_bank.testpaper;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.miteren.kou.dai.R;

public class NewTestPaperAnswerHolder extends RecyclerView.ViewHolder {

    public TextView newtest_warning_content;//回答错误：您的回答有误
    public TextView newtest_right_content; //正确答案：A 就差一点点      您的答案：C
    public RatingBar newtest_right_ratingbar; //就差一点点星星数
    public TextView newtest_all_statistics;  //全站统计：该题共被作答。。正确率。。易错选项。。
    public RadioGroup newtest_answer_analysis; //视频解析，文字解析，语音解析按钮按钮
    public RadioButton newtest_text_anay_rb; //文本解析按钮
    public RadioButton newtest_video_anay_rb; //视频解析按钮

    /**
     * Hidden unless the presenter's mark-chapter conditions all hold; clicks go to
     * mark_chapter_textv, which posts the question ID over RxBus.
     */
    public LinearLayout mark_chap_section;
    public TextView mark_chapter_textv;

    public RelativeLayout newtest_answer_fragment_rootview; //视频和文字解析fragment容器

    /**
     * Every view is looked up once here from the item layout, so the presenter can use the public
     * fields directly on each bind.
     */
    public NewTestPaperAnswerHolder(View itemView) {
        super(itemView);
        newtest_warning_content = (TextView) itemView.findViewById(R.id.newtest_warning_content);
        newtest_right_content = (TextView) itemView.findViewById(R.id.newtest_right_content);
        newtest_right_ratingbar = (RatingBar) itemView.findViewById(R.id.newtest_right_ratingbar);
        newtest_all_statistics = (TextView) itemView.findViewById(R.id.newtest_all_statistics);
        newtest_text_anay_rb = (RadioButton)itemView.findViewById(R.id.newtest_text_anay_rb);
        newtest_video_anay_rb = (RadioButton)itemView.findViewById(R.id.newtest_video_anay_rb);
        newtest_answer_analysis = (RadioGroup) itemView.findViewById(R.id.newtest_answer_analysis);

        mark_chap_section = (LinearLayout) itemView.findViewById(R.id.mark_chap_section);
        mark_chapter_textv = (TextView) itemView.findViewById(R.id.mark_chapter_textv);

        newtest_answer_fragment_rootview = (RelativeLayout) itemView.findViewById(R.id.newtest_answer_fragment_rootview);
    }
}
