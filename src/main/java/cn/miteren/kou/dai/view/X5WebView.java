/*
 * Exposes the SDK WebView with the three standard view constructors, each passing its arguments
 * straight to the superclass, so layouts can inflate it.
 */
package cn.miteren.kou.dai.view;

import android.content.Context;
import android.util.AttributeSet;

import com.tencent.smtt.sdk.WebView;

/**
 * Tencent X5 (TBS) WebView, usable from layouts.
 */
public class X5WebView extends WebView {

    public X5WebView(Context context) {
        super(context);
    }

    public X5WebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public X5WebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
