/*
 * Shows a question's official text analysis as HTML with inline network images, and opens a
 * note-taking screen. setTextAnalysis stores the analysis, its creation time and the question id.
 * Both setTextAnalysis and onCreateView call setContent, so the text is rendered whichever of the
 * two happens last. onCreateView hides the hot, all-analysis, no-note and approve sections, and
 * setContent only shows or hides the official block. Tapping the note button starts
 * OwnAnalysisActivity for a result, passing the question id and any previous note values.
 */
package cn.miteren.kou.dai.module.question_bank.testpaper;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.Html;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.miteren.kou.dai.R;
import cn.miteren.kou.dai.module.question_bank.testpaper.bean.TextHotAnalyBean;
import cn.miteren.kou.dai.module.question_bank.testpaper.holder.TextAnalysisHolder;
import cn.miteren.kou.dai.module.question_bank.testpaper.view.MyTagHandler;
import cn.miteren.kou.dai.utils.UIUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * <p>
 * 文字解析
 */

public class TextAnaynisFragment extends Fragment implements View.OnClickListener {

    /**
     * Null until onCreateView runs; setContent treats null as meaning the views do not exist yet.
     */
    private TextAnalysisHolder holder = null;
    private String textAnalysis;
    private String createTime;
    private String questionID;
    private LinearLayout all_analy_text_ll;
    private LinearLayout hot_analy_ll;
    private LinearLayout official_analy_ll;
    private TextView analy_nonote;
    private int pageIndex = 1;

    /**
     * Sent to the note screen as the previous note; replaced by the first hot entry's content when
     * hotData has items.
     */
    private String userPreNoteString;
    private String userPreID;

    private final int WEB_HOT_ANALY = 1;
    private final int WEB_ALL_ANALY = 2;
    private final int WEB_APPROVE_STATUS = 3;

    private String username;

    private List<TextHotAnalyBean.Data> hotData = new ArrayList();
    private List<TextHotAnalyBean.Data> allData = new ArrayList();

    public TextAnaynisFragment() {

    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_text_anay, container, false);
        holder = new TextAnalysisHolder(view);

        official_analy_ll = (LinearLayout) view.findViewById(R.id.official_analy_ll);

        hot_analy_ll = (LinearLayout) view.findViewById(R.id.hot_analy_ll);
        all_analy_text_ll = (LinearLayout) view.findViewById(R.id.all_analy_text_ll);
        analy_nonote = (TextView) view.findViewById(R.id.analy_nonote);

        // Only the official block is ever toggled by this class; these other sections start
        // hidden.
        hot_analy_ll.setVisibility(View.GONE);

        analy_nonote.setVisibility(View.GONE);
        all_analy_text_ll.setVisibility(View.GONE);
        holder.text_analysis_approve_rootview.setVisibility(View.GONE);

        view.findViewById(R.id.text_analy_note).setOnClickListener(this);
        // Renders any analysis passed to setTextAnalysis before the view existed.
        setContent();

        return view;
    }


    public void setTextAnalysis(String textAnalysis, String createTime, String questionID) {
        this.textAnalysis = textAnalysis;
        this.createTime = createTime;
        this.questionID = questionID;
        setContent();
    }


    @Override
    public void onResume() {
        super.onResume();
    }


    @Override
    public void onPause() {
        super.onPause();
    }


    private void setContent() {
        // Before onCreateView this returns at once, and the stored strings are rendered later from
        // onCreateView.
        if (holder == null) return;
        String trimAnaly = textAnalysis;
        // A null or empty analysis hides the whole official block.
        if (!TextUtils.isEmpty(textAnalysis)) {
            official_analy_ll.setVisibility(View.VISIBLE);

            // Images in the HTML load in the background; URLImageParser refreshes this same
            // TextView as each one arrives.
            Html.ImageGetter imgGetter = new URLImageParser(holder.text_anay_content);
            Html.TagHandler tagHandler = MyTagHandler.getInstant();
            holder.text_anay_content.setMovementMethod(LinkMovementMethod.getInstance());
            holder.text_anay_content.setText(Html.fromHtml(trimAnaly, imgGetter, tagHandler));

            // Concatenating onto an empty string turns a null createTime into the text "null".
            holder.text_anay_createtime.setText("" + createTime);
        } else {
            official_analy_ll.setVisibility(View.GONE);
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }


    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.text_analy_note) {//做笔记

            // With an empty list, the earlier value of userPreNoteString is sent unchanged.
            if (hotData != null && hotData.size() > 0) {
                userPreNoteString = hotData.get(0).content;
            }

            Intent intent = new Intent(UIUtils.getContext(), OwnAnalysisActivity.class);
            intent.putExtra("questionID", questionID);//题目的id
            intent.putExtra("userPreNoteString", userPreNoteString);//用户之前的笔记内容
            intent.putExtra("userPreID", userPreID);//用户之前的笔记id
            // Request code 1; onActivityResult only calls the superclass, so the result is not
            // read here.
            startActivityForResult(intent, 1);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }
}
