/*
 * Overrides every BaseAbstractFragment hook as a no-op: the content view id is 0, the bundle is
 * ignored, the UI and network setup hooks are empty, and getPresenter returns null.
 */
package cn.miteren.kou.dai.module.play.record.fragment;

import android.os.Bundle;
import android.view.View;

import cn.miteren.kou.dai.base.BaseAbstractFragment;
import cn.miteren.kou.dai.base.BaseAbstractPresenter;

public class IntroduceCourseFragment extends BaseAbstractFragment {


    @Override
    protected int initContentView() {
        return 0;
    }

    @Override
    protected void getBundle(Bundle bundle) {

    }

    @Override
    protected void initUiAndListener(View rootView) {

    }

    @Override
    protected void initNetData() {

    }

    @Override
    public BaseAbstractPresenter getPresenter() {
        return null;
    }
}
