/*
 * Consumes each Retrofit Result from an RxJava stream. It first hides the loading state on the
 * given view or dialog, then routes the result. Transport errors and thrown exceptions go to
 * failureData, and non-2xx HTTP statuses go to onCodeError. A BaseBean body with ResultCode "9"
 * clears the user info, shows a toast and opens the login screen. Other BaseBean bodies reach
 * onSuccessData when isSuccess() holds and otherwise become an error toast. Bodies of any other
 * type go straight to onSuccessData.
 */
package cn.miteren.kou.dai.base;

import android.content.Intent;
import android.text.TextUtils;

import cn.miteren.kou.dai.bean.BaseBean;
import cn.miteren.kou.dai.module.login.activity.FirstShowLoginActivity;
import cn.miteren.kou.dai.utils.UIUtils;
import cn.miteren.kou.dai.view.DialogLoad;

import io.reactivex.functions.Consumer;

import java.net.ConnectException;
import java.net.SocketException;
import java.net.UnknownHostException;

import retrofit2.adapter.rxjava2.Result;

/**
 * @desc 网络请求的基类响应
 */
public abstract class BaseConsumer<T> implements Consumer<Result<T>> {

    private BaseView mView;
    /**
     * Controls only the connection-error toasts and the BaseBean message toast; the HTTP status
     * toast and the ResultCode "9" toast are shown regardless.
     */
    private boolean isShowToast = true;
    private DialogLoad dialogLoad;

    /**
     * Every constructor ends in the three-argument one. An omitted view or dialog is null, and
     * toasts default to on.
     */
    public BaseConsumer() {
        this(true);
    }

    public BaseConsumer(boolean isShowToast) {
        this(null, null, isShowToast);
    }

    public BaseConsumer(BaseView baseView) {
        this(baseView, null,true);
    }

    public BaseConsumer(DialogLoad loadingDialog) {
        this(null, loadingDialog,true);
    }

    public BaseConsumer(BaseView baseView, boolean isShowToast) {
        this(baseView, null, isShowToast);
    }

    public BaseConsumer(DialogLoad loadingDialog, boolean showErrorToast) {
        this(null, loadingDialog, showErrorToast);
    }

    public BaseConsumer(BaseView baseView, DialogLoad loadingDialog, boolean showErrorToast) {
        this.mView = baseView;
        this.dialogLoad = loadingDialog;
        this.isShowToast = showErrorToast;
    }

    @Override
    public void accept(Result<T> tResult) throws Exception {
        try {
            // The view and dialog are nulled after the first accept so the consumer stops
            // referencing them; a later accept would not hide loading again.
            if (mView != null) {
                mView.hideLoading();
                mView = null;
            }
            if (dialogLoad != null) {
                UIUtils.isDismissDialog(dialogLoad);//必须设置为null，不然loadingDialog会持有activity的强引用
                dialogLoad = null;
            }
            // isError() means no HTTP response arrived and error() holds the cause; otherwise
            // response() is present.
            if (tResult.isError()) {
                failureData(tResult.error());
            } else {
                if (tResult.response().isSuccessful()) {
                    if (tResult.response().body() instanceof BaseBean) {
                        BaseBean baseBean = (BaseBean) tResult.response().body();
                        // ResultCode "9" is checked before isSuccess(), and the early return skips
                        // both the success and the error paths.
                        if (!TextUtils.isEmpty(baseBean.ResultCode) && baseBean.ResultCode.equals("9")){
                            UIUtils.clearUserInfo();
                            UIUtils.showToast(baseBean.Message+"");
                            openLoginActivity();
                            return;
                        }
                        if (baseBean.isSuccess()) {
                            onSuccessData(tResult.response().body());
                        } else {
                            showErrorData(baseBean.Message+"");
                        }
                    } else {
                        onSuccessData(tResult.response().body());
                    }
                } else {
                    // Only statuses 400, 404, 500 and 505 get a toast, but every non-2xx status,
                    // for example 401, still reaches onCodeError.
                    if(tResult.response().code()==500||tResult.response().code()==404||tResult.response().code()==505||tResult.response().code()==400){
                        UIUtils.showToast("网络错误码"+tResult.response().code());
                    }
                    onCodeError(tResult.response().code());
                }
            }
        } catch (Exception e) {
            // Any exception thrown while routing, including one from a subclass's onSuccessData,
            // is treated as a failure.
            failureData(e);
        }
    }

    private void openLoginActivity() {
        Intent intent = new Intent(UIUtils.getContext(), FirstShowLoginActivity.class);
        // 使用非Activity的Context启动Activity，需要添加FLAG_ACTIVITY_NEW_TASK
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        UIUtils.getContext().startActivity(intent);
    }

    /**
     * 失败回调
     */
    private void failureData(Throwable e) {
        try {
            e.printStackTrace();
            if (e != null) {
                // ConnectException is a subclass of SocketException, so it is tested first to get
                // its own message. Other exception types get no toast.
                if (isShowToast) {
                    if (e instanceof ConnectException) {//用来处理断网情况，和网络未连接的情况
                        UIUtils.showToast("网络错误 ConnectException");
                    } else if (e instanceof SocketException) {
                        UIUtils.showToast("网络错误 SocketException");
                    } else if (e instanceof UnknownHostException) {//网络连接异常
                        UIUtils.showToast("请检查是否已经连接网络~");
                    }
                }
            }
            // onFailure runs whether or not a toast was shown; the surrounding catch keeps an
            // exception from a subclass hook from escaping failureData.
            onFailure(e);
        } catch (Exception e2) {
            e2.printStackTrace();
        }
    }

    /**
     * 请求成功返回
     * 范型为 返回消息的最下一层bean
     */
    protected abstract void onSuccessData(T t);

    /**
     * 全部请求错误返回
     */
    protected void onErrorData(int code, Throwable t) {
    }

    /**
     * 请求code错误返回
     */
    protected void onCodeError(int code) {
        // HTTP failures reach onErrorData with the status code and a null Throwable, while other
        // failures arrive with -1 and the cause, so one override can tell them apart.
        onErrorData(code, null);
    }

    /**
     * 全部失败返回
     */
    protected void onFailure(Throwable throwable) {
        onErrorData(-1, throwable);
    }

    /**
     * 报错提示
     */
    private void showErrorData(String msg) {
        if (isShowToast) {
            if (!TextUtils.isEmpty(msg)) {
                UIUtils.showToast(msg);
            }
        }
    }

}
