/*
 * View callback that receives one book's details after a successful request.
 */
package cn.miteren.kou.dai.module.book.contract;

import cn.miteren.kou.dai.base.BaseView;
import cn.miteren.kou.dai.bean.FindBooksBean;

/**
 * Describe: 口袋书详情view
 */
public interface PocketBookDetailsInter extends BaseView {

    void getPocketBookData(FindBooksBean data);
}
