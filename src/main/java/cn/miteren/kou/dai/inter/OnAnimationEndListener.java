/*
 * One-method callback, endAnimation, taking no arguments and returning nothing.
 */
package cn.miteren.kou.dai.inter;

public interface OnAnimationEndListener {
    public void endAnimation();

}
