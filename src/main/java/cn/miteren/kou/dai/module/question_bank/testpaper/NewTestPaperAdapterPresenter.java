/*
 * Fills the views of one test-paper question item. dealTitle renders the question stem as HTML in
 * a WebView, and dealAnswerShow fills the answer and statistics block and then calls dealAnalysis
 * to switch between the video, text and voice analysis fragments. dealShortAnswer and
 * dealShortShow drive the written-answer input and the self-marking buttons. dealAnswerShow must
 * run before dealAnalysis, showWhichFragment and onDestroy, because it stores the child
 * FragmentManager and question position they read. User actions leave as RxBus posts on the
 * "NewTestPaPerFragment" channel, and a per-position RxBus subscription forwards a boolean to the
 * video analysis fragment.
 */
package cn.miteren.kou.dai.module.question_bank.testpaper;

import android.os.Bundle;
import android.support.annotation.IdRes;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.RadioGroup;
import android.widget.Toast;

import cn.miteren.kou.dai.R;
import cn.miteren.kou.dai.bean.NewTestPaperUserBean;
import cn.miteren.kou.dai.bean.Questions;
import cn.miteren.kou.dai.enumstatus.TestQuestionStatus;
import cn.miteren.kou.dai.module.question_bank.fragment.VideoAnaynisFragment;
import cn.miteren.kou.dai.module.question_bank.testpaper.bean.NewTestRxBusBean;
import cn.miteren.kou.dai.module.question_bank.testpaper.inter.NewTestPaPerJavaScriptInterface;
import cn.miteren.kou.dai.utils.RxBus;
import cn.miteren.kou.dai.utils.SharedPreferencesUtil;
import cn.miteren.kou.dai.utils.UIUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

/**
 * The fragment manager, position, fragment array and subscription are kept in fields, so each
 * dealAnswerShow call overwrites what the previous call stored.
 */
public class NewTestPaperAdapterPresenter {

    private float tempTextSize = -1;

    /**
     * 设置title
     */
    public void dealTitle(NewTestPaperUserBean newTestPaperUserBean, final NewTestPaperWebViewHolder viewHolder) {
        // Material text, when non-empty, comes before the question with two line breaks; for
        // example, material "M" and content "Q" give "M<br/><br/>Q".
        String dataStr = "";
        if (newTestPaperUserBean.getMaterials() != null) {
            dataStr = TextUtils.isEmpty(newTestPaperUserBean.getMaterials().Material.Content) ? "" : newTestPaperUserBean.getMaterials().Material.Content + "<br/><br/>";
        }
        dataStr += newTestPaperUserBean.getQuestions().Content;
        if (!TextUtils.isEmpty(newTestPaperUserBean.getQuestions().Source)) {
            // The source is appended in small grey text inside parentheses, and only when it is
            // non-empty.
            dataStr += "<font color=#cccccc><small>(" + newTestPaperUserBean.getQuestions().Source + ")</small></font>";
        }
        // Reads the "night" preference with "day" as its default; any stored value other than
        // "day" wraps the whole HTML in grey.
        String theme = (String) SharedPreferencesUtil.getData("night", "day");

        if (!theme.equals("day")) {
            dataStr = "<font color=#888888>" + dataStr + "</font>";
        }
        String inMiStr = "<img";
        String outStr = "<img style='max-width:100%;height:auto;'";

        // Only the exact lower-case "<img" prefix is rewritten, so "<img src=x>" becomes "<img
        // style='max-width:100%;height:auto;' src=x>" and wide images shrink to the WebView width.
        dataStr = dataStr.replace(inMiStr, outStr);
        //设置其背景为透明
        viewHolder.item_new_testpaper_webview.setBackgroundColor(UIUtils.getColor(android.R.color.transparent));
        // JavaScript must be on for the click-handler script injected in onPageFinished to run.
        viewHolder.item_new_testpaper_webview.getSettings().setJavaScriptEnabled(true);

        // With a null base URL the HTML is loaded as UTF-8 text directly from the string.
        viewHolder.item_new_testpaper_webview.loadDataWithBaseURL(null, dataStr, "text/html", "UTF-8", null);

        viewHolder.item_new_testpaper_webview.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NORMAL);
        //添加js交互
        viewHolder.item_new_testpaper_webview.addJavascriptInterface(new NewTestPaPerJavaScriptInterface(viewHolder.item_new_testpaper_webview), "android");

        viewHolder.item_new_testpaper_webview.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {//页面加载完成
                addImageClickListener();
                super.onPageFinished(view, url);
            }

            // 注入js函数监听
            private void addImageClickListener() {
                // 这段js函数的功能就是，遍历所有的img几点，并添加onclick函数，点击的时候执行
                viewHolder.item_new_testpaper_webview.loadUrl("javascript:(function(){" +
                        "var objs = document.getElementsByTagName(\"img\"); " +
                        "for(var i=0;i<objs.length;i++) " + " {" +
                        "    objs[i].onclick=function() " + "     { "
                        + "         window.android.openImage(this.src); " + "     }  " +
                        "}" + "})()");
            }
        });
    }

    /**
     * 答案的解析或者历史纪录的展示
     */
    private FragmentManager childFragmentManager;
    private int thisFragmentPosition;
    private Observable observable;
    /**
     * Stores the fragment manager and position first, then sets up the mark-chapter row, answer
     * comparison text, rating, site statistics and finally the analysis fragments.
     */
    public void dealAnswerShow(final FragmentManager childFragmentManager, final NewTestPaperUserBean newTestPaperUserBean, final NewTestPaperAnswerHolder holder) {
        this.childFragmentManager = childFragmentManager;
        thisFragmentPosition = newTestPaperUserBean.getCurrentPosition();

        // The mark row is shown only when the question has neither a chapter ID nor a section ID,
        // the test status is TESTPOINTPRACTICE, getIsMarkQuestion() is 2 and the user's choice
        // equals the right choice; every other case hides it.
        if (TextUtils.isEmpty(newTestPaperUserBean.getQuestions().ChapterID) && TextUtils.isEmpty(newTestPaperUserBean.getQuestions().SectionID) && NewTestPaperActivity.testStatus == TestQuestionStatus.TESTPOINTPRACTICE) {
            if (newTestPaperUserBean.getIsMarkQuestion() == 2) {
                if (TextUtils.isEmpty(newTestPaperUserBean.getUserChoice()) || !newTestPaperUserBean.getUserChoice().equals(newTestPaperUserBean.getRightChoice())) {
                    holder.mark_chap_section.setVisibility(View.GONE);
                } else {
                    holder.mark_chap_section.setVisibility(View.VISIBLE);
                    // A click posts a status-4 bean carrying the question ID to the
                    // "NewTestPaPerFragment" channel.
                    holder.mark_chapter_textv.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            NewTestRxBusBean newTestRxBusBean = new NewTestRxBusBean();
                            newTestRxBusBean.setStatus(4);
                            newTestRxBusBean.setQuestionID(newTestPaperUserBean.getQuestions().ID);
                            RxBus.get().post("NewTestPaPerFragment", newTestRxBusBean);
                        }
                    });
                }
            } else {
                holder.mark_chap_section.setVisibility(View.GONE);
            }
        } else {
            holder.mark_chap_section.setVisibility(View.GONE);
        }

        final Questions questions = newTestPaperUserBean.getQuestions();

        // Digit-coded answers are shown as letters, so a right choice of "0,2" is shown as "A,C".
        String titleRightStr = "正确答案：<font color='#1E7617'>" + convertCharString(newTestPaperUserBean.getRightChoice()) + "</font>    您的答案：";

        // There are three outcomes. An exact match is green. An answer that compareOptionName
        // accepts is grey; for example, user "A" against right "A,C". Anything else is red; for
        // example, user "A,D" against right "A,C".
        if (!TextUtils.isEmpty(newTestPaperUserBean.getUserChoice()) && newTestPaperUserBean.getUserChoice().equals(newTestPaperUserBean.getRightChoice())) {
            //回答正确
            holder.newtest_warning_content.setText(Html.fromHtml("<font color='#1E7617'>太棒了，您答对了哦！</font>"));
            titleRightStr += "<font color='#1E7617'>" + convertCharString(newTestPaperUserBean.getUserChoice()) + "</font>";
            holder.newtest_right_content.setText(Html.fromHtml(titleRightStr));
        } else {
            //回答错误
            if (!TextUtils.isEmpty(newTestPaperUserBean.getUserChoice()) && compareOptionName(newTestPaperUserBean.getUserChoice(), newTestPaperUserBean.getRightChoice())) {
                //就差一点点答案
                holder.newtest_warning_content.setText(Html.fromHtml("<font color='#1E7617'>就差一点了，继续努力！</font>"));
                titleRightStr += "<font color='#666666'>" + convertCharString(newTestPaperUserBean.getUserChoice()) + "</font>";
                holder.newtest_right_content.setText(Html.fromHtml(titleRightStr));
            } else {
                holder.newtest_warning_content.setText(Html.fromHtml("<font color='#e6272a'>不要灰心，继续努力哦！</font>"));
                // An empty user choice is shown as "未答" instead of being converted.
                titleRightStr += "<font color='#e6272a'>" + (TextUtils.isEmpty(newTestPaperUserBean.getUserChoice()) ? "未答" : convertCharString(newTestPaperUserBean.getUserChoice())) + "</font>";//用户未作答
                holder.newtest_right_content.setText(Html.fromHtml(titleRightStr));
            }
        }

        // The star rating is WrongRate times 5, so a wrong rate of 0.4 gives 2.0 stars.
        holder.newtest_right_ratingbar.setRating((float) (questions.WrongRate * 5));

        // The correct rate is computed as 1 minus WrongRate and formatted by UIUtils.getDoubleTwo
        // before "%" is added.
        String allStatics = "本题共被作答<font color=#e6272a>" + questions.TestCount + "</font>次，正确率为<font color=#e6272a>" + UIUtils.getDoubleTwo(1 - questions.WrongRate) + "%</font>";

        // Only question types 1, 2 and 3 can add an error-prone option, and only when
        // UIUtils.errorSelect returns non-empty text; other types get padding spaces instead.
        if ((questions.QuestionType == 1 || questions.QuestionType == 2 || questions.QuestionType == 3)) {
            String errorString = UIUtils.errorSelect(questions.Options);
            if (!TextUtils.isEmpty(errorString)) {
                allStatics += ",易错选项为<font color=#e6272a>" + errorString + "</font>";
            }
        } else {
            allStatics += "       ";
        }

        holder.newtest_all_statistics.setText(Html.fromHtml("全站统计：" + allStatics));

        // Types 6 and 7 hide the right-answer line, which has already been filled above.
        if (questions.QuestionType == 7 || questions.QuestionType == 6) {
            holder.newtest_right_content.setVisibility(View.GONE);
        } else {
            holder.newtest_right_content.setVisibility(View.VISIBLE);
        }
        // dealAnalysis reads childFragmentManager and thisFragmentPosition, so it has to run after
        // they are stored at the top of this method.
        dealAnalysis(newTestPaperUserBean.isShowAnswer(), questions, holder);
    }

    /**
     * 比较选项，判断正确与否
     */
    public boolean compareOptionName(String userChoice, String rightChoice) {
        // The whole user string is tested as a substring of the right choice first. Both arguments
        // must be non-null, and the caller passes only a non-empty userChoice.
        if (rightChoice.contains(userChoice)) {
            return true;
        }
        // Otherwise every comma-separated part must appear in rightChoice; for example, user "C,A"
        // against right "A,B,C" gives true, and user "A,D" gives false at "D".
        String[] userChoiceAssemble = userChoice.split(",");
        for (int i = 0; i < userChoiceAssemble.length; i++) {
            if (!rightChoice.contains(userChoiceAssemble[i])) {
                return false;
            }
        }
        return true;
    }

    /**
     * 将数字转换为 A B C D
     */
    private String convertCharString(String stringParam) {
        // Chars 48 to 57 are ASCII '0' to '9', and adding 17 maps them to 'A' to 'J', so "1,3"
        // becomes "B,D". Strings that are empty, null or do not start with a digit are returned
        // unchanged.
        if (!TextUtils.isEmpty(stringParam) && stringParam.charAt(0) >= 48 && stringParam.charAt(0) <= 57) {
            StringBuilder sb = new StringBuilder();
            for (char c : stringParam.toCharArray()) {
                sb.append(c >= 48 && c <= 57 ? (char) (c + 17) : c);
            }
            return sb.toString();
        } else {
            return stringParam;
        }
    }

    /**
     * Index 0 holds the video fragment, 1 the text fragment and 2 the voice fragment;
     * showWhichFragment takes the same index.
     */
    private Fragment[] fragmentsList;
    /**
     * 处理视频和文字解析
     */
    private void dealAnalysis(final boolean isShowAnswer, final Questions questions, final NewTestPaperAnswerHolder holder) {
        // The array is refilled on every call from the child fragment manager stored by
        // dealAnswerShow.
        fragmentsList = new Fragment[3];

        fragmentsList[0] = childFragmentManager.findFragmentById(R.id.video_anay_frgament);
        fragmentsList[1] = childFragmentManager.findFragmentById(R.id.text_anay_fragment);
        fragmentsList[2] = childFragmentManager.findFragmentById(R.id.voice_anay_fragment);

        TextAnalysisFragment textAnalysisFragment = (TextAnalysisFragment) childFragmentManager.findFragmentById(R.id.new_text_analysis);
        if (textAnalysisFragment != null) {
            textAnalysisFragment.setTextAnalysis(questions.ID);
        }

        // With neither a video ID nor text analysis, both the switch group and the fragment
        // container are hidden and no fragment is shown.
        if (TextUtils.isEmpty(questions.VideoUnique) && TextUtils.isEmpty(questions.TextAnalysis)) {
            holder.newtest_answer_analysis.setVisibility(View.GONE);
            holder.newtest_answer_fragment_rootview.setVisibility(View.GONE);
        } else {
            // Video is the default tab only when both UserUnique and VideoUnique are set;
            // otherwise the text tab is checked and the video button is hidden.
            if (!TextUtils.isEmpty(questions.UserUnique) && !TextUtils.isEmpty(questions.VideoUnique)) {
                holder.newtest_video_anay_rb.setVisibility(View.VISIBLE);
                holder.newtest_video_anay_rb.setChecked(true);
                // The visible fragment is set directly here, and the checked-change listener is
                // attached only further down.
                showWhichFragment(0);
                // Playback parameters are passed to the video fragment only when the answer is
                // being shown.
                if (isShowAnswer) {
                    Bundle bundle = UIUtils.setVodParams(questions.UserUnique, questions.VideoUnique);
                    ((VideoAnaynisFragment) fragmentsList[0]).setBundle(bundle, questions.VideoBeginTime, questions.VideoEndTime, thisFragmentPosition, questions.video);
                }
            } else {
                holder.newtest_text_anay_rb.setChecked(true);
                holder.newtest_video_anay_rb.setVisibility(View.GONE);
                showWhichFragment(1);
            }
            // Without text analysis the text tab is hidden even when video is the default.
            if (!TextUtils.isEmpty(questions.TextAnalysis)) {
                ((TextAnaynisFragment) fragmentsList[1]).setTextAnalysis(questions.TextAnalysis, questions.CreateTime, questions.ID);
            } else {
                holder.newtest_text_anay_rb.setVisibility(View.GONE);
            }
        }

        // The channel name is the position followed by a suffix, e.g.
        // "3NewTestPaPerFragment_Stop_Video" for position 3; onDestroy unregisters the same key.
        observable = RxBus.get().register(thisFragmentPosition + "NewTestPaPerFragment_Stop_Video", Object.class);
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer() {
                    @Override
                    public void accept(Object o) throws Exception {
                        ((VideoAnaynisFragment) fragmentsList[0]).unVisibleToUser((boolean) o);
                    }
                });

        // Tab switches shown later are handled here: text shows fragment 1 and stops the video,
        // and video shows fragment 0 and reloads the playback parameters under the same conditions
        // as above.
        holder.newtest_answer_analysis.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
                switch (checkedId) {
                    case R.id.newtest_text_anay_rb:
                        showWhichFragment(1);
                        ((VideoAnaynisFragment) fragmentsList[0]).stopVideo();
                        break;
                    case R.id.newtest_video_anay_rb:
                        showWhichFragment(0);
                        if (isShowAnswer && !TextUtils.isEmpty(questions.UserUnique) && !TextUtils.isEmpty(questions.VideoUnique)) {
                            Bundle bundle = UIUtils.setVodParams(questions.UserUnique, questions.VideoUnique);
                            ((VideoAnaynisFragment) fragmentsList[0]).setBundle(bundle, questions.VideoBeginTime, questions.VideoEndTime, thisFragmentPosition, questions.video);
                        }
                        break;
                }
            }
        });
    }

    private void showWhichFragment(int checkID) {
        // All three fragments are hidden and the chosen one is shown in a single committed
        // transaction, so only one is ever visible after it.
        childFragmentManager.beginTransaction().hide(fragmentsList[0]).hide(fragmentsList[1]).hide(fragmentsList[2]).show(fragmentsList[checkID]).commit();
    }

    /**
     * 处理填空题的作答情况
     */
    public void dealShortAnswer(final NewTestPaperUserBean newTestPaperUserBean, final NewTestPaperShortAnswerInputHolder inputHolder) {
        // Input is offered only while the answer is hidden and no written answer is stored yet; in
        // every other case the stored answer is displayed.
        if (!newTestPaperUserBean.isShowAnswer()) {
            if (TextUtils.isEmpty(newTestPaperUserBean.getShortAnswerString())) {
                inputHolder.newtest_study_ask_input.setVisibility(View.VISIBLE);
                inputHolder.newtest_study_ask_commit_tv.setVisibility(View.VISIBLE);
                inputHolder.newtest_study_useranswer_showrll.setVisibility(View.GONE);

                inputHolder.newtest_study_ask_commit_tv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The text is trimmed, so input made only of spaces counts as empty and
                        // triggers the toast.
                        String contentString = inputHolder.newtest_study_ask_input.getText().toString().trim();
                        if (!TextUtils.isEmpty(contentString)) {
                            newTestPaperUserBean.setShortAnswerString(contentString);
                            dealShortShow(newTestPaperUserBean, inputHolder);
                            // In EXAMINE status the answer is stored and displayed but showAnswer
                            // stays false.
                            if (NewTestPaperActivity.testStatus != TestQuestionStatus.EXAMINE) {
                                newTestPaperUserBean.setShowAnswer(true);
                            }
                        } else {
                            Toast.makeText(UIUtils.getContext(), "还没有填写答案啦,不能提交哦~", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
            } else {
                dealShortShow(newTestPaperUserBean, inputHolder);
            }
        } else {
            dealShortShow(newTestPaperUserBean, inputHolder);
        }
    }

    /**
     * Replaces the input with the stored answer and wires the two self-marking buttons.
     */
    private void dealShortShow(final NewTestPaperUserBean newTestPaperUserBean, final NewTestPaperShortAnswerInputHolder inputHolder) {
        inputHolder.newtest_study_ask_input.setVisibility(View.GONE);
        inputHolder.newtest_study_ask_commit_tv.setVisibility(View.GONE);
        inputHolder.newtest_study_useranswer_showrll.setVisibility(View.VISIBLE);
        inputHolder.newtest_study_answer_usercontent.setText(newTestPaperUserBean.getShortAnswerString());
        inputHolder.newtest_study_ask_select_true.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The true button stores IsRight 1 and the false button stores 2; both post a
                // status-5 bean to "NewTestPaPerFragment".
                newTestPaperUserBean.setIsRight(1);
                NewTestRxBusBean newTestRxBusBean = new NewTestRxBusBean();
                newTestRxBusBean.setStatus(5);
                RxBus.get().post("NewTestPaPerFragment", newTestRxBusBean);
                Toast.makeText(UIUtils.getContext(), "标记成功", Toast.LENGTH_SHORT).show();
            }
        });
        inputHolder.newtest_study_ask_select_false.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                newTestPaperUserBean.setIsRight(2);
                NewTestRxBusBean newTestRxBusBean = new NewTestRxBusBean();
                newTestRxBusBean.setStatus(5);
                RxBus.get().post("NewTestPaPerFragment", newTestRxBusBean);
                Toast.makeText(UIUtils.getContext(), "标记成功", Toast.LENGTH_SHORT).show();
            }

        });
    }

    public void onDestroy() {
        // Uses the position and observable from the latest dealAnswerShow call, so it must run
        // after that call.
        RxBus.get().unregister(thisFragmentPosition + "NewTestPaPerFragment_Stop_Video", observable);
    }
}
