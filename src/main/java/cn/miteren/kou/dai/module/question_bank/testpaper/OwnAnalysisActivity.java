/*
 * Shows a title-less screen where the user writes their own analysis of a question, either adding
 * a new one or editing an existing one. The launching intent sets the mode: a non-empty
 * userPreNoteString switches to update mode. Submitting builds a UserCollectGet payload whose
 * filled fields depend on the mode and sends it through
 * BaseUrlServiceHelper.questionAnalysisUpdate. On a zero ResultCode the screen closes with result
 * code 77.
 */
package cn.miteren.kou.dai.module.question_bank.testpaper;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import cn.miteren.kou.dai.R;
import cn.miteren.kou.dai.base.BaseConsumer;
import cn.miteren.kou.dai.http.network.BaseUrlServiceHelper;
import cn.miteren.kou.dai.module.question_bank.testpaper.bean.AppointmentInfo;
import cn.miteren.kou.dai.module.question_bank.testpaper.bean.UserCollectGet;
import cn.miteren.kou.dai.utils.LogUtils;
import cn.miteren.kou.dai.utils.UIUtils;
import cn.miteren.kou.dai.view.DialogLoad;
import cn.miteren.kou.dai.view.MyToast;

import com.google.gson.Gson;

public class OwnAnalysisActivity extends Activity implements
        OnClickListener {

    EditText etOwnAnalysis;
    Button btnOwnAnalysis;
    private ImageView user_analy_dismiss;

    private String questionID;
    private String username;
    private DialogLoad dialogLoad;
    private MyToast myToast;
    private boolean isUpdateAnaly = false;//该题是否需要更改解析

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_ownanalysis);
        initUiAndListener();

    }

    public void initUiAndListener() {
        myToast = new MyToast(this);
        dialogLoad = new DialogLoad(this);
        etOwnAnalysis = (EditText) findViewById(R.id.et_own_analysis);
        btnOwnAnalysis = (Button) findViewById(R.id.btn_own_analysis);
        user_analy_dismiss = (ImageView) findViewById(R.id.user_analy_dismiss);
        btnOwnAnalysis.setOnClickListener(this);
        user_analy_dismiss.setOnClickListener(this);
        // questionID is read here but is used only when adding; update mode identifies the record
        // by userPreID instead.
        questionID = getIntent().getStringExtra("questionID");
        username = UIUtils.getUserName();
        String userPreNote = getIntent().getStringExtra("userPreNoteString");
        if (!TextUtils.isEmpty(userPreNote)) {
            isUpdateAnaly = true;
            etOwnAnalysis.setText(userPreNote + "");
            // Puts the caret after the prefilled text so the user continues typing at the end.
            etOwnAnalysis.setSelection(userPreNote.length());
            btnOwnAnalysis.setText("更新");
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_own_analysis:
                // Trimming first means input made only of spaces counts as empty and is rejected
                // with a toast.
                String strAnalysis = etOwnAnalysis.getText().toString().trim();
                if (TextUtils.isEmpty(strAnalysis)) {
                    myToast.showToast("解析内容不能为空");
                    return;
                }
                UserCollectGet userCollectGet = new UserCollectGet(new UserCollectGet.UserCollectGetData());
                if (isUpdateAnaly) {
                    // Update mode sends the existing record ID, not the question ID, so QuestionID
                    // stays unset in this payload.
                    userCollectGet.Data.ID = getIntent().getStringExtra("userPreID");
                    userCollectGet.Data.content = strAnalysis;
                    userCollectGet.Data.Username = username;
                    LogUtils.i("确认修改解析json:" + new Gson().toJson(userCollectGet));
                } else {
                    userCollectGet.Data.Username = username;
                    userCollectGet.Data.QuestionID = questionID;
                    userCollectGet.Data.content = strAnalysis;
                }

                dialogLoad.showDialog();
                BaseUrlServiceHelper.questionAnalysisUpdate(isUpdateAnaly, userCollectGet)
                        .subscribe(new BaseConsumer<AppointmentInfo>(dialogLoad) {
                            @Override
                            protected void onSuccessData(AppointmentInfo appointmentInfo) {
                                // Any non-zero ResultCode leaves the screen open with the text
                                // intact so the user can try again.
                                if (appointmentInfo.ResultCode == 0) {
                                    // Result code 77 is set before finish so the launching screen
                                    // receives it when this one closes.
                                    OwnAnalysisActivity.this.setResult(77);
                                    OwnAnalysisActivity.this.finish();//添加成功之后返回结果码
                                }
                            }
                        });
                break;
            case R.id.user_analy_dismiss:
                // Closing here sets no result, so the caller gets Activity.RESULT_CANCELED instead
                // of 77.
                finish();
                break;
        }

    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

}
