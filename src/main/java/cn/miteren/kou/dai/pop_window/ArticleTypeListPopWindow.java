/*
 * Drop-down popup that shows article types in a four-column grid and passes the ID of a tapped
 * type to the listener set through setOnArticleTypeClickListener. The adapter's click goes through
 * an inner listener, so the outer listener can be set or replaced after construction.
 * setArticleTypeList pushes the data in, and a tap on the root view outside the items dismisses
 * the popup.
 */
package cn.miteren.kou.dai.pop_window;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import cn.miteren.kou.dai.R;
import cn.miteren.kou.dai.adapter.ArticleTypeListRecyclerAdapter;
import cn.miteren.kou.dai.bean.ArticleTypeData;
import cn.miteren.kou.dai.inter.OnArticleTypeClickListener;

import java.util.List;

/**
 * 文章的类型列表
 */

public class ArticleTypeListPopWindow extends PopupWindow {

    View rootView;
    private ArticleTypeListRecyclerAdapter adapter;
    public RecyclerView recyclerView;
    private OnArticleTypeClickListener listener;

    public ArticleTypeListPopWindow(Context context) {
        super(context);
        rootView = LayoutInflater.from(context).inflate(R.layout.pop_window_article_type_list, null);
        setContentView(rootView);
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setBackgroundDrawable(new ColorDrawable(0x00000000));
        adapter = new ArticleTypeListRecyclerAdapter();
        recyclerView = (RecyclerView) rootView.findViewById(R.id.pop_window_article_recycler);
        GridLayoutManager manager = new GridLayoutManager(context,4,GridLayoutManager.VERTICAL,false);
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(adapter);
        rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                 dismiss();
            }
        });

        // Reads the listener field at click time and does nothing while it is null.
        adapter.setOnArticleTypeClickListener(new OnArticleTypeClickListener() {
            @Override
            public void clickType(String ID) {
                if (listener != null){
                    listener.clickType(ID);
                }
            }
        });
    }

   @Override
    public void showAsDropDown(View anchor) {
        // From API 24 the height is cut to the space between the anchor's bottom and the screen
        // bottom, so the popup starts below the anchor. A 1920 px screen with the anchor ending at
        // 300 px gives 1620 px. Below 24 the MATCH_PARENT height set in the constructor stays.
        if (Build.VERSION.SDK_INT >= 24) {
            Rect visibleFrame = new Rect();
            anchor.getGlobalVisibleRect(visibleFrame);
            int height = anchor.getResources().getDisplayMetrics().heightPixels - visibleFrame.bottom;
            setHeight(height);
        }
        super.showAsDropDown(anchor);
    }

    /**
     * Replaces the adapter's data and redraws the whole grid.
     */
    public void setArticleTypeList(List<ArticleTypeData> list){
        adapter.setDataList(list);
        adapter.notifyDataSetChanged();
    }

    public void setOnArticleTypeClickListener(OnArticleTypeClickListener l){
        listener = l;
    }
}
