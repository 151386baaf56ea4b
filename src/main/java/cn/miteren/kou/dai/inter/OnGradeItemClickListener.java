/*
 * Callback passing a grade id and a grade name together as two strings.
 */
package cn.miteren.kou.dai.inter;

public interface OnGradeItemClickListener {
    public void itemClick(String gradleId, String gradeName);
}
