/*
 * Retrofit POST declarations for home course recommendations, notices, shopping cart, textbooks
 * and orders. Each returns an RxJava2 Observable of Result wrapping a BaseBean, so a transport
 * error comes through as a value instead of through onError. Requests go out only on subscribe,
 * and the thread they run on is left to the caller.
 */
package cn.miteren.kou.dai.http.network;

import cn.miteren.kou.dai.bean.BaseBean;
import cn.miteren.kou.dai.bean.FindBooksBean;
import cn.miteren.kou.dai.bean.MainCourseRecommendData;
import cn.miteren.kou.dai.bean.MyOrderZikaoBean;
import cn.miteren.kou.dai.bean.NoticBean;
import cn.miteren.kou.dai.bean.OrderAffirmBean;
import cn.miteren.kou.dai.bean.OrderAffirmYesBean;
import cn.miteren.kou.dai.bean.ShopCarInfoBean;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import retrofit2.adapter.rxjava2.Result;
import retrofit2.http.Body;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * getUserCourse and getDetalisNotic send their map as one converter-serialized body. Every other
 * method form-encodes each map entry as a field, where Retrofit rejects a null key or value with
 * IllegalArgumentException. The textbook calls take String values, while the rest take Object
 * values sent as their toString text.
 */
public interface BaseUrlInterfaceService {

    //首页推荐课程
    @POST("student/find_user_course")
    Observable<Result<BaseBean<MainCourseRecommendData>>> getUserCourse(@Body Map<String, Object> params);

    //消息列表
    @FormUrlEncoded
    @POST("student/find_notice")
    Observable<Result<BaseBean<NoticBean>>> getNotic(@FieldMap Map<String, Object> params);
    //消息删除
    @FormUrlEncoded
    @POST("student/delete_notice")
    Observable<Result<BaseBean>> getDelNotic(@FieldMap Map<String, Object> params);
    //消息详情
    @POST("student/get_notice")
    Observable<Result<BaseBean<NoticBean.AppMessageList>>> getDetalisNotic(@Body Map<String, Object> params);

    //购物车
    @FormUrlEncoded
    @POST("cart/find_cart")
    Observable<Result<BaseBean<ShopCarInfoBean>>> getShopInfo(@FieldMap Map<String,Object> params);
    //购物车删除
    @FormUrlEncoded
    @POST("cart/remove_cart")
    Observable<Result<BaseBean>> delShop(@FieldMap Map<String,Object> params);
    //购物车修改
    @FormUrlEncoded
    @POST("cart/update_cart")
    Observable<Result<BaseBean>> updateShop(@FieldMap Map<String,Object> params);

    //找教材列表
    @FormUrlEncoded
    @POST("book/find_books")
    Observable<Result<BaseBean<List<FindBooksBean>>>> getFindBooks(@FieldMap Map<String,String> params);
    //找教材列表详情
    @FormUrlEncoded
    @POST("book/get_books")
    Observable<Result<BaseBean<FindBooksBean>>> getFindBooksDetails(@FieldMap Map<String,String> params);

    //订单列表
    @FormUrlEncoded
    @POST("order/find_order")
    Observable<Result<BaseBean<List<MyOrderZikaoBean>>>> getOrderList(@FieldMap Map<String,Object> params);

    //待支付取消
    @FormUrlEncoded
    @POST("order/cancel_order")
    Observable<Result<BaseBean>> getOrderCancel(@FieldMap Map<String,Object> params);

    //订单详情
    @FormUrlEncoded
    @POST("order/get_orderdetail")
    Observable<Result<BaseBean<MyOrderZikaoBean>>> getOrderDetalis(@FieldMap Map<String,Object> params);

    //订单确认
    @FormUrlEncoded
    @POST("order/build_order")
    Observable<Result<BaseBean<OrderAffirmBean>>> orderAffirm(@FieldMap Map<String,Object> params);

    //订单确认OK
    @FormUrlEncoded
    @POST("order/pre_order")
    Observable<Result<BaseBean<OrderAffirmYesBean>>> orderOk(@FieldMap Map<String,Object> params);

}
