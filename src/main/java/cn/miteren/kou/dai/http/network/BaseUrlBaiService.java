/*
 * Retrofit endpoint declarations for user info, password, avatar upload, protocol signing and
 * coupon lookup, resolved against the base URL of the Retrofit instance that builds the interface.
 * Each method returns an RxJava2 Observable of Result, which holds either the HTTP response or the
 * transport error. Network failures therefore come through onNext instead of onError. Nothing is
 * sent until the Observable is subscribed.
 */
package cn.miteren.kou.dai.http.network;

import cn.miteren.kou.dai.bean.BaseBean;
import cn.miteren.kou.dai.bean.CouponBean;
import cn.miteren.kou.dai.bean.PersonalData;
import cn.miteren.kou.dai.bean.ProtocolBean;
import cn.miteren.kou.dai.bean.ProtocolDetailBean;
import cn.miteren.kou.dai.bean.UserSignBean;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;

import retrofit2.adapter.rxjava2.Result;
import retrofit2.http.Body;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface BaseUrlBaiService {

    // 获取个人信息
    @GET("student/getuserinfo")
    Observable<Result<BaseBean<PersonalData>>> getUserInfo();
    //修改个人信息
    @POST("student/updateinfo")
    Observable<Result<BaseBean>>updateInfo(@Body Map<String,Object> params);
    //修改密码
    @POST("student/reset_password")
    Observable<Result<BaseBean>>resetPass(@Body Map<String,Object> params);
    //更换头像
    @POST("student/uploadImage")
    Observable<Result<BaseBean<PersonalData>>>uploadImage(@Body MultipartBody multipartBody);

    //协议
    @GET("student/protocal")
    Observable<Result<BaseBean<List<ProtocolBean>>>>protocol(@Query("dealStatus")int dealStatus);
    //协议详情
    @GET("student/protocaldetails")
    Observable<Result<BaseBean<ProtocolDetailBean>>>protocolDetails(@Query("id")String id);
    //字符串手写签名
    @POST("student/signprotocal")
    Observable<Result<BaseBean>>signProtocol(@Body Map<String,Object> params);
    //存入手写签名
    @POST("student/onekeysignature")
    Observable<Result<BaseBean>>oneKeySignProtocol(@Body Map<String,Object> params);
    //获取用户手写签名
    @GET("student/getprotocalsign")
    Observable<Result<BaseBean<UserSignBean>>>getProtocolSign();


    // 获取该用户券
    @FormUrlEncoded
    @POST("order/find_activity")
    Observable<Result<BaseBean<List<CouponBean>>>>findActivity(@FieldMap Map<String, Object> params);

}
