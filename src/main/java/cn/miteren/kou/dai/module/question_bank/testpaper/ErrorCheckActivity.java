/*
 * Lets the user report a mistake in a question. Six radio buttons act as independent toggles; each
 * index maps to a reason label and an input hint in two parallel lists. Chosen reasons and hints
 * build up in typeName and saveHintContent in the order they are tapped, and the joined hints
 * become the EditText hint. Submitting needs non-empty trimmed text and at least one reason. It
 * then sends an ErrorCheckBean filled from the intent's "questions" extra through
 * BaseUrlServiceHelper.questionCorrection, and it finishes only when ResultCode is 0. The activity
 * registers with SysApplication in onCreate and unregisters in onDestroy.
 */
package cn.miteren.kou.dai.module.question_bank.testpaper;

import android.app.Activity;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.graphics.drawable.DrawableCompat;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import cn.miteren.kou.dai.R;
import cn.miteren.kou.dai.SysApplication;
import cn.miteren.kou.dai.base.BaseConsumer;
import cn.miteren.kou.dai.bean.Questions;
import cn.miteren.kou.dai.http.network.BaseUrlServiceHelper;
import cn.miteren.kou.dai.module.question_bank.testpaper.bean.AppointmentInfo;
import cn.miteren.kou.dai.module.question_bank.testpaper.bean.ErrorCheckBean;
import cn.miteren.kou.dai.utils.LogUtils;
import cn.miteren.kou.dai.utils.UIUtils;
import cn.miteren.kou.dai.view.DialogLoad;
import cn.miteren.kou.dai.view.MyToast;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择错题类型,纠错
 */
public class ErrorCheckActivity extends Activity implements View.OnClickListener {

    private ImageView user_error_check_dismiss;
    /**
     * Filled in rb1 to rb6 order, so index i here matches index i in userCheckContent and
     * hintCheckContent.
     */
    ArrayList<RadioButton> radioButtons;
    int j = 0;
    private EditText input_error_check;
    private TextView error_check_submit;
    private RadioGroup check_rg;
    private MyToast myToast;
    private String username;
    private Questions questions;
    private DialogLoad dialogLoad;
    /**
     * Read from the "type" extra with a default of 1; a value of 8 makes the back key set result
     * code 1.
     */
    private int type;

    /**
     * The order must stay aligned with rb1 to rb6, because the touch listener looks labels up by
     * button index.
     */
    private List<String> userCheckContent=new ArrayList<>();
    /**
     * The fourth hint is empty, so choosing only that reason leaves the joined hint empty and
     * changeContent falls back to the generic hint.
     */
    private List<String> hintCheckContent=new ArrayList<>();

    /**
     * Sent as its toString form, for example "[含有错别字, 答案不正确]".
     */
    public List<String> typeName=new ArrayList<>();//各个纠错的内容
    public List<String> saveHintContent=new ArrayList<>();//各个纠错的提示

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_error_check);
        SysApplication.getInstance().addActivity(this);
        // Required: submit reads ID, ExamID, SubjectID, ChapterID and SectionID from this object.
        questions = (Questions) getIntent().getSerializableExtra("questions");//纠错题目
        // Any exception reading the extra is ignored, leaving type at its field default of 0.
        try {
            type = getIntent().getIntExtra("type", 1);
        } catch (Exception e) {
        }
        myToast = new MyToast(this);
        dialogLoad = new DialogLoad(this);
        username = UIUtils.getUserName();
        initView();
    }

    private void initView() {
        userCheckContent.add("含有错别字");
        userCheckContent.add("答案不正确");
        userCheckContent.add("题目不完整");
        userCheckContent.add("图片不存在");
        userCheckContent.add("解析不完整");
        userCheckContent.add("其他错误");

        hintCheckContent.add("请输入错别字内容...\n");
        hintCheckContent.add("请输入正确答案...\n");
        hintCheckContent.add("请输入错题内容...\n");
        hintCheckContent.add("");
        hintCheckContent.add("你知道完整解析吗？\n");
        hintCheckContent.add("请输入错误内容...\n");

        radioButtons = new ArrayList<>();
        user_error_check_dismiss = (ImageView) findViewById(R.id.user_error_check_dismiss);
        // Wrapped through DrawableCompat so the white tint is also applied on platform versions
        // without native tint support.
        Drawable drawable= DrawableCompat.wrap(UIUtils.getDrawable(R.drawable.cancle_dialog_error_check));
        DrawableCompat.setTintList(drawable, ColorStateList.valueOf(Color.parseColor("#ffffff")));
        // The minimum size is used as the bounds so the tinted icon keeps its natural size.
        int intrinsicWidth = drawable.getMinimumWidth();//得到图片宽
        int intrinsicHeight = drawable.getMinimumHeight();//得到图片高
        drawable.setBounds(0, 0, intrinsicWidth, intrinsicHeight);
        user_error_check_dismiss.setImageDrawable(drawable);
        user_error_check_dismiss.setOnClickListener(this);
        input_error_check = (EditText) findViewById(R.id.input_error_check);
        error_check_submit = (TextView) findViewById(R.id.error_check_submit);
        check_rg = (RadioGroup) findViewById(R.id.check_rg);
        RadioButton rb1 = (RadioButton) findViewById(R.id.rb1);
        radioButtons.add(rb1);
        RadioButton rb2 = (RadioButton) findViewById(R.id.rb2);
        radioButtons.add(rb2);
        RadioButton rb3 = (RadioButton) findViewById(R.id.rb3);
        radioButtons.add(rb3);
        RadioButton rb4 = (RadioButton) findViewById(R.id.rb4);
        radioButtons.add(rb4);
        RadioButton rb5 = (RadioButton) findViewById(R.id.rb5);
        radioButtons.add(rb5);
        RadioButton rb6 = (RadioButton) findViewById(R.id.rb6);
        radioButtons.add(rb6);

        //监听勾选事件
        for (int i =0;i<radioButtons.size();i++){
            RadioButton radioButton = radioButtons.get(i);
            // A per-iteration copy of i that the anonymous listener can capture.
            int k=i;
            // A touch listener is used instead of the group's own check handling, so several
            // reasons can be on at once. Returning true consumes every event, so the button's
            // default click toggle never runs.
            radioButton.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    LogUtils.i("position："+k);
                    // Only the press toggles; move and release events are consumed without effect,
                    // so one tap flips the state once.
                    if (event.getAction() == MotionEvent.ACTION_DOWN) {
                        //添加选中或者去除
                        if (typeName.contains(userCheckContent.get(k))) {
                            radioButton.setChecked(false);
                            removeTypeName(k);
                        }else{
                            radioButton.setChecked(true);
                            addTypeName(k);
                        }
                    }
                    return true;
                }
            });
        }
        error_check_submit.setOnClickListener(this);
    }

    //删除掉对应的内容
    private void removeTypeName(int position){
        // remove(Object) drops the first equal entry; because the labels and hints differ from
        // each other, this removes exactly the entries that addTypeName added for this index.
        typeName.remove(userCheckContent.get(position));
        saveHintContent.remove(hintCheckContent.get(position));
        changeContent();
    }

    //刷新提示内容
    private void changeContent() {
        // Hints are joined in selection order, and each ends in "\n", so they stack on separate
        // lines. For example, choosing rb2 then rb1 gives the correct-answer hint above the typo
        // hint.
        String saveContent="";
        for (int i =0;i<saveHintContent.size();i++){
            saveContent = saveContent+saveHintContent.get(i);
        }
        if (!TextUtils.isEmpty(saveContent)){
            input_error_check.setHint(saveContent);
        }else {
            input_error_check.setHint("请输入内容...");
        }
    }

    //添加对应的内容
    private void addTypeName(int position){
        typeName.add(userCheckContent.get(position));
        saveHintContent.add(hintCheckContent.get(position));
        changeContent();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.error_check_submit:
                // Trimmed, so input made only of spaces counts as empty and is rejected below.
                String content = input_error_check.getText().toString().trim();
                if (TextUtils.isEmpty(content)){
                    myToast.showToast("请输入纠错内容...");
                    return;
                }
                // By this point the content is known to be non-empty, so this branch only fails
                // when no reason is chosen.
                if (!TextUtils.isEmpty(content) && typeName!=null && typeName.size()>0){
                    ErrorCheckBean.ErrorCheckData data = new ErrorCheckBean.ErrorCheckData();
                    ErrorCheckBean bean = new ErrorCheckBean(data);

                    data.Username = username;
                    data.TypeName = typeName.toString();
                    data.Content = content;
                    data.QuestionId = questions.ID;
                    data.ExamID = questions.ExamID;
                    data.SubjectID = questions.SubjectID;
                    data.ChapterID = questions.ChapterID;//章Id
                    data.SectionID = questions.SectionID;//节Id
                    // The loading dialog is shown here and also handed to BaseConsumer.
                    dialogLoad.showDialog();
                    BaseUrlServiceHelper.questionCorrection(bean).subscribe(new BaseConsumer<AppointmentInfo>(dialogLoad) {
                        @Override
                        protected void onSuccessData(AppointmentInfo appointmentInfo) {
                            // The server message is shown on every reply, but the page closes only
                            // when ResultCode is 0, so the user can retry otherwise.
                            myToast.showToast(appointmentInfo.Message + "");
                            if (appointmentInfo.ResultCode == 0) {
                                finish();
                            }
                        }
                    });
                }else {
                    myToast.showToast("请输入或点击纠错内容");
                }
                break;
            case R.id.user_error_check_dismiss:
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        j = 0;
        if (radioButtons!=null){
            // Clears the button list so the activity's listeners are no longer referenced from it
            // after destruction.
            radioButtons.clear();
        }
        // Pairs with the addActivity call in onCreate.
        SysApplication.getInstance().removeActivity(this);
    }

    /**
     *按键时关闭页面
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key closes the page. When opened with type 8, result code 1 is set before
        // closing.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (type==8){
                setResult(1);
            }
            finish();
        }
        // The super call still runs after finish, so the platform's default key handling also sees
        // the event.
        return super.onKeyDown(keyCode, event);
    }
}
