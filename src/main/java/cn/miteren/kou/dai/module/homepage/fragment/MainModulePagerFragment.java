/*
 * Shows one page of module buttons in a grid that does not scroll itself. Two lists arrive as
 * serialized values under the keys "data" and "courseData" in the arguments; onCreate reads them
 * and onCreateView hands each non-empty one to a StudyGVAdapter. getFragment builds an instance
 * with those arguments.
 */
package cn.miteren.kou.dai.module.homepage.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.miteren.kou.dai.R;
import cn.miteren.kou.dai.adapter.StudyGVAdapter;
import cn.miteren.kou.dai.bean.HomePageModuleData;
import cn.miteren.kou.dai.bean.MainCourseTopModuleData;
import cn.miteren.kou.dai.utils.UIUtils;
import cn.miteren.kou.dai.view.NoScrollGridView;

import java.util.List;

/**
 * viewPager的Fragment
 */

public class MainModulePagerFragment extends Fragment {

    private NoScrollGridView fragment_study_vp_gv;
    private List<MainCourseTopModuleData> modulesList;
    private List<HomePageModuleData.ButtonListBean> homePageList;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle bundle = getArguments();
        // Needs arguments: without them getArguments returns null and this line throws. It also
        // overwrites any list given earlier through setModule or setHomePageData.
        modulesList = (List<MainCourseTopModuleData>) bundle.getSerializable("data");
        homePageList = (List<HomePageModuleData.ButtonListBean>) bundle.getSerializable("courseData");
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View inflate = UIUtils.inflate(R.layout.fragment_study_viewpager);
        fragment_study_vp_gv = (NoScrollGridView) inflate.findViewById(R.id.fragment_study_vp_gv);
        StudyGVAdapter studyGVAdapter = new StudyGVAdapter(getActivity());
        // A null or empty list is not passed to the adapter, which then keeps whatever it holds by
        // default.
        if (modulesList != null && modulesList.size()>0) {
            studyGVAdapter.setModule(modulesList);
        }

        if (homePageList != null && homePageList.size() > 0) {
            studyGVAdapter.setHomePageList(homePageList);
        }

        fragment_study_vp_gv.setAdapter(studyGVAdapter);

        return inflate;
    }

    //ViewPager  的Fragment对象
    public static MainModulePagerFragment getFragment(Bundle bundle) {
        MainModulePagerFragment fragment = new MainModulePagerFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * A list set here is used only if it is set after onCreate and before onCreateView, because
     * onCreate replaces the field and onCreateView reads it only once.
     */
    public void setModule(List<MainCourseTopModuleData> module) {
        modulesList = module;
    }

    public void setHomePageData(List<HomePageModuleData.ButtonListBean> module) {
        homePageList = module;
    }


}
