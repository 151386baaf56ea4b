/*
 * Loads the user's courses for one category and passes them to the MyCourseInter view. It shows
 * loading first and hands the view to BaseConsumer.
 */
package cn.miteren.kou.dai.module.myself.ContractData;

import cn.miteren.kou.dai.base.BaseAbstractPresenter;
import cn.miteren.kou.dai.base.BaseConsumer;
import cn.miteren.kou.dai.bean.BaseBean;
import cn.miteren.kou.dai.bean.MainCourseRecommendData;
import cn.miteren.kou.dai.http.network.SubmitHelper;
import cn.miteren.kou.dai.module.myself.ContractInter.MyCourseInter;
import io.reactivex.disposables.Disposable;

public class MyCourseData extends BaseAbstractPresenter<MyCourseInter.View> {


    public MyCourseData(MyCourseInter.View view) {
        super(view);
    }

    /**
     * categoryId is passed unchanged to SubmitHelper.getUserCourse.
     */
    public void setSubscription(int  categoryId) {

        mView.showLoading();
        Disposable disposable = SubmitHelper.getUserCourse(categoryId)
                .subscribe(new BaseConsumer<BaseBean<MainCourseRecommendData>>(mView) {

                    @Override
                    protected void onSuccessData(BaseBean<MainCourseRecommendData> bean) {

                        // Only a successful response reaches setSubject; in any other case the
                        // view receives no data from this method.
                        if (bean.isSuccess()) {
                            mView.setSubject(bean.Data);//设置数据
                        }
                    }
                });


        disposableList.add(disposable);

    }


}
