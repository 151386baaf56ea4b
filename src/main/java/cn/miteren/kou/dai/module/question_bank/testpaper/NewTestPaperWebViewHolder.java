/*
 * Binds one RecyclerView row that shows a single WebView and disables the WebView's long-press
 * behaviour.
 */
package cn.miteren.kou.dai.module.question_bank.testpaper;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;

import cn.miteren.kou.dai.R;

public class NewTestPaperWebViewHolder extends RecyclerView.ViewHolder {
    public WebView item_new_testpaper_webview;

    public NewTestPaperWebViewHolder(View itemView) {
        super(itemView);
        item_new_testpaper_webview = (WebView) itemView.findViewById(R.id.item_new_testpaper_webview);
        // Returning true consumes the long click, so the WebView's own long-press handling, such
        // as text selection, never starts.
        item_new_testpaper_webview.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                return true;
            }
        });

    }
}
