/*
 * Flattens a three-level catalog of subjects, their courses and each course's recent class hours
 * into one list of rows for a recycler, tagging each row with a catalogType of 1, 2 or 3. setData
 * builds the whole tree and keeps every level as children of its parent. It appends only the
 * expanded rows to beanList, in display order, and getListData hands that list to the base
 * adapter. bindViewHolder styles each row by type and expansion state and passes type-specific
 * text and icons to a helper for that type. setClassHourID marks the row currently playing, which
 * the class-hour click listener then ignores.
 */
package cn.miteren.kou.dai.adapter;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.miteren.kou.dai.R;
import cn.miteren.kou.dai.base.BaseInfiniteBean;
import cn.miteren.kou.dai.bean.LiveCatalogThreeBean;
import cn.miteren.kou.dai.bean.SubjectsBean;
import cn.miteren.kou.dai.inter.OnLiveCatalogClickListener;
import cn.miteren.kou.dai.utils.UIUtils;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public class LiveCatalogRecycleAdapter
        extends
            BaseInfiniteRecyclerAdapter<LiveCatalogThreeBean, LiveCatalogRecycleAdapter.LiveCatalogRecyclerViewHolder> {
    /**
     * Flat list of the rows currently shown, in display order, rebuilt by setData. Collapsed rows
     * live only in their parent's children list, not here.
     */
    private LinkedList<BaseInfiniteBean<LiveCatalogThreeBean>> beanList = new LinkedList<>();
    private int currentSpreadPosition = 0;
    private OnLiveCatalogClickListener listener;
    private boolean isBuyProducts;
    private String classHourID;
    /**
     * A value of 1 switches class-hour icons to selection marks (see dealClassHour); the
     * no-argument constructor leaves it at 0.
     */
    public int pageType;

    public LiveCatalogRecycleAdapter(){
    }

    public LiveCatalogRecycleAdapter(int pageType){
        this.pageType = pageType;
    }

    @Override
    protected LiveCatalogRecyclerViewHolder getLayoutView(ViewGroup parent) {
        return new LiveCatalogRecyclerViewHolder(UIUtils.layoutInflater(R.layout.item_live_catalog, parent));
    }

    @Override
    protected void bindViewHolder(LiveCatalogRecyclerViewHolder holder, int position, BaseInfiniteBean<LiveCatalogThreeBean> dataBean) {
        LiveCatalogThreeBean catalogThreeBean = dataBean.getListData();

        // Packages (type 1) show a top divider and no expiry text; courses and class hours show
        // the connector above and the expiry field, which the helpers fill.
        holder.topDividerView.setVisibility(catalogThreeBean.catalogType == 1 ? View.VISIBLE : View.GONE);
        holder.topUpLineView.setVisibility(catalogThreeBean.catalogType == 1 ? View.INVISIBLE : View.VISIBLE);
        holder.expireTextView.setVisibility(catalogThreeBean.catalogType == 1 ? View.GONE : View.VISIBLE);
        // Set to VISIBLE again on every class-hour bind, which undoes a GONE left on a recycled
        // holder by a status-9 row.
        holder.classHourStatusIconView.setVisibility(catalogThreeBean.catalogType == 3 ? View.VISIBLE : View.INVISIBLE);
        holder.topUpLineView.setVisibility(catalogThreeBean.catalogType == 1 ? View.INVISIBLE : View.VISIBLE);

        holder.progressBar.setVisibility(catalogThreeBean.catalogType == 3 ? View.VISIBLE : View.INVISIBLE);

        holder.titleTextView.setText(catalogThreeBean.title);

        LinearLayout.LayoutParams linearLayoutParams = (LinearLayout.LayoutParams) holder.downLineView.getLayoutParams();
        // Package rows get a 40dp down line and all others 60dp; dip2px converts to pixels for the
        // screen density.
        linearLayoutParams.height = UIUtils.dip2px((catalogThreeBean.catalogType == 1 ? 40 : 60));
        holder.downLineView.setLayoutParams(linearLayoutParams);

        RelativeLayout.LayoutParams relativeLayoutParams = (RelativeLayout.LayoutParams) holder.topUpLineView.getLayoutParams();
        // Class hours get an 8dp connector above; packages and courses get 3dp.
        relativeLayoutParams.height = UIUtils.dip2px((catalogThreeBean.catalogType == 3 ? 8 : 3));
        holder.topUpLineView.setLayoutParams(relativeLayoutParams);


        switch (catalogThreeBean.catalogType) {
            case 1:
                dealPackage(dataBean, catalogThreeBean, position, holder);
                break;
            case 2:
                dealClass(dataBean, catalogThreeBean, position, holder);
                break;
            case 3:
                dealClassHour(dataBean, catalogThreeBean, position, holder);
                break;
        }

        // Expanded rows always continue the line downward; only an expanded course also shows the
        // center line.
        if (dataBean.isSpread()) {
            holder.indicateIconImageView.setImageResource(R.drawable.record_expand_icon);
            holder.downLineView.setVisibility(View.VISIBLE);
            holder.centerLineView.setVisibility(catalogThreeBean.catalogType == 2 ? View.VISIBLE : View.GONE);
        } else {
            holder.centerLineView.setVisibility(View.GONE);
            // When collapsed, packages drop the down line, while courses and class hours keep it
            // unless flagged last, so the connector stops at the final row of the tree.
            if (catalogThreeBean.catalogType != 1) {
                holder.downLineView.setVisibility(catalogThreeBean.isLastPosition ? View.GONE : View.VISIBLE);
            } else {
                holder.downLineView.setVisibility(View.GONE);
            }
            // Collapsed class hours use a different indicator icon from collapsed packages and
            // courses.
            holder.indicateIconImageView.setImageResource(catalogThreeBean.catalogType == 3 ? R.drawable.record_noexpand_icon : R.drawable.record_inexpand_icon);
        }

    }

    private void dealPackage(final BaseInfiniteBean<LiveCatalogThreeBean> dataBean, final LiveCatalogThreeBean catalogThreeBean, final int position, LiveCatalogRecyclerViewHolder holder) {
    }

    private void dealClass(final BaseInfiniteBean<LiveCatalogThreeBean> dataBean, final LiveCatalogThreeBean catalogThreeBean, final int position, LiveCatalogRecyclerViewHolder holder) {
        // A null or empty expiry falls back to a fixed long-term validity label.
        holder.expireTextView.setText(!TextUtils.isEmpty(catalogThreeBean.expireTime) ? catalogThreeBean.expireTime : "有效期：长期");
    }

    private void dealClassHour(final BaseInfiniteBean<LiveCatalogThreeBean> dataBean, final LiveCatalogThreeBean catalogThreeBean, final int position, LiveCatalogRecyclerViewHolder holder) {
        holder.expireTextView.setText(catalogThreeBean.videoLength);
        // Icon precedence, lowest to highest: the default live icon, the replay icon when
        // videoUnique is set, the status icon for statuses 1 to 4, the now-playing icon when this
        // row's id equals classHourID, and last the selection icons when pageType is 1. Each later
        // step overwrites the earlier image.
        holder.classHourStatusIconView.setImageDrawable(UIUtils.getDrawable(R.drawable.new_home_live_normal));
        holder.progressBar.setProgress(catalogThreeBean.progress);
        if (!TextUtils.isEmpty(catalogThreeBean.videoUnique)) {//回放是否存在 如果存在显示 播放按钮
            holder.classHourStatusIconView.setImageDrawable(UIUtils.getDrawable(R.drawable.item_catalog_play_ing));
        }
        if (catalogThreeBean.classHoursStatus != 0) {
            if (catalogThreeBean.classHoursStatus == 1) {
                holder.classHourStatusIconView.setImageResource(R.drawable.purchasenotext);
            } else if (catalogThreeBean.classHoursStatus == 2) {
                holder.classHourStatusIconView.setImageResource(R.drawable.pplive_homepage_ing);
            } else if (catalogThreeBean.classHoursStatus == 3) {
                holder.classHourStatusIconView.setImageResource(R.drawable.pplive_homepage_unappoint);
            } else if (catalogThreeBean.classHoursStatus == 4) {
                holder.classHourStatusIconView.setImageResource(R.drawable.pplive_homepage_appoint);
            } else if (catalogThreeBean.classHoursStatus == 5) {
            } else if (catalogThreeBean.classHoursStatus == 6 || catalogThreeBean.classHoursStatus == 9) {
                // Status 9 hides the icon entirely; statuses 5 and 6 keep whatever icon was set
                // earlier.
                if (catalogThreeBean.classHoursStatus == 9)
                    holder.classHourStatusIconView.setVisibility(View.GONE);
            }
        }
        // Compared with equals against the value given to setClassHourID, so only an exact id
        // match shows the now-playing icon.
        if (!TextUtils.isEmpty(classHourID) && classHourID.equals(catalogThreeBean.id)) {
            holder.classHourStatusIconView.setImageDrawable(UIUtils.getDrawable(R.drawable.playing_zhangjieke));
        }

        if (pageType == 1) {
            // In selection mode a row with a replay and a status other than 1 is selectable. It
            // shows as selected when classHourID contains its videoUnique as a substring; every
            // other row gets the unselected mark.
            if (!TextUtils.isEmpty(catalogThreeBean.videoUnique)&&catalogThreeBean.classHoursStatus != 1) {
                if (!TextUtils.isEmpty(classHourID) && classHourID.contains(catalogThreeBean.videoUnique)) {
                    holder.classHourStatusIconView.setImageResource(R.drawable.sex_select);
                } else {
                    holder.classHourStatusIconView.setImageResource(R.drawable.item_download_video_un_select);
                }
            } else {
                holder.classHourStatusIconView.setImageResource(R.drawable.sex_unselect);
            }
        }
        holder.classHourStatusIconView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clicks are dropped when no listener is set or when this row's id equals
                // classHourID; otherwise the listener receives this row's data.
                if (listener != null && (TextUtils.isEmpty(classHourID) || !classHourID.equals(catalogThreeBean.id))){
                    listener.clickItem(dataBean.getListData());
                }
            }
        });
    }

    @Override
    protected LinkedList<BaseInfiniteBean<LiveCatalogThreeBean>> getListData() {
        return beanList;
    }

    /**
     * Replaces the whole catalog. A null list keeps the previous rows and skips the refresh,
     * though isBuyProducts is still updated.
     */
    public void setData(List<SubjectsBean> data, boolean isBuyProducts) {
        this.isBuyProducts = isBuyProducts;
        if (data == null) {
            return;
        }
        resetData();
        beanList.clear();
        for (int i = 0; i < data.size(); i++) {
            currentSpreadPosition++;
            SubjectsBean bean = data.get(i);
            BaseInfiniteBean<LiveCatalogThreeBean> listDataBaseInfiniteBean = new BaseInfiniteBean<>();
            LiveCatalogThreeBean listDataBean = new LiveCatalogThreeBean();
            listDataBean.id = bean.id;
            // Subject rows are always type 1 and always flagged last.
            listDataBean.catalogType = 1;
            listDataBean.title = bean.name;
            listDataBean.isLastPosition = true;

            listDataBaseInfiniteBean.setListData(listDataBean);
            listDataBaseInfiniteBean.setSpread(bean.spread);
            // The subject is added before childList runs, because childList appends expanded
            // courses straight to beanList. Example: a spread subject with course A (spread, two
            // hours) and course B gives the rows subject, A, A's two hours, B.
            beanList.add(listDataBaseInfiniteBean);

            listDataBaseInfiniteBean.setChildrenList(childList(bean.courses, bean.spread));
        }

        notifyDataSetChanged();
    }
    /**
     * Builds course rows (type 2) for one subject and returns them as its children, or null when
     * there are none. The courses are also appended to beanList only when the subject is spread.
     */
    private List<BaseInfiniteBean<LiveCatalogThreeBean>> childList(List<SubjectsBean.CoursesBean> data, boolean spread) {
        if (data != null && data.size() > 0) {
            List<BaseInfiniteBean<LiveCatalogThreeBean>> baseInfiniteChildList = new ArrayList<>();
            for (int i = 0; i < data.size(); i++) {
                SubjectsBean.CoursesBean course = data.get(i);
                BaseInfiniteBean<LiveCatalogThreeBean> classBaseInfiniteBean = new BaseInfiniteBean<>();
                // A course counts as expanded only if both it and its subject are spread.
                classBaseInfiniteBean.setSpread(spread && course.spread);
                LiveCatalogThreeBean classListDataBean = new LiveCatalogThreeBean();
                classListDataBean.id = course.id;
                classListDataBean.catalogType = 2;
                classListDataBean.title = course.title;
                classListDataBean.expireTime = course.expireTime;
                classListDataBean.expired = course.expired;
                classListDataBean.sectionYear = course.sectionYear;
                classBaseInfiniteBean.setListData(classListDataBean);
                // Only the subject's final course is flagged last, and the flag is passed on so
                // that only that course's final hour ends the line.
                if (i == data.size() - 1) {
                    classListDataBean.isLastPosition = true;
                }
                if (spread) {
                    // Added before threeChildList runs, so the course's hours follow it in
                    // beanList.
                    beanList.add(classBaseInfiniteBean);
                }
                classBaseInfiniteBean.setChildrenList(threeChildList(course.recentClassHours, course.id, course.title, classListDataBean.isLastPosition, spread && course.spread));
                baseInfiniteChildList.add(classBaseInfiniteBean);
            }
            return baseInfiniteChildList;
        }
        return null;
    }

    /**
     * Builds class-hour rows (type 3) for one course, copying playback and status fields. When
     * expanded, it appends them all to beanList in one step. Returns null for a null or empty
     * list.
     */
    private List<BaseInfiniteBean<LiveCatalogThreeBean>> threeChildList(List<SubjectsBean.CoursesBean.RecentClassHoursBean> data, String parentId, String parentName, boolean isLastClass, boolean spread) {
        if (data != null && data.size() > 0) {
            List<BaseInfiniteBean<LiveCatalogThreeBean>> baseInfiniteChildList = new ArrayList<>();
            for (int i = 0; i < data.size(); i++) {
                SubjectsBean.CoursesBean.RecentClassHoursBean child = data.get(i);
                BaseInfiniteBean<LiveCatalogThreeBean> childBaseInfiniteBean = new BaseInfiniteBean<>();
                LiveCatalogThreeBean childCatalogThreeBean = new LiveCatalogThreeBean();
                childCatalogThreeBean.id = child.id;
                childCatalogThreeBean.catalogType = 3;
                childCatalogThreeBean.title = child.title;
                childCatalogThreeBean.sectionYear = child.sectionYear;
                childCatalogThreeBean.classHoursStatus = child.classHoursStatus;
                childCatalogThreeBean.classHourType = child.classHourType;
                childCatalogThreeBean.jiangYi = child.jiangYiHtml;
                childCatalogThreeBean.progress = child.progress;
                childCatalogThreeBean.times = child.times;
                childCatalogThreeBean.videoLength = child.videoLength;
                childCatalogThreeBean.videoUnique = child.videoUnique;
                childCatalogThreeBean.userUnique = child.userUnique;
                // Parent title and id fall back to the owning course when the hour carries none.
                childCatalogThreeBean.parentTitle = !TextUtils.isEmpty(child.parentTitle) ? child.parentTitle : parentName;
                childCatalogThreeBean.parentId = !TextUtils.isEmpty(child.parentId) ? child.parentId : parentId;
                childBaseInfiniteBean.setListData(childCatalogThreeBean);
                baseInfiniteChildList.add(childBaseInfiniteBean);
                // Flagged last only for the final hour of the final course: with two courses of
                // three hours each, only the second course's third hour is flagged.
                if (i == data.size() - 1 && isLastClass) {
                    childCatalogThreeBean.isLastPosition = true;
                }
            }

            if (spread) {
                beanList.addAll(baseInfiniteChildList);
            }
            return baseInfiniteChildList;
        }
        return null;
    }

    /**
     * Does not refresh the list itself; the new value applies when rows are next bound.
     */
    public void setClassHourID(String classHourID) {
        this.classHourID = classHourID;
    }


    public void setOnLiveCatalogClickListener(OnLiveCatalogClickListener listener){
        this.listener = listener;
    }


    class LiveCatalogRecyclerViewHolder extends RecyclerView.ViewHolder {


        public View topDividerView;
        public View topUpLineView;
        public ImageView indicateIconImageView;
        public View downLineView;
        public TextView titleTextView;
        public ImageView classHourStatusIconView;
        public TextView expireTextView;
        public TextView downloadStatusTextView;
        public ProgressBar progressBar;
        public RadioButton newVersionRadioButton;
        public View centerLineView;

        public LiveCatalogRecyclerViewHolder(View itemView) {
            super(itemView);
            topDividerView = itemView.findViewById(R.id.item_live_catalog_top_view);
            topUpLineView = itemView.findViewById(R.id.item_live_catalog_up_line);
            indicateIconImageView = (ImageView) itemView.findViewById(R.id.item_live_catalog_indicate_icon);
            downLineView = itemView.findViewById(R.id.item_live_catalog_down_line);
            titleTextView = (TextView) itemView.findViewById(R.id.item_live_catalog_title);
            classHourStatusIconView = (ImageView) itemView.findViewById(R.id.item_live_catalog_class_hour_status);
            expireTextView = (TextView) itemView.findViewById(R.id.item_live_catalog_expire);
            downloadStatusTextView = (TextView) itemView.findViewById(R.id.item_live_catalog_download_status);
            progressBar = (ProgressBar) itemView.findViewById(R.id.item_live_catalog_progress);
            newVersionRadioButton = (RadioButton) itemView.findViewById(R.id.item_live_catalog_new_version);
            centerLineView = itemView.findViewById(R.id.item_live_catalog_divider_view);

        }
    }
}
