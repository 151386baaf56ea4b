/*
 * Shows the paper list layout only: initUiAndListener sets up nothing and getPresenter returns
 * null, so no presenter drives this screen.
 */
package cn.miteren.kou.dai.module.question_bank.activity;

import cn.miteren.kou.dai.R;
import cn.miteren.kou.dai.base.BaseAbstractActivity;
import cn.miteren.kou.dai.base.BaseAbstractPresenter;

/**
 * 试卷列表
 */
public class TestPaperListActivity extends BaseAbstractActivity {
    @Override
    public void initUiAndListener() {
    }

    @Override
    public BaseAbstractPresenter getPresenter() {
        return null;
    }

    @Override
    public int initContentView() {
        return R.layout.activity_test_paper_list;
    }
}
