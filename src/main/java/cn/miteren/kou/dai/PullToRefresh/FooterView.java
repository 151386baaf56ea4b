/*
 * Builds the load-more footer by inflating a layout into this LinearLayout and keeping references
 * to its text, progress bar and background container. setState switches the text and spinner
 * visibility among the three state constants. hide and show collapse or restore the footer by
 * changing the inflated child's layout height. The background setters recolor the inner container.
 */
package cn.miteren.kou.dai.PullToRefresh;

import android.content.Context;
import android.support.annotation.ColorRes;
import android.support.annotation.DrawableRes;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.miteren.kou.dai.R;
import cn.miteren.kou.dai.utils.UIUtils;

/**
 * 上拉加载的Footer
 */

public class FooterView extends LinearLayout{
    /**
     * Public so callers can restyle the text, spinner and background directly; init fills all
     * three from the inflated layout inside every constructor.
     */
    public TextView pushText;
    public ProgressBar progressBar;
    public RelativeLayout rootView;//外部布局，用来改变整个footer填充色
    /**
     * State codes accepted by setState; any other value leaves the text and spinner as they were.
     */
    public static final int Ready_State=0;//准备状态
    public static final int Loading_State=1;//加载状态
    public static final int LoadComplete_State=2;//加载完成状态
    /**
     * The inflated child that holds the whole footer layout; hide and show resize this child
     * rather than the FooterView itself.
     */
    private View mRootView;

    public FooterView(Context context) {
        super(context);
        init();
    }

    public FooterView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public FooterView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }



    /**
     * 初始化方法
     */
    public void init(){
        // Inside a constructor this view has no parent yet, so getParent() is null; attachToRoot
        // false means the layout is added by hand below with explicit params.
        mRootView = LayoutInflater.from(getContext()).inflate(R.layout.refresh_push_footer,(ViewGroup) getParent(),false);
        pushText = (TextView)mRootView.findViewById(R.id.refresh_push_text);
        progressBar = (ProgressBar)mRootView.findViewById(R.id.refresh_push_progress);
        rootView = (RelativeLayout)mRootView.findViewById(R.id.refresh_push_rootView);
        // Full width and wrap-content height, so show can later return to WRAP_CONTENT on the same
        // params object.
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.WRAP_CONTENT);
        addView(mRootView,params);
    }

    /**
     * 改变状态
     */
    public void setState(int state){
        switch (state){
            case Ready_State:
                pushText.setText("查看更多");
                progressBar.setVisibility(View.INVISIBLE);
                break;
            case Loading_State:
                pushText.setText("加载中");
                progressBar.setVisibility(View.VISIBLE);
                break;
            case LoadComplete_State:
                pushText.setText("我是有底线的");
                progressBar.setVisibility(View.INVISIBLE);
                break;
        }

    }

    /**
     * 隐藏
     */
    public void hide(){
        // Reads back the LinearLayout params given by addView in init; height 0 collapses the
        // footer while it stays a row in the adapter, so the item count does not change.
        LayoutParams layoutParams = (LayoutParams)mRootView.getLayoutParams();
        layoutParams.height=0;
        mRootView.setLayoutParams(layoutParams);
    }
    /**
     * 显示
     */
    public void show(){
        LayoutParams layoutParams = (LayoutParams)mRootView.getLayoutParams();
        layoutParams.height= ViewGroup.LayoutParams.WRAP_CONTENT;
        mRootView.setLayoutParams(layoutParams);
    }
    /**
     * 设置footer的背景
     */
    public void setFooterBackgroundColor(@ColorRes int color) {
        // The color argument is a resource id resolved through UIUtils.getColor, not an ARGB
        // value; the null check covers a layout without that id.
        if(rootView != null) {
            rootView.setBackgroundColor(UIUtils.getColor(color));
        }
    }
    /**
     * 设置footer的背景
     */
    public void setFooterBackgroundDrawable(@DrawableRes int drawable) {
        if(rootView != null) {
            rootView.setBackgroundResource(drawable);
        }
    }
}
