/*
 * Dialog in the unBindDialog style that asks the user to confirm unbinding and forwards the choice
 * to an OnTrySeeClickListener. Confirm only notifies the listener and leaves the dialog open. The
 * cancel button notifies and then closes it, and the close button closes it without notifying.
 * Every key press, Back included, is consumed.
 */
package cn.miteren.kou.dai.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.KeyEvent;
import android.view.View;

import cn.miteren.kou.dai.R;
import cn.miteren.kou.dai.inter.OnTrySeeClickListener;

public class UnBindWXDialog extends Dialog {

    private OnTrySeeClickListener listener;

    public UnBindWXDialog(@NonNull Context context) {
        super(context,R.style.unBindDialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_un_bind_wx);
        findViewById(R.id.confirm_bind_wx_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(listener != null){
                    listener.confirm();
                }
            }
        });
        findViewById(R.id.cancel_bind_wx_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismisses only when a listener is set; without one, this button does nothing.
                if(listener != null){
                    listener.cancel();
                    dismiss();
                }
            }
        });
        findViewById(R.id.login_dialog_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    public void setOnUnBindWXClickListener(OnTrySeeClickListener onTrySeeClickListener){
        listener = onTrySeeClickListener;
    }

    /**
     * Consuming all keys leaves the buttons as the only user-driven way to close the dialog.
     */
    @Override
    public boolean onKeyDown(int keyCode, @NonNull KeyEvent event) {
        return true;
    }

}
