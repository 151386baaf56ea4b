/*
 * Modal dialog from dialog_try_see_live that forwards its two buttons to an OnTrySeeClickListener.
 * It ignores outside taps and consumes every key press, Back included. Neither button dismisses
 * it, so the listener must close it.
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

public class TrySeeDialog extends Dialog {

    /**
     * Optional: without it, both buttons do nothing.
     */
    private OnTrySeeClickListener listener;

    public TrySeeDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_try_see_live);
        setCanceledOnTouchOutside(false);
        // upgrade_now maps to confirm and upgrade_cancel maps to cancel.
        findViewById(R.id.upgrade_now).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(listener != null){
                    listener.confirm();
                }
            }
        });
        findViewById(R.id.upgrade_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(listener != null){
                    listener.cancel();
                }
            }
        });
    }

    public void setOnTrySeeClickListener(OnTrySeeClickListener onTrySeeClickListener){
        listener = onTrySeeClickListener;
    }

    /**
     * Returning true for every key consumes Back, which would otherwise cancel the dialog.
     */
    @Override
    public boolean onKeyDown(int keyCode, @NonNull KeyEvent event) {
        return true;
    }

}
