/*
 * Binds the per-chapter tallies to a two-level expandable list. Each chapter is a group row
 * showing its name, the questions asked, the questions answered right and a progress bar, and each
 * section under it is a child row with its own counts. Both levels inflate the same row layout and
 * use InvolveGroupHolder, switching the lines, icon and progress bar on or off for each level. The
 * list is kept by reference as handed in, and ids are plain positions.
 */
package cn.miteren.kou.dai.module.question_bank.testpaper;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import cn.miteren.kou.dai.R;
import cn.miteren.kou.dai.module.question_bank.testpaper.bean.SaveInvolve;
import cn.miteren.kou.dai.utils.UIUtils;

import java.util.List;

/**
 * 说明：考点扩展型适配器，有二级
 */

public class InvolveExpandAdapter extends BaseExpandableListAdapter{
    private List<SaveInvolve> involves;
    private Context context;
    /**
     * Stores the caller's list without copying; the activity sorts it before building the adapter.
     */
    public InvolveExpandAdapter(Context context, List<SaveInvolve> involves) {
        this.context = context;
        this.involves = involves;
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return involves.get(groupPosition).child.get(childPosition);
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Ids are just positions, which matches hasStableIds returning false.
        return childPosition;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        InvolveGroupHolder holder;
        View view;
        // A recycled row reuses the holder stored in its tag; otherwise the row is inflated and
        // its views are looked up once.
        if (convertView == null) {
            holder = new InvolveGroupHolder();
            view = UIUtils.inflate(R.layout.item_involve_group);
            holder.involve_title = (TextView) view.findViewById(R.id.involve_title);
            holder.involve_info = (TextView) view.findViewById(R.id.involve_info);
            holder.involve_pb = (ProgressBar) view.findViewById(R.id.involve_pb);
            holder.involve_group_line = view.findViewById(R.id.involve_group_line);
            holder.exe_result_upline = view.findViewById(R.id.exe_result_upline);
            holder.testpoint_iv = (ImageView) view.findViewById(R.id.testpoint_iv);
            holder.testpoint_group_upline = view.findViewById(R.id.testpoint_group_upline);
            view.setTag(holder);
        } else {
            holder = (InvolveGroupHolder) convertView.getTag();
            view = convertView;
        }
        // Every visibility is set on each bind because a recycled row keeps whatever the previous
        // binding left.
        holder.testpoint_group_upline.setVisibility(View.VISIBLE);
        // The divider under a section is hidden for the last section of a chapter.
        if (isLastChild) { //最后一个
            holder.involve_group_line.setVisibility(View.GONE);
        } else {
            holder.involve_group_line.setVisibility(View.VISIBLE);
        }
        Drawable drawable = UIUtils.getDrawable(R.drawable.kaodianlianxi_center);
        holder.testpoint_iv.setImageDrawable(drawable);
        holder.exe_result_upline.setVisibility(View.GONE);
        // Section rows show counts only; the progress bar is used by chapter rows.
        holder.involve_pb.setVisibility(View.GONE);
        holder.involve_title.setText(involves.get(groupPosition).child.get(childPosition).getSectionName());

        // Html.fromHtml renders both counts in larger, coloured text, e.g. a section with two
        // questions and one right shows 2 and 1.
        holder.involve_info.setText(Html.fromHtml("共 <font color=#262626><big>" +
                (involves.get(groupPosition).child.get(childPosition).getSectionCount()) + "</big></font> 道,答对 <font color=#00ff00><big>"
                + (involves.get(groupPosition).child.get(childPosition).getTrueSectionCount()) + "</big></font> 道"));
        return view;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // A null child list is treated as no sections.
        return involves.get(groupPosition).child == null ? 0 : involves.get(groupPosition).child.size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return involves.get(groupPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public int getGroupCount() {
        return involves == null ? 0 : involves.size();
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        InvolveGroupHolder holder;
        View view;
        if (convertView == null) {
            holder = new InvolveGroupHolder();
            view = UIUtils.inflate(R.layout.item_involve_group);
            holder.involve_title = (TextView) view.findViewById(R.id.involve_title);
            holder.involve_info = (TextView) view.findViewById(R.id.involve_info);
            holder.involve_pb = (ProgressBar) view.findViewById(R.id.involve_pb);
            holder.involve_group_line = view.findViewById(R.id.involve_group_line);
            holder.testpoint_iv = (ImageView) view.findViewById(R.id.testpoint_iv);
            holder.testpoint_group_upline = view.findViewById(R.id.testpoint_group_upline);
            view.setTag(holder);
        } else {
            holder = (InvolveGroupHolder) convertView.getTag();
            view = convertView;
        }
        // Chapter rows shrink the connector line above the icon to 1dp by 3dp and make it
        // invisible, so it still takes up space.
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(UIUtils.dip2px(1), UIUtils.dip2px(3));
        holder.testpoint_group_upline.setLayoutParams(lp);
        holder.testpoint_group_upline.setVisibility(View.INVISIBLE);
        Drawable drawable = null;
        // Expanded chapters show the open icon and the divider; collapsed chapters show the closed
        // icon and no divider.
        if (isExpanded) {//展开
            drawable = UIUtils.getDrawable(R.drawable.kaodianlianxi_second);
            holder.involve_group_line.setVisibility(View.VISIBLE);
        } else {//关闭
            drawable = UIUtils.getDrawable(R.drawable.kaodianlianxi_first);
            holder.involve_group_line.setVisibility(View.GONE);
        }
        holder.testpoint_iv.setImageDrawable(drawable);
        // Concatenating with an empty string makes a null chapterName display as null instead of
        // throwing.
        holder.involve_title.setText("" + involves.get(groupPosition).chapterName);
        holder.involve_info.setText(Html.fromHtml("共 <font color=#262626><big>"
                + involves.get(groupPosition).chapterCount + "</big></font> 道,答对 <font color=#00ff00><big>"
                + involves.get(groupPosition).truechapterCount + "</big></font> 道"));
        // The bar's maximum is the chapter's question count and its progress is the right count,
        // so 3 right of 5 fills three fifths.
        holder.involve_pb.setMax(involves.get(groupPosition).chapterCount);
        holder.involve_pb.setProgress(involves.get(groupPosition).truechapterCount);
        return view;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Section rows do not react to taps.
        return false;
    }
}
