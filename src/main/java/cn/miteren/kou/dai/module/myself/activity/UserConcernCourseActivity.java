/*
 * Lists the courses the user follows. EmptyRecyclerView is given noDataView as its empty view.
 * initNetData asks the presenter for the list, which comes back through dealConcernCourseData and
 * is kept. The adapter reports item clicks: opening a course starts the record playback detail
 * page, and cancelling asks the presenter to unfollow. After an unfollow succeeds,
 * dealCourseCancelConcern removes that item from the kept list and refreshes the adapter.
 */
package cn.miteren.kou.dai.module.myself.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import butterknife.BindView;

import cn.miteren.kou.dai.R;
import cn.miteren.kou.dai.adapter.UserConcernCourseAdapter;
import cn.miteren.kou.dai.base.BaseAbstractActivity;
import cn.miteren.kou.dai.base.BaseAbstractPresenter;
import cn.miteren.kou.dai.bean.UserConcernCourseData;
import cn.miteren.kou.dai.inter.OnUserConcernCourseClickListener;
import cn.miteren.kou.dai.module.myself.ContractData.UserConcernCoursePresenter;
import cn.miteren.kou.dai.module.myself.ContractInter.UserConcernCourseContract;
import cn.miteren.kou.dai.module.play.record.activity.RecordPlayDetailsActivity;
import cn.miteren.kou.dai.utils.ProjectToolbar;
import cn.miteren.kou.dai.view.EmptyRecyclerView;

import java.util.List;

//用户关注课程list
public class UserConcernCourseActivity extends BaseAbstractActivity implements UserConcernCourseContract.View {


    @BindView(R.id.activity_user_concern_course_recycler)
    EmptyRecyclerView recyclerView;
    @BindView(R.id.no_data_text_view)
    View noDataView;

    /**
     * The adapter and presenter are both created in initUiAndListener, so they stay null until the
     * base class calls it.
     */
    private UserConcernCourseAdapter adapter;
    private UserConcernCoursePresenter mPresenter;
    /**
     * Last list received from the presenter. It is null until the first load, and
     * dealCourseCancelConcern checks for that.
     */
    private List<UserConcernCourseData> dataList;

    @Override
    public int initContentView() {
        return R.layout.activity_user_conern_course;
    }

    @Override
    public void initUiAndListener() {
        ProjectToolbar projectToolbar = new ProjectToolbar(this);
        projectToolbar.setTitle("我关注的课程");
        projectToolbar.getmBackToolbar().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        adapter = new UserConcernCourseAdapter();
        mPresenter = new UserConcernCoursePresenter(this);

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setEmptyView(noDataView);
        recyclerView.setAdapter(adapter);

        // The adapter passes a product id for playback, or a parent id plus the item for
        // unfollowing.
        adapter.setOnUserConcernCourseClickListener(new OnUserConcernCourseClickListener() {
            @Override
            public void turnToPlayVideo(String productId) {
                //跳转回放详情页面
                RecordPlayDetailsActivity.startRecordPlayDetailsActivity(UserConcernCourseActivity.this,"",productId);
            }

            @Override
            public void cancelConcernCourse(String parentId, UserConcernCourseData courseData) {
                //取消关注课程
                mPresenter.cancelConcernProduct(parentId,courseData);
            }
        });

    }

    @Override
    protected void initNetData() {
        mPresenter.requestUserConcernList();
    }


    @Override
    public BaseAbstractPresenter getPresenter() {
        // Unlike the subject screen, this one returns its real presenter, which is null before
        // initUiAndListener runs.
        return mPresenter;
    }

    @Override
    public void dealConcernCourseData(List<UserConcernCourseData> dataList) {
        // The same list object is handed to the adapter, and later removals act on it.
        this.dataList = dataList;
        adapter.setDataList(dataList);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void dealCourseCancelConcern(UserConcernCourseData courseData) {
        // An unfollow confirmed before any list has loaded does nothing. remove matches by equals,
        // and if no element matches, the list is unchanged but still redrawn.
        if (dataList != null){
            dataList.remove(courseData);
            adapter.notifyDataSetChanged();
        }
    }
}
