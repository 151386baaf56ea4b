/*
 * Callback handing an item's string id to its implementer through clickItem.
 */
package cn.miteren.kou.dai.inter;

public interface OnCourseClickListener {
    public void clickItem(String id);
}
