/*
 * Holds the view and the Disposables of its requests. detachView disposes all of them through
 * UIUtils and nulls mView, so later callbacks must check mView for null.
 */
package cn.miteren.kou.dai.base;

import cn.miteren.kou.dai.utils.UIUtils;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

/**
 * 抽象Presenter,主要用于绑定和解除绑定View层,防止内存泄漏
 */

public abstract class BaseAbstractPresenter<T extends BaseView> implements BasePresenter {

    public T mView;
    protected List<Disposable> disposableList = new ArrayList<>();

    public BaseAbstractPresenter(T mView) {
        this.mView = mView;
    }

    @Override
    public void detachView() {
        UIUtils.disposeNetWork(disposableList);//Activity关闭时，所有的请求也停止
        mView = null;
    }
}
