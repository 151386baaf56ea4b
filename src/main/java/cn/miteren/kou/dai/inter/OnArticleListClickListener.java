/*
 * Callback passing a title and url string pair to its implementer.
 */
package cn.miteren.kou.dai.inter;

public interface OnArticleListClickListener {
    public void clickItem(String title, String url);
}
