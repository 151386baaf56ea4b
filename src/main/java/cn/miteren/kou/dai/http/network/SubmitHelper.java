/*
 * Static entry points that turn screen-level arguments into request parameter maps and call the
 * matching method on the service from RetrofitAPIDomain.getBaseUrlService. Every method returns a
 * cold Observable: nothing is sent until it is subscribed. The call then runs on RxJava's io
 * scheduler, and results arrive on the Android main thread. The element type is retrofit2's
 * Result, so non-2xx responses and network failures reach subscribers as Result values rather than
 * through onError. Callers therefore check the Result before reading the BaseBean body.
 */
package cn.miteren.kou.dai.http.network;

import cn.miteren.kou.dai.bean.BaseBean;
import cn.miteren.kou.dai.bean.FindBooksBean;
import cn.miteren.kou.dai.bean.MainCourseRecommendData;
import cn.miteren.kou.dai.bean.MyOrderZikaoBean;
import cn.miteren.kou.dai.bean.NoticBean;
import cn.miteren.kou.dai.bean.OrderAffirmBean;
import cn.miteren.kou.dai.bean.OrderAffirmRequestBean;
import cn.miteren.kou.dai.bean.OrderAffirmYesBean;
import cn.miteren.kou.dai.bean.ShopCarInfoBean;
import cn.miteren.kou.dai.utils.UIUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.adapter.rxjava2.Result;

public class SubmitHelper {



    /**
     * 推荐课程列表
     */

    public static Observable<Result<BaseBean<MainCourseRecommendData>>> getUserCourse(int pageIndex) {
        Map<String, Object> map = new HashMap<>();
        map.put("pageIndex", pageIndex);
        // Page size is fixed at 15 and sent as a string, while getNotic sends its pageSize as the
        // integer 15.
        map.put("pageCount", "15");
        // subscribeOn places the request on the io scheduler wherever subscribe is called.
        // observeOn then moves delivery to the main thread, so subscribers may touch views.
        return RetrofitAPIDomain.getBaseUrlService()
                .getUserCourse(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     *书籍搜索
     */
    public static Observable<Result<BaseBean<List<FindBooksBean>>>> getFindBooks(String bookName) {
        Map<String,String> map = new HashMap<>();
        // The search term is sent unchanged under bookName; no trimming or empty check happens
        // here.
        map.put("bookName",bookName);
        return RetrofitAPIDomain.getBaseUrlService()
                .getFindBooks(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
    /**
     *书籍搜索详情
     */
    public static Observable<Result<BaseBean<FindBooksBean>>> getFindBooksDetails(String id) {
        Map<String,String> map = new HashMap<>();
        map.put("id",id);
        return RetrofitAPIDomain.getBaseUrlService()
                .getFindBooksDetails(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 购物车,填写订单页信息
     */
    public static Observable<Result<BaseBean<ShopCarInfoBean>>> getShopCarInfo(int type) {
        Map<String, Object> map = new HashMap<>();
        // A type of 2 leaves the map empty, so the request carries no type parameter; any other
        // value, for example 1, is sent as type=1.
        if (type != 2) {
            map.put("type", type);
        }
        return RetrofitAPIDomain.getBaseUrlService()
                .getShopInfo(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 删除购物车商品
     */
    public static Observable<Result<BaseBean>> delShop(String productId, int count, int type) {
        Map<String, Object> map = new HashMap<>();
        // Unlike updateShop, this sends type alongside count and productId.
        map.put("count", count);
        map.put("type", type);
        map.put("productId", productId);
        return RetrofitAPIDomain.getBaseUrlService()
                .delShop(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }



    /**
     * 更新购物车商品
     */
    public static Observable<Result<BaseBean>> updateShop(String productId, int count) {
        Map<String, Object> map = new HashMap<>();
        // count is passed through as given; zero or negative values are not checked here.
        map.put("count", count);
        map.put("productId", productId);
        return RetrofitAPIDomain.getBaseUrlService()
                .updateShop(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }




    /**
     *
     * 购物车，立即结算
     */
    public static Observable<Result<BaseBean<OrderAffirmYesBean>>> orderOk(int type) {
        Map<String, Object> map = new HashMap<>();
        map.put("type", type);
        return RetrofitAPIDomain.getBaseUrlService()
                .orderOk(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 订单确认
     */
    public static Observable<Result<BaseBean<OrderAffirmBean>>> orderAffirm(int type, OrderAffirmRequestBean bean) {
        Map<String, Object> map = new HashMap<>();
        map.put("type", type);
        // putAll runs after type is set, so a "type" entry from getSubmitOrderMap would replace
        // the type argument.
        map.putAll(UIUtils.getSubmitOrderMap(bean));

        return RetrofitAPIDomain.getBaseUrlService()
                .orderAffirm(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 我的订单，课程订单列表
     */
    public static Observable<Result<BaseBean<List<MyOrderZikaoBean>>>> getOrderList(int status) {
        Map<String, Object> map = new HashMap<>();
        // A status of -1 sends no status parameter, so getOrderList(-1) sends an empty map; any
        // other value is sent as status.
        if (status != -1) {
            map.put("status", status);
        }
        return RetrofitAPIDomain.getBaseUrlService()
                .getOrderList(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }


    /**
     * 我的订单，课程订单详情
     */
    public static Observable<Result<BaseBean<MyOrderZikaoBean>>> getOrderDetalis(String number) {
        Map<String, Object> map = new HashMap<>();
        // The order number goes under the key orderNumber, the same key getOrderCancel uses.
        map.put("orderNumber", number);
        return RetrofitAPIDomain.getBaseUrlService()
                .getOrderDetalis(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 我的订单，课程订单取消
     */
    public static Observable<Result<BaseBean>> getOrderCancel(String number) {
        Map<String, Object> map = new HashMap<>();
        map.put("orderNumber", number);
        return RetrofitAPIDomain.getBaseUrlService()
                .getOrderCancel(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 消息通知，信息列表
     */
    public static Observable<Result<BaseBean<NoticBean>>> getNotic(int pageIndex) {
        Map<String, Object> map = new HashMap<>();
        map.put("pageIndex", pageIndex);
        // Page size is fixed at 15 per request; pageIndex is sent as given, with no range check.
        map.put("pageSize", 15);
        return RetrofitAPIDomain.getBaseUrlService()
                .getNotic(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 消息通知，信息详情
     */
    public static Observable<Result<BaseBean<NoticBean.AppMessageList>>> getDetalisNotic(String id) {
        Map<String, Object> map = new HashMap<>();
        // Message detail and delete both address a message by the key id.
        map.put("id", id);
        return RetrofitAPIDomain.getBaseUrlService()
                .getDetalisNotic(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 消息通知，删除信息
     */
    public static Observable<Result<BaseBean>> getDelNotic(String id) {
        Map<String, Object> map = new HashMap<>();
        map.put("id", id);
        return RetrofitAPIDomain.getBaseUrlService()
                .getDelNotic(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

}
