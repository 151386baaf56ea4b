/*
 * Dialog whose content is a View supplied by the caller, optionally with a theme, and which can be
 * cancelled.
 */
package cn.miteren.kou.dai.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

public class SubmitDialog extends Dialog {

    /**
     * Set as the whole content in onCreate; the one-argument constructor leaves it null.
     */
    View layoutRes;
    Context context;

    public SubmitDialog(Context context) {
        super(context);
        this.context = context;
    }

    /**
     * Without a theme argument, the platform's default dialog theme applies.
     */
    public SubmitDialog(Context context, View layoutRes) {
        super(context);
        this.context = context;
        this.layoutRes = layoutRes;
    }

    public SubmitDialog(Context context, int themeResId, View layoutRes) {
        super(context, themeResId);
        this.context = context;
        this.layoutRes = layoutRes;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setCancelable(true);
        setContentView(layoutRes);
    }


}
