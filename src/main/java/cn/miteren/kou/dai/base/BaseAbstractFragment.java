/*
 * Implements the BaseView calls through the dialogLoad and myToast built in
 * BaseFragment.onCreateView, so these calls need the view to have been created; the presenter is
 * detached on destroy.
 */
package cn.miteren.kou.dai.base;

import cn.miteren.kou.dai.utils.UIUtils;

/**
 * 抽象fragment,实现View层方法
 */

public abstract class BaseAbstractFragment extends BaseFragment implements BaseView {

    @Override
    public void showLoading() {
        dialogLoad.showDialog();
    }

    @Override
    public void hideLoading() {
        UIUtils.isDismissDialog(dialogLoad);
    }

    @Override
    public void showToast(String msg) {
        myToast.showToast(msg);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // A null presenter skips the detach step.
        BaseAbstractPresenter presenter = getPresenter();
        if (presenter!=null){
            presenter.detachView();//解除View层和Presenter层的绑定
        }
    }

    public abstract BaseAbstractPresenter getPresenter();

}
