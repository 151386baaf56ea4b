/*
 * Drives a message screen through three independent requests: a page of messages, one message's
 * details, and deleting messages. Each request shows loading on the NoticeInter view, hands the
 * view to BaseConsumer, and adds its Disposable to disposableList.
 */
package cn.miteren.kou.dai.module.myself.ContractData;

import cn.miteren.kou.dai.base.BaseAbstractPresenter;
import cn.miteren.kou.dai.base.BaseConsumer;
import cn.miteren.kou.dai.bean.BaseBean;
import cn.miteren.kou.dai.bean.NoticBean;
import cn.miteren.kou.dai.http.network.SubmitHelper;
import cn.miteren.kou.dai.module.myself.ContractInter.NoticeInter;
import io.reactivex.disposables.Disposable;

public class NoticeData extends BaseAbstractPresenter<NoticeInter> {


    public NoticeData(NoticeInter view) {
        super(view);
    }

    //获取消息
    public void getNotice(int page) {

        mView.showLoading();
        Disposable disposable = SubmitHelper.getNotic(page)
                .subscribe(new BaseConsumer<BaseBean<NoticBean>>(mView) {

                    @Override
                    protected void onSuccessData(BaseBean<NoticBean> bean) {
                        // Unsuccessful responses are dropped without calling the view.
                        if (bean.isSuccess())
                            mView.getNoticeData(bean.Data);
                    }
                });
        disposableList.add(disposable);

    }

    //获取消息详情
    public void getDetailsNotice(String noticeId) {
        mView.showLoading();
        Disposable disposable = SubmitHelper.getDetalisNotic(noticeId)
                .subscribe(new BaseConsumer<BaseBean<NoticBean.AppMessageList>>(mView) {

                    @Override
                    protected void onSuccessData(BaseBean<NoticBean.AppMessageList> bean) {

                        // The same rule as the list applies: only a successful response reaches
                        // getNoticeDetailsData.
                        if (bean.isSuccess())
                            mView.getNoticeDetailsData(bean.Data);
                    }
                });
        disposableList.add(disposable);

    }

    //删除消息
    public void getDelNotice(String noticeIds) {
        // noticeIds is passed as one String to SubmitHelper.getDelNotic.
        mView.showLoading();
        Disposable disposable = SubmitHelper.getDelNotic(noticeIds)
                .subscribe(new BaseConsumer<BaseBean>(mView) {

                    @Override
                    protected void onSuccessData(BaseBean bean) {

                        if (bean.isSuccess()){
                            mView.showToast("删除成功");
                        }
                        // getDelData runs whether or not the delete succeeded, and only the toast
                        // depends on success, so the view is notified even after a failed delete.
                        mView.getDelData();
                    }
                });

        disposableList.add(disposable);

    }

}
