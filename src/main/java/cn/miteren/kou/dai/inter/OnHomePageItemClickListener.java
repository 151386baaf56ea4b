/*
 * Callback passing an int type plus an untyped Object the implementer interprets.
 */
package cn.miteren.kou.dai.inter;

public interface OnHomePageItemClickListener {
    public void clickItem(int type, Object data);
}
