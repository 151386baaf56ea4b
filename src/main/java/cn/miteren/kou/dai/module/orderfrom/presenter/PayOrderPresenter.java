/*
 * Runs the payment step for an order through WeChat and Alipay. The constructor creates and
 * registers a WeChat API object, which is later used to check for the client and to send a pay
 * request. Alipay's payV2 runs on a new thread, and its result map is posted to mHandler; on
 * status "9000", the handler asks the server for the order's pay status. Both that path and the
 * free-of-charge path end in requestOrderPayStatus, which reports payWXSuccess or payWXFail to the
 * view. detachView releases the WeChat object and drops queued handler messages.
 */
package cn.miteren.kou.dai.module.orderfrom.presenter;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import cn.miteren.kou.dai.base.BaseAbstractPresenter;
import cn.miteren.kou.dai.base.BaseConsumer;
import cn.miteren.kou.dai.bean.AliPayBean;
import cn.miteren.kou.dai.bean.AliPayResultBean;
import cn.miteren.kou.dai.bean.BaseBean;
import cn.miteren.kou.dai.bean.PaySelectMethodData;
import cn.miteren.kou.dai.bean.WeiXinPayBean;
import cn.miteren.kou.dai.http.network.BaseUrlServiceHelper;
import cn.miteren.kou.dai.module.orderfrom.contract.PayOrderContract;

import com.alipay.sdk.app.PayTask;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.Map;

/**
 * @描述 支付
 */
public class PayOrderPresenter extends BaseAbstractPresenter<PayOrderContract.View> {
    /**
     * This is the what code that tags the Alipay result message so handleMessage can recognise it;
     * any other what value is ignored.
     */
    private static final int SDK_PAY_FLAG = 1;
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG:
                    @SuppressWarnings("unchecked")
                    AliPayResultBean payResult = new AliPayResultBean((Map<String, String>) msg.obj);
                    /**
                     对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。 */
                    String resultInfo = payResult.getResult();// 同步返回需要验证的信息
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // 该笔订单是否真实支付成功，需要依赖服务端的异步通知。
                        if (mView != null) {
                            // The order number is read back from the view at this point rather
                            // than carried in the message. The status request is skipped when
                            // mView is null.
                            requestOrderPayStatus(mView.getOrderNumber());
                        }
                    }
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * 接收同步数据的结果集
     * @param aliPayResultMap
     */
    public void aliPayResult(Map<String, String> aliPayResultMap) {
    }

    /**
     * The WeChat API handle is set up in the constructor, used by checkIsInstallWXApp and
     * useWXPay, and detached in detachView.
     */
    private IWXAPI msgApi;

    public PayOrderPresenter(PayOrderContract.View mView) {
        super(mView);
        //1.创建IWXAPI实例
        msgApi = WXAPIFactory.createWXAPI(mView.getActivityContext(), "YOUR_WECHAT_APP_ID", false);
        //2.将其注册到微信
        msgApi.registerApp("YOUR_WECHAT_APP_ID");
    }

    /**
     * 3.请求能使用的支付渠道
     * @param orderNumber
     */
    public void requestPayMethod(String orderNumber) {
        // There is no showLoading call here, and the consumer is given no view. A reply with
        // isSuccess false is not passed on.
        disposableList.add(BaseUrlServiceHelper
                .requestPayMethod(orderNumber)
                .subscribe(new BaseConsumer<BaseBean<PaySelectMethodData>>() {
                    @Override
                    protected void onSuccessData(BaseBean<PaySelectMethodData> bean) {
                        if (bean.isSuccess()) {
                            mView.dealRequestPayMethod(bean.Data);
                        }
                    }
                }));
    }

    /**
     * 检查是否安装微信客户端
     * @return
     */
    public boolean checkIsInstallWXApp() {
        //1.检查是否安装微信
        boolean isWXInstall = msgApi != null && msgApi.isWXAppInstalled();
        // A null msgApi counts as not installed, so the toast shows and false is returned.
        if (!isWXInstall) {
            mView.showToast("请先安装微信~");
            return false;
        }
        return true;
    }

    /**
     * 4.微信支付
     * @param orderNumber
     * @param productType
     */
    public void useWXPay(String orderNumber, int productType) {
        mView.showLoading();
        disposableList.add(BaseUrlServiceHelper.userWXPay(orderNumber, productType).subscribe(new BaseConsumer<WeiXinPayBean>(mView) {
            @Override
            protected void onSuccessData(WeiXinPayBean bean) {
                // data is read before the isSuccess check. Its fields are copied one to one into
                // the PayReq, with packageX going to packageValue.
                WeiXinPayBean.WeiXinPayData data = bean.data;
                if (bean.isSuccess()) {
                    //拉起微信支付
                    PayReq req = new PayReq();
                    req.appId = data.appid;
                    req.partnerId = data.partnerid;
                    req.prepayId = data.prepayid;
                    req.packageValue = data.packageX;
                    req.nonceStr = data.noncestr;
                    req.timeStamp = data.timestamp;
                    req.sign = data.sign;
                    // The boolean returned by sendReq is not used here.
                    msgApi.sendReq(req);
                }
            }
        }));
    }

    /**
     * 5.阿里支付
     * @param orderNumber
     * @param productType
     */
    public void useAliPay(String orderNumber, int productType) {
        mView.showLoading();
        //拉起后台获取信息
        disposableList.add(BaseUrlServiceHelper.useAliPay(orderNumber, productType).subscribe(new BaseConsumer<AliPayBean>(mView) {
            @Override
            protected void onSuccessData(AliPayBean aliPayBean) {
                if (aliPayBean.isSuccess()) {
                    //创建一个可运行的的方法
                    Runnable payRunnable = new Runnable() {
                        @Override
                        public void run() {
                            //调用阿里支付
                            PayTask alipay = new PayTask(mView.getActivityContext());
                            // payV2 blocks until the payment flow ends, which is why it runs on
                            // payThread. The second argument, true, asks the SDK to show its
                            // loading UI.
                            Map<String, String> result = alipay.payV2((String) aliPayBean.data, true);
                            Message msg = new Message();
                            msg.what = SDK_PAY_FLAG;
                            msg.obj = result;
                            // The result map goes back through mHandler, so handleMessage, not
                            // this worker thread, reads it and starts the status check.
                            mHandler.sendMessage(msg);
                        }
                    };
                    // 必须异步调用
                    Thread payThread = new Thread(payRunnable);
                    payThread.start();
                }
            }
        }));
    }

    /**
     * 6.检查订单支付状态
     * @param orderNumber
     */
    public void requestOrderPayStatus(String orderNumber) {
        mView.showLoading();
        disposableList.add(BaseUrlServiceHelper
                .requestOrderPayStatus(orderNumber)
                .subscribe(new BaseConsumer<BaseBean>(mView, false) {
                    @Override
                    protected void onSuccessData(BaseBean bean) {
                        // Both outcomes use these WeChat-named callbacks, including when this
                        // method is reached from the Alipay handler or from the free-of-charge
                        // path.
                        if (bean.isSuccess()) {
                            mView.payWXSuccess();
                        } else {
                            mView.payWXFail();
                        }
                    }
                }));
    }

    /**
     * 7.是否免支付
     * @param orderNumber
     */
    public void requestIsFreeOfCharge(String orderNumber) {
        mView.showLoading();
        disposableList.add(BaseUrlServiceHelper
                .requestIsFreeOfCharge(orderNumber)
                .subscribe(new BaseConsumer<BaseBean<Integer>>(mView, false) {
                    @Override
                    protected void onSuccessData(BaseBean<Integer> bean) {
                        // Data of 1 means the order is free, so it goes straight to
                        // requestOrderPayStatus with the same order number. Data of 0, or any
                        // other value, leaves the view unchanged.
                        if (bean.isSuccess()&& bean.Data==1) {
                            //免支付的，调用订单的支付接口
                            requestOrderPayStatus(orderNumber);
                        }
                    }
                }));
    }

    @Override
    public void detachView() {
        // super.detachView runs first, then the WeChat handle is detached.
        // removeCallbacksAndMessages(null) drops any queued pay-result message so handleMessage
        // does not run for it after detach.
        super.detachView();
        if (msgApi != null) {
            msgApi.detach();
        }
        if(mHandler!=null){
            mHandler.removeCallbacksAndMessages(null);
        }
    }
}
