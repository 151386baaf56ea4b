/*
 * Callback with a single no-argument success method and no failure counterpart.
 */
package cn.miteren.kou.dai.inter;

public interface OnUserShareResultListener {
    public abstract void success();
}
