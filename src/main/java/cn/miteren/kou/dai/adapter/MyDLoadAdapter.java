/*
 * Shows a list of title strings, one row per entry, and switches between the list and a
 * placeholder view depending on whether any titles exist. setValues supplies the titles together
 * with the list view and the placeholder; getCount reads all three, so it must be called before
 * the adapter is attached. Rows reuse their inflated views through a ViewHolder stored in each
 * view's tag.
 */
package cn.miteren.kou.dai.adapter;

import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import cn.miteren.kou.dai.R;

import java.util.ArrayList;

public class MyDLoadAdapter extends BaseAdapter{
    private Context context;
    private ArrayList<String> titleList;
    private ListView listView;
    private View viewNoShow;
    public static final int DELETE=0X000A;
    private Handler handler;
    /**
     * Keeps the context, which getView uses to inflate rows, and stores the handler alongside it.
     */
    public  MyDLoadAdapter(Context context,Handler handler){
        this.context=context;
        this.handler=handler;
    }

    /**
     * Replaces the titles, list and placeholder together, then refreshes so getCount runs again
     * and re-applies the list or placeholder visibility.
     */
    public void setValues(ArrayList<String> titleList, ListView listView, View viewNoShow){
        this.titleList=titleList;
        this.listView=listView;
        this.viewNoShow=viewNoShow;
        notifyDataSetChanged();
    }
    /**
     * Decides visibility as a side effect of counting: a null or empty list shows the placeholder,
     * hides the list and returns 0; three titles hide the placeholder, show the list and return 3.
     */
    @Override
    public int getCount() {
        if (titleList!=null&&titleList.size()>0){
            viewNoShow.setVisibility(View.GONE);
            listView.setVisibility(View.VISIBLE);
            return titleList.size();
        }
        viewNoShow.setVisibility(View.VISIBLE);
        listView.setVisibility(View.GONE);
        return 0;
    }

    @Override
    public Object getItem(int i) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        // The row position doubles as its id.
        return i;
    }

    @Override
    public View getView(final int i, View view, ViewGroup viewGroup) {
        MyDLoadAdapter.ViewHolder holder=null;
        // Only a freshly inflated row hides the dot, the line and the upper line; a recycled row
        // keeps them hidden because nothing here makes them visible again.
        if (view==null){
            holder=new MyDLoadAdapter.ViewHolder();
            view=LinearLayout.inflate(context, R.layout.item_mycourse_list,null);
            holder.tv_title= (TextView) view.findViewById(R.id.item_mycourse_tv_title);
            holder.bt_pre_course = (Button) view.findViewById(R.id.bt_pre_course);
            holder.bt_new_course = (Button) view.findViewById(R.id.bt_news_course);
            holder.mycourse_line=view.findViewById(R.id.mycourse_line);
            holder.mycourse_imagedot= (ImageView) view.findViewById(R.id.mycourse_imagedot);
            holder.mycourse_imagedot.setVisibility(View.GONE);
            holder.mycourse_line.setVisibility(View.GONE);
            view.findViewById(R.id.mycourse_group_upline).setVisibility(View.GONE);
            view.setTag(holder);
        }else {
            holder= (MyDLoadAdapter.ViewHolder) view.getTag();
        }
        // The title is set on every bind because a recycled row still shows the text of the row it
        // held before.
        holder.tv_title.setText(titleList.get(i));
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });
        return view;
    }
    /**
     * Caches the child views found once at inflation so later binds of a recycled row skip
     * findViewById.
     */
    public class ViewHolder{
        //课程名称
        public TextView tv_title;
        public Button bt_pre_course;
        public Button bt_new_course;
        public View mycourse_line;
        public ImageView mycourse_imagedot;
        public View mycourse_group_upline;
    }
}
