/*
 * Two-method callback letting implementers react separately to confirming or cancelling.
 */
package cn.miteren.kou.dai.inter;

public interface OnTrySeeClickListener {
    public void confirm();//确定试听
    public void cancel();//取消试听

}
