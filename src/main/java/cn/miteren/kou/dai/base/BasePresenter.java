/*
 * Presenters implement detachView, which views call when they are destroyed.
 */
package cn.miteren.kou.dai.base;

/**
 * 基类presenter，主要用于针对生命周期解除绑定View层
 */

public interface BasePresenter<T extends BaseView> {

    void detachView();

}
