/*
 * Declares the callbacks the article list presenter uses to hand results back to its view: one
 * page of articles, or the list of article types.
 */
package cn.miteren.kou.dai.module.article.contract;

import cn.miteren.kou.dai.base.BaseView;
import cn.miteren.kou.dai.bean.ArticleListData;
import cn.miteren.kou.dai.bean.ArticleTypeData;

import java.util.List;

public interface ArticleListContract {

    interface View extends BaseView {

        void dealArticleList(ArticleListData data);

        void dealArticleTypeList(List<ArticleTypeData> typeList);
    }
}
