/*
 * Shows a two-button confirmation dialog from the hint_dialog layout. Cancel only dismisses.
 * Submit runs the optional OnClickHint callback first and then dismisses, so the callback runs
 * while the dialog is still showing. Views are looked up in onCreate, which the platform calls on
 * first show.
 */
package cn.miteren.kou.dai.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.miteren.kou.dai.R;

public class DeleteHintDialog extends Dialog implements View.OnClickListener {

    /**
     * Found in onCreate, so null until the dialog is first shown.
     */
    TextView loginDialogContent;
    TextView bugjinpCancel;
    TextView bugjinpSubmit;
    LinearLayout loginDialogRll;
    /**
     * Optional: when it is null, submit just closes the dialog.
     */
    OnClickHint onClickHint;

    public DeleteHintDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.hint_dialog);
        loginDialogContent = (TextView) findViewById(R.id.login_dialog_content);
        loginDialogRll = (LinearLayout) findViewById(R.id.login_dialog_rll);
        bugjinpCancel = (TextView) findViewById(R.id.bugjinp_cancel);
        bugjinpSubmit = (TextView) findViewById(R.id.bugjinp_submit);

        bugjinpCancel.setOnClickListener(this);
        bugjinpSubmit.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
      switch (v.getId()){
          case R.id.bugjinp_cancel:
              dis();
              break;
          case R.id.bugjinp_submit:
              if(onClickHint!=null){
                  onClickHint.submit();
              }
              dis();
              break;
      }

    }
    public void dis(){
        dismiss();
    }

    public void setOnClickHint(OnClickHint onClickHint) {
        this.onClickHint = onClickHint;
    }

    /**
     * Run when the user confirms, right before the dialog closes.
     */
    public interface OnClickHint{
        void submit();
    }
}
