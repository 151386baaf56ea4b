/*
 * Full-screen drop-down that shows a four-column grid of PocketPopAdapter items over the host
 * activity and dims that activity while it is open. The activity passed in is kept so
 * setBackgroundAlpha can change its window. showAsDropDown lowers the alpha to 0.8 on API 24 and
 * above, and onDismiss restores 1.0. A tap on an item only redraws the grid, while a tap on the
 * root view restores the window and closes the popup.
 */
package cn.miteren.kou.dai.pop_window;

import android.app.Activity;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;

import cn.miteren.kou.dai.R;
import cn.miteren.kou.dai.module.book.adapter.PocketPopAdapter;

public class PocketScreenPopWindow extends PopupWindow {
    PocketPopAdapter adapter;
    RecyclerView popPocket;
    View rootView;
    Activity activity;

    public PocketScreenPopWindow(Activity act) {
        super(act);
        activity = act;
        rootView = LayoutInflater.from(act).inflate(R.layout.pop_window_pocket, null);
        setContentView(rootView);
        this.setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        this.setHeight(WindowManager.LayoutParams.MATCH_PARENT);
        this.setBackgroundDrawable(new ColorDrawable(0xffffff));
        setFocusable(true);
        this.setOutsideTouchable(true);
        adapter = new PocketPopAdapter();
        popPocket = (RecyclerView) rootView.findViewById(R.id.pop_pocket);
        popPocket.setLayoutManager(new GridLayoutManager(act,4,GridLayoutManager.VERTICAL,false));
        popPocket.setAdapter(adapter);
        adapter.setOnClickPop(new PocketPopAdapter.OnClickPocketPop() {
            @Override
            public void pocketPop(int position) {
                // The clicked position is not used; the whole grid is redrawn so the adapter can
                // show its new state.
                adapter.notifyDataSetChanged();
            }
        });
        rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                 // onDismiss runs before dismiss so the activity's alpha returns to 1.0 as the
                 // popup closes.
                 onDismiss();
                 dismiss();
            }
        });
    }
   @Override
    public void showAsDropDown(View anchor) {
        if (Build.VERSION.SDK_INT >= 24) {
            // Dimming happens only inside this API 24 branch, so on older versions the activity
            // keeps full opacity.
            setBackgroundAlpha(activity,0.8f);
            Rect visibleFrame = new Rect();
            anchor.getGlobalVisibleRect(visibleFrame);
            int height = anchor.getResources().getDisplayMetrics().heightPixels - visibleFrame.bottom;
            setHeight(height);
        }
        super.showAsDropDown(anchor);

    }


    /**
     * Alpha 1 clears FLAG_DIM_BEHIND and any other value sets it; the changed attributes take
     * effect only once they are written back with setAttributes.
     */
    public void setBackgroundAlpha(Activity activity,float alpha) {
        //获取当前页面的 窗口 属性
        WindowManager.LayoutParams toplayoutparams = activity.getWindow().getAttributes();
        //修改透明值
        toplayoutparams.alpha = alpha;
        //设置 当前 activity 添加一个 flag:FLAG_DIM_BEHIND
        if (alpha == 1){
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        }else{
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        }
        //修改的透明值,设置到 参数中。
        activity.getWindow().setAttributes(toplayoutparams);

    }

    public void onDismiss(){
       if (activity != null){
           setBackgroundAlpha(activity,1.0f);
       }
    }

}
