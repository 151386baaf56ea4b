/*
 * Callback passing an untyped Object, so implementers must cast it themselves.
 */
package cn.miteren.kou.dai.inter;

public interface OnExpressSelectClickListener {
    public void clickItem(Object data);
}
