/*
 * Feeds a grid of icon-and-title cells from one of two lists. The course module list wins whenever
 * it is non-empty; otherwise the home-page button list is used. getCount and getView apply the
 * same test, so a position always indexes the list that was counted. Course cells open the course
 * list for their subject, and home-page cells run their configured action. Views are reused
 * through a StudyGVHolder kept as the view's tag.
 */
package cn.miteren.kou.dai.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;

import cn.miteren.kou.dai.R;
import cn.miteren.kou.dai.bean.HomePageModuleData;
import cn.miteren.kou.dai.bean.MainCourseTopModuleData;
import cn.miteren.kou.dai.module.course.activity.CourseListActivity;
import cn.miteren.kou.dai.utils.UIUtils;

import java.util.ArrayList;
import java.util.List;

public class StudyGVAdapter extends BaseAdapter {

    private Context context;
    private List<MainCourseTopModuleData> module;
    private List<HomePageModuleData.ButtonListBean> homePageList;

    public StudyGVAdapter(Context context) {
        this.context = context;
        // Starts empty, so getCount falls through to homePageList until setModule supplies
        // entries.
        module = new ArrayList<>();
    }

    @Override
    public int getCount() {
        if (module != null && module.size() > 0) {
            return module.size();
        } else if (homePageList != null && homePageList.size() > 0) {
            return homePageList.size();
        }
        return 0;
    }

    @Override
    public Object getItem(int position) {
        // Items are not exposed here; callers work with the position and the lists they set.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view;
        final StudyGVHolder holder;
        // A new view gets its holder stored as its tag, and a recycled view reads the holder back,
        // so findViewById runs once per inflated view.
        if (convertView == null) {
            view = UIUtils.inflate(R.layout.item_module_app);
            holder = new StudyGVHolder(view);
            view.setTag(holder);
        } else {
            view = convertView;
            holder = (StudyGVHolder) view.getTag();
        }

        if (module != null && module.size() > 0) {
            final MainCourseTopModuleData modules = module.get(position);
            // Every cell forces its icon to 50x50dp, centered, overriding the layout's size.
            LinearLayout.LayoutParams iconParam = new LinearLayout.LayoutParams(UIUtils.dip2px(50), UIUtils.dip2px(50));
            iconParam.gravity = Gravity.CENTER;
            holder.module_imageview.setLayoutParams(iconParam);
            UIUtils.loadImage(holder.module_imageview, modules.getImgUrl(), R.drawable.home_page_module_default_bg);
            // Concatenating with "" turns a null name into the text "null" instead of throwing.
            holder.module_title.setText("" + modules.getName());
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(UIUtils.getContext(), CourseListActivity.class);
                    // The activity is started from UIUtils.getContext() rather than from an
                    // Activity the adapter holds. A non-Activity context cannot start an activity
                    // without this flag.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.putExtra("subjectId", modules.getId());
                    UIUtils.getContext().startActivity(intent);
                }
            });
        }
        else if (homePageList != null && homePageList.size() > 0) {
            LinearLayout.LayoutParams iconParam = new LinearLayout.LayoutParams(UIUtils.dip2px(50), UIUtils.dip2px(50));
            iconParam.gravity = Gravity.CENTER;
            holder.module_imageview.setLayoutParams(iconParam);
            final HomePageModuleData.ButtonListBean config = homePageList.get(position);
            UIUtils.loadImage(holder.module_imageview, config.smallurl, R.drawable.home_page_module_default_bg);
            holder.module_title.setText("" + config.name);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    UIUtils.startActionPage(config.action);
                }
            });
        }

        return view;
    }

    public void setModule(List<MainCourseTopModuleData> module) {
        // Replaces the list without notifying the view; a null or empty list switches the adapter
        // to homePageList.
        this.module = module;
    }

    public void setHomePageList(List<HomePageModuleData.ButtonListBean> homePageList) {
        this.homePageList = homePageList;
    }
}
