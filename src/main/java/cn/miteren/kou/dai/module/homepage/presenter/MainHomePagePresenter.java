/*
 * Loads home page data for a MainHomePageContract.View: the top picture list and the module list
 * are each requested through BaseUrlServiceHelper, and each subscription goes into the inherited
 * disposableList. Results reach the view through mView callbacks. Only the picture request has a
 * failure callback. requestModuleList starts both requests, so it alone loads the page.
 */
package cn.miteren.kou.dai.module.homepage.presenter;

import cn.miteren.kou.dai.base.BaseAbstractPresenter;
import cn.miteren.kou.dai.base.BaseConsumer;
import cn.miteren.kou.dai.bean.BaseBean;
import cn.miteren.kou.dai.bean.HomePageModuleData;
import cn.miteren.kou.dai.bean.HomePageTopPictureData;
import cn.miteren.kou.dai.http.network.BaseUrlServiceHelper;
import cn.miteren.kou.dai.module.homepage.contract.MainHomePageContract;

import java.util.List;

public class MainHomePagePresenter extends BaseAbstractPresenter<MainHomePageContract.View>
{
    
    
    public MainHomePagePresenter(MainHomePageContract.View view)
    {
        // Hands the view to BaseAbstractPresenter; the callbacks below reach it through the
        // inherited mView.
        super(view);
    }
    
    
    // 请求首页顶部图片数据
    public void requestTopPictureList()
    {
        disposableList.add(BaseUrlServiceHelper
                .requestHomePageTopPictureList("20190228105739397")
                .subscribe(new BaseConsumer<BaseBean<List<HomePageTopPictureData>>>()
                {
                    @Override
                    protected void onSuccessData(BaseBean<List<HomePageTopPictureData>> bean)
                    {
                        // An unsuccessful response gets dealTopPictureFail instead of data.
                        if (bean.isSuccess())
                        {
                            mView.dealTopPictureSuccess(bean.Data);
                        } else
                        {
                            mView.dealTopPictureFail();
                        }
                    }
                }));
    }
    
    // 请求首页模块列表
    public void requestModuleList()
    {
        // Both requests start from here, and nothing in this class orders their callbacks relative
        // to each other.
        requestTopPictureList();
        
        disposableList.add(BaseUrlServiceHelper
                .requestHomePageModuleList()
                .subscribe(new BaseConsumer<BaseBean<HomePageModuleData>>()
                {
                    @Override
                    protected void onSuccessData(BaseBean<HomePageModuleData> bean)
                    {
                        // An unsuccessful module response is dropped without any view callback.
                        if (bean.isSuccess())
                        {
                            mView.dealDataList(bean.Data);
                        }
                    }
                }));
    }
}
