/*
 * A fragment that only gives its layout, fragment_voice_anaynis, to the base class. Its setup,
 * bundle and network hooks are left empty, and it returns null for its presenter.
 */
package cn.miteren.kou.dai.module.question_bank.testpaper;

import android.os.Bundle;
import android.view.View;

import cn.miteren.kou.dai.R;
import cn.miteren.kou.dai.base.BaseAbstractFragment;
import cn.miteren.kou.dai.base.BaseAbstractPresenter;

public class VoiceAnaynisFragment extends BaseAbstractFragment {
    @Override
    protected int initContentView() {
        return R.layout.fragment_voice_anaynis;
    }

    @Override
    protected void initUiAndListener(View view) {

    }

    @Override
    protected void getBundle(Bundle bundle) {

    }

    @Override
    protected void initNetData() {

    }

    @Override
    public BaseAbstractPresenter getPresenter() {
        return null;
    }
}
