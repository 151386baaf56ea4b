/*
 * Full-screen popup for choosing recorded lessons to download and handing the choice to an
 * OnDownloadVideoListener. setCatalogData fills the list adapter. For each lesson that can be
 * downloaded, it also appends the videoUnique to vuTotalString and a LiveCatalogThreeBean copy to
 * totalVideoList, which select-all uses. The selection is kept twice, in step: as a
 * comma-terminated string of videoUnique values, which the adapter reads through setClassHourID to
 * mark rows, and as a list of beans. Row taps toggle one lesson, the select-all button toggles
 * them all, the download button reports the selection, and every dismiss clears it.
 */
package cn.miteren.kou.dai.pop_window;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import cn.miteren.kou.dai.R;
import cn.miteren.kou.dai.adapter.LiveCatalogRecycleAdapter;
import cn.miteren.kou.dai.bean.LiveCatalogThreeBean;
import cn.miteren.kou.dai.bean.SubjectsBean;
import cn.miteren.kou.dai.inter.OnDownloadVideoListener;
import cn.miteren.kou.dai.inter.OnLiveCatalogClickListener;
import cn.miteren.kou.dai.utils.UIUtils;

import java.util.ArrayList;
import java.util.List;

public class DownloadCoursePopupWindow extends PopupWindow implements View.OnClickListener {
    private LiveCatalogRecycleAdapter recycleAdapter;
    private View downloadView;
    /**
     * Selected videoUnique values, each followed by a comma, for example "v1,v2,"; empty when
     * nothing is chosen.
     */
    private String userSelectVideoUniques = "";
    private TextView record_download_class, record_select_all;
    private List<LiveCatalogThreeBean> selectVideoList = new ArrayList<>();
    /**
     * Every downloadable videoUnique collected by setCatalogData, in the same comma-terminated
     * form; select-all copies it into the selection.
     */
    private String vuTotalString = "";
    private List<LiveCatalogThreeBean> totalVideoList = new ArrayList<>();
    private RecyclerView record_download_rcv;
    private OnDownloadVideoListener listener;

    public DownloadCoursePopupWindow(final Context context) {
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setBackgroundDrawable(new ColorDrawable(0x00000000));
        downloadView = UIUtils.inflate(R.layout.record_download_view);
        this.setContentView(downloadView);

        recycleAdapter = new LiveCatalogRecycleAdapter(1);
        record_select_all = (TextView) downloadView.findViewById(R.id.record_select_all);
        record_download_class = (TextView) downloadView.findViewById(R.id.record_download_class);
        record_select_all.setOnClickListener(this);
        record_download_class.setOnClickListener(this);
        downloadView.findViewById(R.id.record_download_tv_dismiss).setOnClickListener(this);
        downloadView.findViewById(R.id.record_dowbload_cancel).setOnClickListener(this);
        record_download_rcv = (RecyclerView) downloadView.findViewById(R.id.record_download_rcv);
        record_download_rcv.setLayoutManager(new LinearLayoutManager(context));

        record_download_rcv.setAdapter(recycleAdapter);

        this.setFocusable(true);
        this.setOutsideTouchable(true);
        // Runs however the window closes, including after a download, so the next showing starts
        // with no selection and the default button labels. vuTotalString and totalVideoList are
        // kept.
        this.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                userSelectVideoUniques = "";
                selectVideoList.clear();
                record_download_class.setText("下载");
                record_select_all.setText("全选");
                recycleAdapter.setClassHourID("");
                recycleAdapter.notifyDataSetChanged();
            }
        });
        recycleAdapter.setOnLiveCatalogClickListener(new OnLiveCatalogClickListener() {

            @Override
            public void clickItem(LiveCatalogThreeBean selectLiveCatalogThreeBean) {
                // Lessons with no video or with status 1 are refused with a toast and never enter
                // the selection.
                if (TextUtils.isEmpty(selectLiveCatalogThreeBean.videoUnique) ||
                        selectLiveCatalogThreeBean.classHoursStatus == 1){
                    UIUtils.showToast("该课时暂不能下载~");
                    return ;
                }

                // Toggles the lesson. If its videoUnique is already in the string, the value and
                // its trailing comma are removed and the bean leaves the list; for example,
                // tapping v1 turns "v1,v2," into "v2,". Otherwise both the value and the bean are
                // appended.
                if (!TextUtils.isEmpty(userSelectVideoUniques) && userSelectVideoUniques.contains(selectLiveCatalogThreeBean.videoUnique)) {
                    userSelectVideoUniques = userSelectVideoUniques.replace(selectLiveCatalogThreeBean.videoUnique + ",", "");
                    selectVideoList.remove(selectLiveCatalogThreeBean);
                } else {

                    userSelectVideoUniques += selectLiveCatalogThreeBean.videoUnique + ",";
                    selectVideoList.add(selectLiveCatalogThreeBean);


                }
                // The adapter gets the new string so it can mark the selected rows, and then the
                // download button count is recomputed.
                recycleAdapter.setClassHourID(userSelectVideoUniques);
                recycleAdapter.notifyDataSetChanged();
                dealDownloadLength();
            }

        });
    }

    @Override
    public void showAsDropDown(View anchor) {
        if (Build.VERSION.SDK_INT >= 24) {
            Rect visibleFrame = new Rect();
            anchor.getGlobalVisibleRect(visibleFrame);
            int height = anchor.getResources().getDisplayMetrics().heightPixels - visibleFrame.bottom;
            setHeight(height);
        }
        super.showAsDropDown(anchor);
    }


    public void setCatalogData(List<SubjectsBean> recentSubject) {
        // Null or empty input leaves the adapter untouched. Otherwise the loops walk subject,
        // course and recent class hour, skipping any level whose list is null or empty.
        if (recentSubject == null || recentSubject.size() <= 0) return;
        for (SubjectsBean subject : recentSubject) {
            if (subject.courses != null && subject.courses.size() > 0) {
                for (SubjectsBean.CoursesBean course : subject.courses) {

                    if (course.recentClassHours != null && course.recentClassHours.size() > 0) {

                        for (SubjectsBean.CoursesBean.RecentClassHoursBean classHour : course.recentClassHours) {

                            //课时不是状态0或5，或者视频id为空，则不加入下载列表中
                            if (classHour.classHoursStatus != 0 && classHour.classHoursStatus != 5) continue;
                            if (TextUtils.isEmpty(classHour.videoUnique)) continue;

                            // Appends to whatever earlier calls collected instead of replacing it.
                            vuTotalString += classHour.videoUnique + ",";
                            setVideoInfo(classHour, course);
                        }
                    }
                }
            }
        }
        // The adapter receives the unfiltered subjects; the status and video filter above applies
        // only to the select-all totals.
        recycleAdapter.setData(recentSubject, false);// 生成数据
        recycleAdapter.notifyDataSetChanged();
    }


    /**
     * Copies one class hour into a LiveCatalogThreeBean with catalogType 3 and adds it to the
     * select-all list. When the hour has no parent of its own, the course title and id are used
     * instead.
     */
    public void setVideoInfo(SubjectsBean.CoursesBean.RecentClassHoursBean classHour, SubjectsBean.CoursesBean course) {
        LiveCatalogThreeBean classHourBean = new LiveCatalogThreeBean();

        classHourBean.id = classHour.id;
        classHourBean.catalogType = 3;
        classHourBean.title = classHour.title;
        classHourBean.sectionYear = classHour.sectionYear;
        classHourBean.classHoursStatus = classHour.classHoursStatus;
        classHourBean.classHourType = classHour.classHourType;
        classHourBean.jiangYi = classHour.jiangYiHtml;
        classHourBean.progress = classHour.progress;
        classHourBean.times = classHour.times;
        classHourBean.videoLength = classHour.videoLength;
        classHourBean.videoUnique = classHour.videoUnique;
        classHourBean.userUnique = classHour.userUnique;
        classHourBean.parentTitle = TextUtils.isEmpty(classHour.parentTitle) ? course.title : classHour.parentTitle;
        classHourBean.parentId = TextUtils.isEmpty(classHour.parentId) ? course.id : classHour.parentId;
        totalVideoList.add(classHourBean);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.record_select_all: //全选处理
                selectAllVideo();
                break;
            case R.id.record_download_class: //下载视频
                // The listener gets the selection before dismiss, because the dismiss listener
                // then empties both the string and the list.
                if (listener != null) {
                    listener.downloadVideo(userSelectVideoUniques, selectVideoList);
                }
                dismiss();
                break;
            case R.id.record_dowbload_cancel:
            case R.id.record_download_tv_dismiss:
                dismiss();
                break;
        }
    }


    private void selectAllVideo() {

        // The button's own text holds the select-all state: 全选 selects everything, and any other
        // text clears the selection.
        if (record_select_all.getText().toString().equals("全选")) {
            userSelectVideoUniques = vuTotalString;
            selectVideoList.clear();
            selectVideoList.addAll(totalVideoList);
            record_select_all.setText("取消全选");
        } else {
            record_select_all.setText("全选");
            userSelectVideoUniques = "";
            selectVideoList.clear();
        }
        dealDownloadLength();
        recycleAdapter.setClassHourID(userSelectVideoUniques);
        recycleAdapter.notifyDataSetChanged();

    }

    private void dealDownloadLength() {

        // split drops trailing empty strings, so "v1,v2," counts 2. An empty selection splits into
        // one empty string and would read 下载(1); the empty check below replaces that with 下载 and
        // resets the select-all label.
        String[] tempSelectDownloadLength = userSelectVideoUniques.split(",");
        record_download_class.setText("下载(" + tempSelectDownloadLength.length + ")");
        if (TextUtils.isEmpty(userSelectVideoUniques)) {
            record_download_class.setText("下载");
            record_select_all.setText("全选");
        }
    }

    public void setOnDownloadVideoListener(OnDownloadVideoListener l) {
        listener = l;
    }

}
