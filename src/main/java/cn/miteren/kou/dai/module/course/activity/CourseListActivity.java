/*
 * Course list screen: hosts a ParentClassroomFragment that shows the courses and feeds it a merged
 * map of filter choices and sort order. Filter options come from CourseListPresenter into a
 * right-side drawer list; each option tap stores a key and value in filterMap. The radio group and
 * the price button only change the proOrder entry of ordinalMap. confirmFilter merges both maps
 * and passes them to the fragment, while ShopCarTotalPresenter refreshes the toolbar cart count on
 * resume and whenever the fragment asks.
 */
package cn.miteren.kou.dai.module.course.activity;

import android.content.Intent;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.BindView;
import butterknife.OnClick;

import cn.miteren.kou.dai.R;
import cn.miteren.kou.dai.adapter.CourseListFilterRecyclerAdapter;
import cn.miteren.kou.dai.base.BaseAbstractActivity;
import cn.miteren.kou.dai.base.BaseAbstractPresenter;
import cn.miteren.kou.dai.bean.CourseFilterData;
import cn.miteren.kou.dai.inter.OnShopCarNumListener;
import cn.miteren.kou.dai.inter.OnWaterFallClickListener;
import cn.miteren.kou.dai.module.course.contract.CourseListContract;
import cn.miteren.kou.dai.module.course.contract.ShopCarTotalContract;
import cn.miteren.kou.dai.module.course.fragment.ParentClassroomFragment;
import cn.miteren.kou.dai.module.course.presenter.CourseListPresenter;
import cn.miteren.kou.dai.module.course.presenter.ShopCarTotalPresenter;
import cn.miteren.kou.dai.module.orderfrom.activity.ShopCarActivity;
import cn.miteren.kou.dai.utils.ProjectToolbar;
import cn.miteren.kou.dai.utils.UIUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Describe: 课程列表页面
 */
public class CourseListActivity extends BaseAbstractActivity implements RadioGroup.OnCheckedChangeListener, CourseListContract.View, ShopCarTotalContract.View {
    @BindView(R.id.activity_course_list_frame)
    FrameLayout frameLayout;
    @BindView(R.id.activity_course_list_radio_group)
    RadioGroup radioGroup; // 排序选项
    @BindView(R.id.activity_course_list_filter_recycler)
    RecyclerView filterRecycler; // 右边课程筛选
    @BindView(R.id.activity_course_list_drawer)
    DrawerLayout drawerLayout;
    @BindView(R.id.activity_course_list_price_image_status)
    ImageView priceStatusImageView; // 价格的向上/向下/默认的图片
    @BindView(R.id.activity_course_list_three)
    RadioButton priceFilterButton; // 价格排序按钮

    /**
     * Later taps on the same key overwrite earlier ones; only the reset button clears it.
     */
    private Map<String, String> filterMap = new HashMap<>(); // 课程筛选添加的map
    /**
     * Holds only the proOrder key: "0" default, "1" price rising, "2" price falling, "3" for the
     * second radio option.
     */
    private Map<String, String> ordinalMap = new HashMap<>(); // 排序的map 价格的向上/向下/默认
    private ParentClassroomFragment fragment;
    private CourseListFilterRecyclerAdapter recyclerAdapter;
    private CourseListPresenter mPresenter; // 课程数据
    private ProjectToolbar projectToolbar;
    private ShopCarTotalPresenter shopCarTotalPresenter;
    /**
     * -1 when price sorting is off, 0 while rising is shown, 1 while falling is shown; the price
     * button toggles between 0 and 1.
     */
    private int priceOrder = -1; // 排序 默认
    public int proOrder;
    /**
     * Taken from the intent extra; may be null or empty.
     */
    private String subjectId;

    @Override
    protected void initBundle() {
        Intent intent = getIntent();
        if (intent != null) {
            subjectId = intent.getStringExtra("subjectId");
        }
    }

    /**
     * The activity creates its own presenters in initUiAndListener rather than through this hook.
     */
    @Override
    public BaseAbstractPresenter getPresenter() {
        return null;
    }

    @Override
    public int initContentView() {
        return R.layout.activity_course_list;
    }

    @Override
    public void initUiAndListener() {
        // Seeding the default sort means every merged map sent to the fragment contains proOrder.
        ordinalMap.put("proOrder", "0");
        recyclerAdapter = new CourseListFilterRecyclerAdapter();
        mPresenter = new CourseListPresenter(this);
        shopCarTotalPresenter = new ShopCarTotalPresenter(this);
        projectToolbar = new ProjectToolbar(this);
        projectToolbar.setTitle("课程列表");
        radioGroup.setOnCheckedChangeListener(this);
        // Falls back to UIUtils.getGradeId() when no subjectId came in, whether null or empty.
        fragment = ParentClassroomFragment.newInstantParentClassroomFragment(TextUtils.isEmpty(subjectId) ? UIUtils.getGradeId() : subjectId, 2);
        // The fragment must exist before its listener is set below and before any confirmFilter
        // call.
        getSupportFragmentManager().beginTransaction().add(R.id.activity_course_list_frame, fragment).commit();
        filterRecycler.setLayoutManager(new LinearLayoutManager(this));
        filterRecycler.setAdapter(recyclerAdapter);
        // 加入filterMap
        recyclerAdapter.setOnWaterFallClickListener(new OnWaterFallClickListener() {
            @Override
            public void clickItem(final String value, final String key) {
                // Only stored here; nothing reaches the list until confirm, reset or a sort change
                // calls confirmFilter.
                filterMap.put(key, value);
            }
        });
        // 价格的筛选
        priceFilterButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Trace: starting at -1, the first tap sets 0 and "1" with the up icon, the next
                // sets 1 and "2" with the down icon, the third goes back to 0 and "1". Every tap
                // applies the filter at once.
                if (priceOrder == -1 || priceOrder == 1) { // 默认或向下
                    priceOrder = 0;
                    ordinalMap.put("proOrder", "1"); //价格向上筛选需要的参数值
                    priceStatusImageView.setImageResource(R.drawable.activity_course_price_up);
                } else if (priceOrder == 0) { // 向上
                    priceOrder = 1;
                    ordinalMap.put("proOrder", "2"); //价格向下筛选需要的参数值
                    priceStatusImageView.setImageResource(R.drawable.activity_course_price_down);
                }
                confirmFilter();
            }
        });
        // The fragment asks for a fresh cart count through this callback.
        fragment.setOnShopCarNumListener(new OnShopCarNumListener() {
            @Override
            public void getShopNumber() {
                shopCarTotalPresenter.requestShopCarCount();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refreshing on each resume updates the badge after returning from screens such as
        // ShopCarActivity.
        shopCarTotalPresenter.requestShopCarCount();
    }

    @Override
    protected void initNetData() {
        // Uses the raw subjectId, without the grade id fallback the fragment receives.
        mPresenter.requestCourseFilterData(subjectId);
    }


    @OnClick({R.id.toolbar_back_arrow, R.id.activity_course_list_filter_clear, R.id.activity_course_list_four,
            R.id.activity_course_list_filter_dismiss, R.id.activity_course_list_filter_confirm, R.id.toolbar_right_image})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.toolbar_back_arrow: // 返回键
                finish();
                break;
            case R.id.activity_course_list_filter_clear: // 课程列表的筛选里面的重置
                // Clears both the stored choices and the adapter's selection, then applies so the
                // list keeps only the sort order.
                filterMap.clear();
                recyclerAdapter.reset();
                drawerLayout.closeDrawer(GravityCompat.END);
                confirmFilter();
                break;
            case R.id.activity_course_list_filter_dismiss: //课程列表的筛选里面的收回界面关闭当前筛选布局
                // Closes without applying; choices tapped so far stay in filterMap and are sent
                // with the next confirm or sort change.
                drawerLayout.closeDrawer(GravityCompat.END);
                break;
            case R.id.activity_course_list_filter_confirm: // 课程列表的筛选里面的确认
                drawerLayout.closeDrawer(GravityCompat.END);
                confirmFilter();
                break;
            case R.id.activity_course_list_four: // 打开筛选界面
                drawerLayout.openDrawer(GravityCompat.END);//显示右侧菜单
                break;
            case R.id.toolbar_right_image:
                startActivity(new Intent(UIUtils.getContext(), ShopCarActivity.class));
                break;
        }
    }

    /**
     * 合并筛选和排序条件并交给列表
     */
    private void confirmFilter() {
        // A new map is built on each call; ordinalMap goes in last, so its proOrder wins over any
        // filter entry with the same key.
        Map<String, String> map = new HashMap<>();
        map.putAll(filterMap);
        map.putAll(ordinalMap);
        fragment.setFilterMap(map, "");
    }

    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int i) {
        // Both options reset priceOrder to -1, so the next price tap starts with rising order.
        // Other ids, such as the price button's, fall to default; its own click listener applies
        // price sorting.
        switch (i) {
            case R.id.activity_course_list_first:
                // 默认
                priceOrder = -1;
                ordinalMap.put("proOrder", "0");
                confirmFilter();
                priceStatusImageView.setImageResource(R.drawable.activity_course_price_default);
                break;
            case R.id.activity_course_list_second:
                priceOrder = -1;
                ordinalMap.put("proOrder", "3");
                confirmFilter();
                priceStatusImageView.setImageResource(R.drawable.activity_course_price_default);
                break;
            default:

                break;
        }
    }

    /**
     * @param list 课程列表筛选模块
     */
    @Override
    public void dealCourseFilterData(List<CourseFilterData> list) {
        // Replaces the drawer's options and redraws the whole list.
        recyclerAdapter.setDataList(list);
        recyclerAdapter.notifyDataSetChanged();
    }

    @Override
    public void showShopCarNum(int shopCarNum) {
        // Shows the count returned by ShopCarTotalPresenter on the toolbar's right-side badge.
        projectToolbar.setRightTopText(shopCarNum);
    }
}
