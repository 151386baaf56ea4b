/*
 * Callback handing a single string id to its implementer via clickType.
 */
package cn.miteren.kou.dai.inter;

public interface OnArticleTypeClickListener {
    public void clickType(String id);
}
