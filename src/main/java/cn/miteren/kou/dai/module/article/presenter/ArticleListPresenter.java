/*
 * Fetches article pages and article type lists through BaseUrlServiceHelper and passes successful
 * results to the view. Every subscription is added to disposableList. The type list is cached
 * after its first successful load, so later filter requests show it without another network call.
 */
package cn.miteren.kou.dai.module.article.presenter;

import cn.miteren.kou.dai.base.BaseAbstractPresenter;
import cn.miteren.kou.dai.base.BaseConsumer;
import cn.miteren.kou.dai.bean.ArticleListData;
import cn.miteren.kou.dai.bean.ArticleTypeData;
import cn.miteren.kou.dai.bean.BaseBean;
import cn.miteren.kou.dai.http.network.BaseUrlServiceHelper;
import cn.miteren.kou.dai.module.article.contract.ArticleListContract;

import java.util.List;

public class ArticleListPresenter extends BaseAbstractPresenter<ArticleListContract.View> {

    public ArticleListPresenter(ArticleListContract.View view) {
        super(view);
    }

    /**
     * 文章列表请求
     *
     * @param currentPosition
     * @param professionalCode
     */
    public void requestArticleList(int currentPosition, String professionalCode) {
        // A loading indicator is shown before each request; it is not hidden in this class.
        mView.showLoading();
        disposableList.add(BaseUrlServiceHelper.requestArticleListData(currentPosition, professionalCode)
                .subscribe(new BaseConsumer<BaseBean<ArticleListData>>(mView) {
                    @Override
                    protected void onSuccessData(BaseBean<ArticleListData> baseBean) {
                        // Responses that are not successful never reach dealArticleList.
                        if (baseBean.isSuccess()) {
                            mView.dealArticleList(baseBean.Data);
                        }
                    }
                }));
    }

    /**
     * 筛选数据请求
     */
    public void requestFilterData() {
        // If the type list is already cached, it is shown immediately, and no loading indicator or
        // request follows.
        if (dealFilterData()) {
            return;
        }
        mView.showLoading();
        disposableList.add(BaseUrlServiceHelper.requestArticleFilterData()
                .subscribe(new BaseConsumer<BaseBean<List<ArticleTypeData>>>(mView) {

                    @Override
                    protected void onSuccessData(BaseBean<List<ArticleTypeData>> baseBean) {
                        if (baseBean.isSuccess()) {
                            // The list is stored first so that dealFilterData finds it non-null
                            // and passes it to the view.
                            articleTypeList = baseBean.Data;
                            dealFilterData();
                        }
                    }

                }));

    }

    /**
     * This stays null until the first successful type response. Nothing here resets it, so it is
     * fetched at most once per presenter.
     */
    private List<ArticleTypeData> articleTypeList;

    /**
     * Returns true only when a cached type list existed and was handed to the view.
     */
    public boolean dealFilterData() {
        if (articleTypeList != null) {
            mView.dealArticleTypeList(articleTypeList);
            return true;
        }
        return false;
    }
}
