/*
 * Callback passing a value and key string pair to clickItem implementers.
 */
package cn.miteren.kou.dai.inter;

public interface OnWaterFallClickListener {
    public void clickItem(String value, String key);

}
