/*
 * Wraps each BaseUrlBaiService call so the Observable subscribes on the io scheduler and delivers
 * on the Android main thread, where callers can update views directly. Some methods first build
 * the request: a map of the arguments, or a multipart body for the avatar file. The service comes
 * from RetrofitAPIManager. It is cached once at class load for the later methods, while the first
 * four fetch it again on each call. Callers must subscribe for any request to be made.
 */
package cn.miteren.kou.dai.http.network;

import android.text.TextUtils;

import cn.miteren.kou.dai.bean.BaseBean;
import cn.miteren.kou.dai.bean.CouponBean;
import cn.miteren.kou.dai.bean.PersonalData;
import cn.miteren.kou.dai.bean.ProtocolBean;
import cn.miteren.kou.dai.bean.ProtocolDetailBean;
import cn.miteren.kou.dai.bean.UserSignBean;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Headers;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.adapter.rxjava2.Result;

public class BaseUrlBaiServiceHelper {

    /**
     * Set in the static initializer when the class loads, and used by protocol, protocolDetails,
     * signProtocol, getProtocolSign and findActivity.
     */
    private static final BaseUrlBaiService baseUrlBaiService;
    static {
        baseUrlBaiService = RetrofitAPIManager.getInstance().getBaseUrlBaiService();
    }

    // 获取个人信息
    public static Observable<Result<BaseBean<PersonalData>>> getPersonalData() {
        // Asks RetrofitAPIManager for the service on every call instead of using the cached field.
        return RetrofitAPIManager.getInstance().getBaseUrlBaiService().getUserInfo()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    //修改个人信息
    public static Observable<Result<BaseBean>> updateInfo(String nickName, String sex) {
        Map<String, Object> params = new HashMap<>();
        // Null or empty arguments are left out of the map. Example: updateInfo("", "1") sends only
        // sex=1.
        if (!TextUtils.isEmpty(nickName)) {
            params.put("nickName", nickName);
        }
        if (!TextUtils.isEmpty(sex)) {
            params.put("sex", sex);
        }

        return RetrofitAPIManager.getInstance().getBaseUrlBaiService().updateInfo(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    //修改密码
    public static Observable<Result<BaseBean>> resetPass(String newpassword,String newpassword2,String oldpassword) {
        // All three keys are always put, even when a value is null.
        Map<String, Object> params = new HashMap<>();
            params.put("newpassword", newpassword);
            params.put("newpassword2", newpassword2);
            params.put("oldpassword", oldpassword);
        return RetrofitAPIManager.getInstance().getBaseUrlBaiService().resetPass(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }


    //更换头像
    public static Observable<Result<BaseBean<PersonalData>>> uploadImage(File file) {

        // The whole file becomes one request body whose bytes are read when the request is
        // written.
        RequestBody requestFile =
                RequestBody.create(MediaType.parse("multipart/form-data"),file);
        MultipartBody.Builder builder = new MultipartBody.Builder();
        builder.setType(MultipartBody.FORM);
        // The same file body is added twice: as part "file" with the file's own name, and as part
        // "mFile" with a fixed filename, so the request carries the bytes twice.
        builder.addFormDataPart("file", file.getName(), requestFile);
        builder.addPart(Headers.of("Content-Disposition",
                "form-data; name=\"mFile\"; filename=\"ytt.png\""), requestFile);
        MultipartBody multipartBody = builder.build();

        return RetrofitAPIManager.getInstance().getBaseUrlBaiService().uploadImage(multipartBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }


    //协议
    public static Observable<Result<BaseBean<List<ProtocolBean>>>> protocol(int dealStatus) {
        return getObservable(baseUrlBaiService.protocol(dealStatus));
    }

    //协议详情
    public static Observable<Result<BaseBean<ProtocolDetailBean>>> protocolDetails(String id) {
        return getObservable(baseUrlBaiService.protocolDetails(id));
    }

    //字符串手写签名、存入手写签名
    public static Observable<Result<BaseBean>> signProtocol(String id,String usersign,String realName) {
        Map<String, Object> params = new HashMap<>();
            params.put("id", id);
            params.put("userSign", usersign);
            params.put("realName", realName);
        // A null id picks the onekeysignature endpoint and any other id picks signprotocal; both
        // get the same three-key map.
        if (id == null) {
            return getObservable(baseUrlBaiService.oneKeySignProtocol(params));
        }else{
            return getObservable(baseUrlBaiService.signProtocol(params));
        }

    }

    //获取用户手写签名
    public static Observable<Result<BaseBean<UserSignBean>>> getProtocolSign(){
        return getObservable(baseUrlBaiService.getProtocolSign());
    }

    // 获取该用户券
    public static Observable<Result<BaseBean<List<CouponBean>>>> findActivity(int yhqStatus){
        Map<String,Object> params = new HashMap<>();
        // The int is boxed into the map and form-encoded as its decimal string.
        params.put("yhqStatus",yhqStatus);
        return getObservable(baseUrlBaiService.findActivity(params));
    }

    /**
     * The one scheduler pairing all the later methods share, generic so each keeps its own
     * response type.
     */
    private static <T> Observable<T> getObservable(Observable<T> observable) {
        return observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

}
