/*
 * View callback that receives a loaded book list together with the page number it belongs to.
 */
package cn.miteren.kou.dai.module.book.contract;

import cn.miteren.kou.dai.base.BaseView;
import cn.miteren.kou.dai.bean.FindBooksBean;

import java.util.List;

/**
 * Describe: 口袋书列表view
 */
public interface PocketBookInter extends BaseView {

    void getPocketBookData(List<FindBooksBean> totalBooks,int page);
}
