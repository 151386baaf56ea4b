/*
 * Tells the user how many orders are unpaid and offers to open the order list. The count is fixed
 * at construction and written into the message in onCreate. The go button starts
 * MyDindanRecActivity from the owning activity with extra type set to 2, then closes the dialog;
 * the cancel button just closes it.
 */
package cn.miteren.kou.dai.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.miteren.kou.dai.R;
import cn.miteren.kou.dai.module.myself.activity.MyDindanRecActivity;
import cn.miteren.kou.dai.utils.UIUtils;

public class DialogOrderZhifu extends Dialog implements View.OnClickListener{
    private ImageView imgDelectprompt;
    private int dindannum;
    Activity activity;

    public DialogOrderZhifu(Activity context, int dindannum) {
        // Uses the customDialog style; the activity is kept so it can start the order screen.
        super(context, R.style.customDialog);
        this.activity = context;
        this.dindannum = dindannum;

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.order_num_dialog);
        TextView dindannum_tv = (TextView) findViewById(R.id.dindannum_tv);
        dindannum_tv.setText("您有"+dindannum+"个订单尚未支付，是");
        findViewById(R.id.dindanlogin_cancel).setOnClickListener(this);
        findViewById(R.id.tvgo_dindanzhifu).setOnClickListener(this);


    }

    public void showDialogPrompt() {
        // Outside-touch cancelling is set after show, so each call turns it back on.
        show();
        setCanceledOnTouchOutside(true);
    }

    public void cancelDialogPrompt() {
        // Any exception from dismiss is swallowed.
        try {
            dismiss();
        } catch (Exception e) {
        }

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.dindanlogin_cancel:
                cancelDialogPrompt();
                break;
            case R.id.tvgo_dindanzhifu:
                Intent intent = new Intent(UIUtils.getContext(), MyDindanRecActivity.class);
                intent.putExtra("type", 2);
                activity.startActivity(intent);
                cancelDialogPrompt();
                break;
        }
    }
}
