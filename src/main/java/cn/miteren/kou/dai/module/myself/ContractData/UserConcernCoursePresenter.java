/*
 * Loads the courses the user follows and sends a request to drop one, reporting each result to the
 * view. Both requests show loading first and add their Disposable to disposableList.
 */
package cn.miteren.kou.dai.module.myself.ContractData;

import cn.miteren.kou.dai.base.BaseAbstractPresenter;
import cn.miteren.kou.dai.base.BaseConsumer;
import cn.miteren.kou.dai.bean.BaseBean;
import cn.miteren.kou.dai.bean.UserConcernCourseData;
import cn.miteren.kou.dai.http.network.BaseUrlServiceHelper;
import cn.miteren.kou.dai.module.myself.ContractInter.UserConcernCourseContract;
import io.reactivex.disposables.Disposable;

import java.util.List;

public class UserConcernCoursePresenter extends BaseAbstractPresenter<UserConcernCourseContract.View> {


    public UserConcernCoursePresenter(UserConcernCourseContract.View view) {
        super(view);
    }


    public void requestUserConcernList() {
        mView.showLoading();
        Disposable disposable = BaseUrlServiceHelper.requestUserConcernList().subscribe(new BaseConsumer<BaseBean<List<UserConcernCourseData>>>(mView) {

            @Override
            protected void onSuccessData(BaseBean<List<UserConcernCourseData>> bean) {

                if(bean.isSuccess()){
                    // The whole list from a successful response goes to dealConcernCourseData, and
                    // other responses are ignored.
                    mView.dealConcernCourseData(bean.Data);
                }
            }
        });

        disposableList.add(disposable);
    }


    public void cancelConcernProduct(String productId, final UserConcernCourseData concernCourseData) {
        mView.showLoading();
        // Calls BaseUrlServiceHelper.concernProduct with the product id, while the caller's
        // UserConcernCourseData is kept in the callback.
        Disposable subscribe = BaseUrlServiceHelper.concernProduct(productId).subscribe(new BaseConsumer<BaseBean>(mView) {
            @Override
            protected void onSuccessData(BaseBean bean) {
                if(bean.isSuccess()){
                    // Returns the same item object the caller passed in, so the view can match the
                    // result to that entry.
                    mView.dealCourseCancelConcern(concernCourseData);
                }
            }
        });
        disposableList.add(subscribe);
    }
}
