package cn.miteren.kou.dai.base;

/**
 * View层基类，主要用于统一View操作的方法，如loading和Toast等
 */

public interface BaseView<T> {

    /**
     * 加载
     */
    public void showLoading();

    /**
     * 取消加载
     */
    public void hideLoading();

    /**
     * 展示Toast
     */
    public void showToast(String msg);

}
