/*
 * Base fragment that creates its loading dialog and toast and inflates the layout from
 * initContentView in onCreateView. In onViewCreated it passes the arguments to getBundle, binds
 * ButterKnife to the view, then calls initUiAndListener and initNetData in that order.
 * visibleToUser fires from setUserVisibleHint only once a view exists. The binding is released in
 * onDestroy.
 */
package cn.miteren.kou.dai.base;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.miteren.kou.dai.view.DialogLoad;
import cn.miteren.kou.dai.view.MyToast;

/**
 * @desc fragment基类
 */

public abstract class BaseFragment extends Fragment {

    //黄油刀绑定
    private Unbinder unbinder;
    //自定义提示框
    public DialogLoad dialogLoad;
    //自定义Toast
    public MyToast myToast;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        dialogLoad = new DialogLoad(getActivity());
        myToast = new MyToast(getActivity());
        int layoutResId = initContentView();
        // A layout id of 0 gives the fragment no view, and then onViewCreated is never called.
        if (layoutResId != 0) {
            return inflater.inflate(initContentView(), null);
        }
        return null;
    }

    /**
     * 界面对用户可见且视图已创建时回调{@link #visibleToUser()}
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            if (getView() != null) {
                //判断界面真实可见，加上判断控件不为空
                visibleToUser();
            }
        }
    }

    /**
     * 界面变为对用户可见时调用，子类按需重写
     */
    protected void visibleToUser() {
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Bundle args = getArguments();
        // getArguments() is null when no arguments were set, so getBundle implementations must
        // handle null.
        getBundle(args);
        //黄油刀控件绑定
        unbinder = ButterKnife.bind(this, view);
        //初始化控件
        initUiAndListener(view);
        initNetData();
        super.onViewCreated(view, savedInstanceState);
    }

    protected abstract void getBundle(Bundle args);

    /**
     * @return 初始化视图
     */
    protected abstract int initContentView();

    /**
     * 初始化控件和设置控件监听
     */
    protected abstract void initUiAndListener(View view);

    /**
     * 网络请求数据
     */
    protected abstract void initNetData();

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

}
