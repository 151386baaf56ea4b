/*
 * Feeds an ExpandableListView with a two-level list: groups are top-level entries and children are
 * the entries in each group's Data list, both drawn with one row layout. status decides whether
 * each row's button reads "查看" with a look icon (3 or 4) or "测试" with a start icon. Button clicks
 * report the group id, plus the child id on child rows, through OnCollectClassfiClick. Data
 * arrives through setCollectList and the listener through setOnCollectClassfiClick.
 */
package cn.miteren.kou.dai.module.question_bank.testpaper;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.miteren.kou.dai.R;
import cn.miteren.kou.dai.module.question_bank.testpaper.bean.CollectChapterAndSectionBean;
import cn.miteren.kou.dai.module.question_bank.testpaper.inter.OnCollectClassfiClick;
import cn.miteren.kou.dai.utils.UIUtils;

import java.util.List;

public class CollectClassfiExpandAdapter extends BaseExpandableListAdapter {

    /**
     * Mode fixed at construction: 3 and 4 select the look label and icon, and any other value
     * selects the test ones.
     */
    private int status;

    public CollectClassfiExpandAdapter(int status){
        this.status=status;
    }

    private List<CollectChapterAndSectionBean.CollectChapterAndSectionData> collectList;

    @Override
    public int getGroupCount() {
        // A list not yet set counts as zero groups.
        return collectList == null ? 0 : collectList.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // A group whose Data is null counts as having no children.
        return collectList.get(groupPosition).Data == null ? 0 : collectList.get(groupPosition).Data.size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return collectList.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return collectList.get(groupPosition).Data.get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Ids are just positions, which is why hasStableIds returns false: they move whenever the
        // list changes.
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(final int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {

        final CollectChapterAndSectionBean.CollectChapterAndSectionData parentData = collectList.get(groupPosition);
        CollectClassfiExpandHolder holder = null;
        // Rows are recycled: a new row is inflated and its holder stored as the tag, while a
        // reused row gives its holder back. So every property a row may change is set again on
        // each bind.
        if (convertView == null) {
            convertView = UIUtils.inflate(R.layout.item_group_collect_classfi);
            holder = new CollectClassfiExpandHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (CollectClassfiExpandHolder) convertView.getTag();
        }
        // Group icons get zero padding, and child rows set a 1dp left padding instead.
        holder.collect_classfi_icon.setPadding(0,0,0,0);
        holder.collect_classfi_title.setText(parentData.Name);
        holder.collect_classfi_count.setText(parentData.Count + "道");
        // The icon's selected state tracks whether the group is expanded.
        holder.collect_classfi_icon.setSelected(isExpanded);


        Drawable drawable= UIUtils.getDrawable(R.drawable.test_point);
        holder.collect_classfi_icon.setImageDrawable(drawable);

        // The upper connector is 1dp wide and 9dp tall with an 8dp left inset. It stays invisible
        // on groups, so it still takes up space.
        LinearLayout.LayoutParams layoutParams=new LinearLayout.LayoutParams(UIUtils.dip2px(1),UIUtils.dip2px(9));
        layoutParams.leftMargin=UIUtils.dip2px(8);
        holder.collect_classfi_upline.setLayoutParams(layoutParams);
        holder.collect_classfi_upline.setVisibility(View.INVISIBLE);
        // The lower connector shows only for an expanded group with at least one child; an empty
        // or null Data list keeps it hidden even when the group is expanded.
        if(parentData.Data==null||parentData.Data.size()<=0){
            holder.collect_classfi_downline.setVisibility(View.INVISIBLE);
        }else{
            holder.collect_classfi_downline.setVisibility(isExpanded?View.VISIBLE:View.INVISIBLE);
        }

        if (status == 3||status == 4) {
            holder.collect_classfi_test.setText("查看");
            holder.collect_classfi_test.setCompoundDrawables(UIUtils.getDrawable(R.drawable.item_user_notes_look_icon),null, null, null);
        } else {
            holder.collect_classfi_test.setText("测试");
            holder.collect_classfi_test.setCompoundDrawables(UIUtils.getDrawable(R.drawable.item_latest_collect_start_button),null, null, null);
        }
        // A new listener is made on each bind and captures this row's data, so a recycled view
        // reports the group it now shows. true marks a group click, and the child id is null.
        holder.collect_classfi_test.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onCollectClassfiClick != null) onCollectClassfiClick.collectClassfiClick(true,parentData.Id, null);
            }
        });
        return convertView;
    }

    @Override
    public View getChildView(final int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        final CollectChapterAndSectionBean.CollectChapterAndSectionData childData = collectList.get(groupPosition).Data.get(childPosition);
        CollectClassfiExpandHolder holder = null;
        if (convertView == null) {
            convertView = UIUtils.inflate(R.layout.item_group_collect_classfi);
            holder = new CollectClassfiExpandHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (CollectClassfiExpandHolder) convertView.getTag();
        }

        holder.collect_classfi_title.setText(childData.Name);
        holder.collect_classfi_count.setText(childData.Count + "道");

        Drawable drawable= UIUtils.getDrawable(R.drawable.kaodianlianxi_center);
        holder.collect_classfi_icon.setImageDrawable(drawable);

        // Child connectors are 15dp tall, against 9dp on groups.
        LinearLayout.LayoutParams layoutParams=new LinearLayout.LayoutParams(UIUtils.dip2px(1),UIUtils.dip2px(15));
        layoutParams.leftMargin=UIUtils.dip2px(8);
        holder.collect_classfi_upline.setLayoutParams(layoutParams);
        holder.collect_classfi_icon.setPadding(UIUtils.dip2px(1),0,0,0);

        // GONE on the last child, so the line stops at the group's final entry.
        holder.collect_classfi_downline.setVisibility(isLastChild?View.GONE:View.VISIBLE);

        if (status == 3||status == 4) {
            holder.collect_classfi_test.setText("查看");
            holder.collect_classfi_test.setCompoundDrawables(UIUtils.getDrawable(R.drawable.item_user_notes_look_icon),null, null, null);
        } else {
            holder.collect_classfi_test.setText("测试");
            holder.collect_classfi_test.setCompoundDrawables(UIUtils.getDrawable(R.drawable.item_latest_collect_start_button),null, null, null);
        }

        holder.collect_classfi_test.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The group id is read from collectList at click time through the captured
                // position. Clicking the second child of group 0 sends false, group 0's Id and
                // that child's Id.
                if (onCollectClassfiClick != null) onCollectClassfiClick.collectClassfiClick(false,collectList.get(groupPosition).Id, childData.Id);
            }
        });
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Children are not selectable as list items; only the button reacts.
        return false;
    }

    /**
     * Only swaps the reference; the list is not refreshed here.
     */
    public void setCollectList(List<CollectChapterAndSectionBean.CollectChapterAndSectionData> collectList) {
        this.collectList = collectList;
    }

    private OnCollectClassfiClick onCollectClassfiClick;

    public void setOnCollectClassfiClick(OnCollectClassfiClick onCollectClassfiClick) {
        this.onCollectClassfiClick = onCollectClassfiClick;
    }

    /**
     * Caches the six subviews, looked up once per inflated row.
     */
    class CollectClassfiExpandHolder {
        public View collect_classfi_upline;
        public ImageView collect_classfi_icon;
        public View collect_classfi_downline;
        public TextView collect_classfi_title;
        public TextView collect_classfi_count;
        public TextView collect_classfi_test;

        public CollectClassfiExpandHolder(View rootView) {
            collect_classfi_upline=rootView.findViewById(R.id.collect_classfi_upline);
            collect_classfi_icon= (ImageView) rootView.findViewById(R.id.collect_classfi_icon);
            collect_classfi_downline=rootView.findViewById(R.id.collect_classfi_downline);
            collect_classfi_title= (TextView) rootView.findViewById(R.id.collect_classfi_title);
            collect_classfi_count= (TextView) rootView.findViewById(R.id.collect_classfi_count);
            collect_classfi_test= (TextView) rootView.findViewById(R.id.collect_classfi_test);
        }
    }
}
