/*
 * Callback passing an int type and untyped Object data to itemClick implementers.
 */
package cn.miteren.kou.dai.inter;

public interface OnParentItemClickListener {
    public void itemClick(int type, Object data);
}
