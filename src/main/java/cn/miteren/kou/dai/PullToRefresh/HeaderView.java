/*
 * Builds the pull-to-refresh header by inflating a layout into this LinearLayout at zero height,
 * so it starts hidden and is revealed by raising that height. setState picks the prompt text and
 * spinner visibility for the three state constants. setVisibleHeight and getVisibleHeight write
 * and read the inflated child's layout height. getRealHeight gives the inner container's laid-out
 * height, which callers compare against to decide when a pull is deep enough.
 */
package cn.miteren.kou.dai.PullToRefresh;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.miteren.kou.dai.R;
import cn.miteren.kou.dai.utils.LogUtils;

/**
 * 下拉刷新得header
 */

public class HeaderView extends LinearLayout {
    private TextView pullText;
    private ProgressBar mProgressBar;
    /**
     * The inflated child; its layout height is the visible pull height.
     */
    private View mRootView;
    /**
     * Inner container whose laid-out height stands for the full header height.
     */
    private RelativeLayout relativeLayout;
    public HeaderView(Context context) {
        super(context);
        init();
    }

    public HeaderView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public HeaderView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public static final int ReadyState=0;//准备加载状态
    public static final int PullingState=1;//松开刷新状态
    public static final int LoadingState=2;//正在刷新状态

    /**
     * 初始化方法
     */
    public void init(){
        // No parent exists yet inside a constructor, so getParent() is null and the layout is
        // attached by addView below.
        mRootView = LayoutInflater.from(getContext()).inflate(R.layout.refresh_pull_header,(ViewGroup)getParent(),false);
        relativeLayout = (RelativeLayout)mRootView.findViewById(R.id.refresh_pull_rootView);
        pullText = (TextView)mRootView.findViewById(R.id.refresh_pull_text);
        mProgressBar = (ProgressBar)mRootView.findViewById(R.id.refresh_pull_progress);
        // Height 0 keeps the header collapsed until a pull sets a height.
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT,0);
        addView(mRootView,params);
        // Bottom gravity aligns the inflated child to the lower edge of this layout.
        setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
    }


    /**
     * 设置状态
     * @param state 0代表准备刷新，1代表松开刷新，2代表正在刷新
     */
    public void setState(int state){
        // Unknown values leave the text and spinner unchanged.
        switch (state){
            case ReadyState:
                pullText.setText("下拉刷新...");
                mProgressBar.setVisibility(View.INVISIBLE);
                break;
            case PullingState:
                pullText.setText("松开刷新...");
                mProgressBar.setVisibility(View.INVISIBLE);
                break;
            case LoadingState:
                pullText.setText("正在刷新...");
                mProgressBar.setVisibility(View.VISIBLE);
                break;
        }
    }
    /**
     * 获取实际的高度（包括padding）
     */
    public int getRealHeight(){
        // getHeight is 0 until the container has been laid out, so before then any positive
        // visible height exceeds it.
        return relativeLayout.getHeight();

    }
    /**
     * 设置可视高度，小于0时按0处理
     */
    public void setVisibleHeight(int visibleHeight){
        LogUtils.i("setVisibleHeight"+visibleHeight);
        // Negative values are clamped, e.g. -15 is stored as 0, so getVisibleHeight never returns
        // less than 0.
        visibleHeight=visibleHeight<0?0:visibleHeight;
        LayoutParams layoutParams = (LayoutParams) mRootView.getLayoutParams();
        layoutParams.height=visibleHeight;
        mRootView.setLayoutParams(layoutParams);
    }

    public int getVisibleHeight(){
        return mRootView.getLayoutParams().height;
    }



}
