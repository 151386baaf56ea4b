/*
 * Callback delivering one LiveCatalogThreeBean entry to its implementer through clickItem.
 */
package cn.miteren.kou.dai.inter;

import cn.miteren.kou.dai.bean.LiveCatalogThreeBean;

public interface OnLiveCatalogClickListener {
    public void clickItem(LiveCatalogThreeBean listBean);
}
