/*
 * Builds a title-less dialog whose whole content is a ProgressBar, on a transparent window
 * background.
 */
package cn.miteren.kou.dai.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Window;
import android.widget.ProgressBar;

/**
 * Small loading dialog: a spinner on a transparent window. Touches outside do not close it.
 */
public class DialogLoad extends Dialog {

    public DialogLoad(Context context) {
        super(context);
        // Must come before setContentView. Window features cannot be requested after content is
        // set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(new ProgressBar(context));
        // Without this the default dialog frame would show around the spinner.
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Only outside touches are blocked. The dialog's cancelable setting is left at its
        // default.
        setCanceledOnTouchOutside(false);
    }

    public void showDialog() {
        // Calls the inherited show without adding anything.
        show();
    }
}
