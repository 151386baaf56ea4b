/*
 * An Activity laid out with hint_dialog that asks whether to open a new message. It reads an
 * ActionBean from the ActionData intent extra; confirming passes it to UIUtils.startActionPage,
 * and either button then finishes the activity. Touches outside the window also finish it, both
 * through setFinishOnTouchOutside and through the ACTION_OUTSIDE check in onTouchEvent.
 */
package cn.miteren.kou.dai.dialog;

import android.app.Activity;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.miteren.kou.dai.R;
import cn.miteren.kou.dai.bean.ActionBean;
import cn.miteren.kou.dai.utils.UIUtils;

public class JPushDialog extends Activity implements View.OnClickListener {

    TextView loginDialogContent;
    TextView bugjinpCancel;
    TextView bugjinpSubmit;
    LinearLayout loginDialogRll;
    /**
     * Payload for the page to open, set only in onCreate.
     */
    ActionBean actionBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setFinishOnTouchOutside(true);
        setContentView(R.layout.hint_dialog);
        setFinishOnTouchOutside(true);
        loginDialogContent = (TextView) findViewById(R.id.login_dialog_content);
        loginDialogRll = (LinearLayout) findViewById(R.id.login_dialog_rll);
        bugjinpCancel = (TextView) findViewById(R.id.bugjinp_cancel);
        bugjinpSubmit = (TextView) findViewById(R.id.bugjinp_submit);

        bugjinpCancel.setOnClickListener(this);
        bugjinpSubmit.setOnClickListener(this);
        loginDialogContent.setText("您有一条新消息，是否打开");
        if (getIntent() != null) {
            // Null when the extra is absent; in that case confirm just closes the screen.
            actionBean = (ActionBean) getIntent().getSerializableExtra("ActionData");
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.bugjinp_cancel:
                finish();
                break;
            case R.id.bugjinp_submit:
                if (actionBean != null) {
                    UIUtils.startActionPage(actionBean);
                }
                finish();
                break;
        }

    }


    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Handles outside touches reported to the window and consumes them after finishing.
        if (MotionEvent.ACTION_OUTSIDE == event.getAction()) {
            finish();
            return true;
        }
        return super.onTouchEvent(event);
    }
}
