/*
 * Fetches the user's order count and push-notification tags from the server and applies them. The
 * count is stored in shared preferences, reported to the MainContract view, and can open a
 * DialogOrderZhifu prompt. The tags and the user name are registered with JPush. Each request's
 * Disposable is added to the inherited disposableList.
 */
package cn.miteren.kou.dai.module.main_module.presenter;

import android.app.Activity;

import cn.jpush.android.api.JPushInterface;
import cn.miteren.kou.dai.base.BaseAbstractPresenter;
import cn.miteren.kou.dai.base.BaseConsumer;
import cn.miteren.kou.dai.bean.BaseBean;
import cn.miteren.kou.dai.dialog.DialogOrderZhifu;
import cn.miteren.kou.dai.http.network.BaseUrlServiceHelper;
import cn.miteren.kou.dai.module.main_module.contract.MainContract;
import cn.miteren.kou.dai.utils.LogUtils;
import cn.miteren.kou.dai.utils.SharedPreferencesUtil;
import cn.miteren.kou.dai.utils.UIUtils;
import io.reactivex.disposables.Disposable;

import java.util.Set;
import java.util.TreeSet;

public class MainPresenter extends BaseAbstractPresenter<MainContract> {


    public MainPresenter(MainContract view) {
        super(view);
    }

    /**
     * type decides whether a positive count opens the prompt, and only 0 does: a count of 3 with
     * type 0 shows the dialog with 3, while with type 1 it is only saved and reported.
     */
    public void myOrderData(final Activity activity, final int type) {
        Disposable disposable = BaseUrlServiceHelper.getMainOrderCount()
                .subscribe(new BaseConsumer<BaseBean<Integer>>() {

                    @Override
                    protected void onSuccessData(BaseBean<Integer> bean) {

                        if (bean.isSuccess()) {
                            // The count is stored before mView.orderData() runs, so by the time
                            // the view is told, preferences already hold the new value.
                            SharedPreferencesUtil.saveData("MySelfDindan",bean.Data);
                            mView.orderData();
                            //type=0 进入调起提示框
                            if (bean.Data>0&&type==0){
                                new DialogOrderZhifu(activity,bean.Data).showDialogPrompt();
                            }
                        }

                    }
                });

        disposableList.add(disposable);
    }
    /**
     * Defaults type to 0, so this overload allows the prompt.
     */
    public void myOrderData(final Activity activity) {

        myOrderData(activity,0);

    }

    public void requestJPushTag() {

        Disposable disposable = BaseUrlServiceHelper.requestJPushTag()
                .subscribe(new BaseConsumer<BaseBean<String>>(false) {

                    @Override
                    protected void onSuccessData(BaseBean<String> bean) {

                        if (bean.isSuccess()) {
                            // The server sends the tags as one comma-separated string, and the
                            // TreeSet drops duplicates and sorts them, so "b,a,b" becomes {a, b}.
                            String[] tag = bean.Data.split(",");

                            Set<String> set = new TreeSet<String>();
                            for (int i = 0; i < tag.length; i++) {
                                set.add(tag[i]);
                            }
                            Set<String> set1 = JPushInterface.filterValidTags(set);
                            LogUtils.i("submitJPushParams MainActivity set集合:" + set1);
                            // JPush sequence numbers, 1 for the tags and 0 for the alias, tell the
                            // two operations apart in JPush's result callbacks.
                            JPushInterface.setTags(UIUtils.getContext(), 1,set1); // 设置标签

                            JPushInterface.setAlias(UIUtils.getContext(), 0,UIUtils.getUserName()); // 设置别名
                        }

                    }
                });

        disposableList.add(disposable);
    }



}
