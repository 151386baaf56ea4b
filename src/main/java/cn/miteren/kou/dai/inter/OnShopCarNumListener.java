/*
 * Callback with one no-argument, void method named getShopNumber.
 */
package cn.miteren.kou.dai.inter;

public interface OnShopCarNumListener {
    public void getShopNumber();
}
