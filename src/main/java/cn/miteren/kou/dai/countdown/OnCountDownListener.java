/*
 * Receives a countdown's remaining value each time it changes.
 */
package cn.miteren.kou.dai.countdown;

public interface OnCountDownListener {
    void counting(long time);
}
