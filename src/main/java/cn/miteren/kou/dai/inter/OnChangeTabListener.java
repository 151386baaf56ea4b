/*
 * Callback passing an int tab index to whoever implements changeTab.
 */
package cn.miteren.kou.dai.inter;

public interface OnChangeTabListener {

    public void changeTab(int index);
}
