/*
 * Builds Retrofit service proxies for several fixed API hosts, and for custom hosts on request,
 * all sharing one OkHttpClient setup. getInstance creates the single manager. Its constructor
 * builds the five fixed services once, and the getters hand out those same proxies. Every Retrofit
 * built here gets its own client from genericClient. That client's interceptor first passes each
 * request through toOrigin, then attaches token and gradeId headers read at send time. Responses
 * are parsed with Gson and exposed as RxJava 2 types.
 */
package cn.miteren.kou.dai.http.network;

import cn.miteren.kou.dai.http.url.HttpUrlUtils;
import cn.miteren.kou.dai.utils.UIUtils;

import com.google.gson.Gson;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Description : 创建各API域名的Service
 */
public class RetrofitAPIManager {

    private static RetrofitAPIManager retrofitAPIManager;
    private BaseUrlService baseUrlService;
    private BaseUrlService coreApiUrlService;
    private BaseUrlService tikuApiUrlService;
    /**
     * Static and overwritten by every getCustomService call, so it holds only the most recently
     * requested custom host's service.
     */
    private static BaseUrlService customService;
    private BaseUrlBaiService baseUrlBaiService;
    private BaseUrlService netApiUrlService;


    public static RetrofitAPIManager getInstance() {
        // The manager, and with it all five services, is built on the first call; later calls
        // return that same object.
        if (retrofitAPIManager == null) {
            synchronized (RetrofitAPIManager.class) {
                retrofitAPIManager = new RetrofitAPIManager();
            }
        }
        return retrofitAPIManager;
    }

    public BaseUrlService getBaseUrlService() {
        return baseUrlService;
    }

    public BaseUrlBaiService getBaseUrlBaiService() {
        return baseUrlBaiService;
    }

    public BaseUrlService getCoreApiUrlService() {
        return coreApiUrlService;
    }

    public BaseUrlService getTikuApiUrlService() {
        return tikuApiUrlService;
    }

    public BaseUrlService getNetApiUrlService() {
        return netApiUrlService;
    }

    /**
     * 自定义域名的Service
     */
    public static BaseUrlService getCustomService(String newBaseUrl){
        return getCustomService(newBaseUrl,null);
    }

    /**
     * 自定义域名的Service
     */
    public static BaseUrlService getCustomService(String newBaseUrl, Gson gson){
        newBaseUrl = newBaseUrl.endsWith("/") ? newBaseUrl : newBaseUrl + "/";
        // A new Retrofit and a new client are built on every call; nothing is cached per URL.
        customService = setURLRetrofit(newBaseUrl,gson).create(BaseUrlService.class);
        return customService;
    }


    private RetrofitAPIManager() {
        baseUrlService = setURLRetrofit(HttpUrlUtils.BASE_URL).create(BaseUrlService.class);
        coreApiUrlService = setURLRetrofit(HttpUrlUtils.CoreApi_Url).create(BaseUrlService.class);
        tikuApiUrlService = setURLRetrofit(HttpUrlUtils.TiKuAPI_Url).create(BaseUrlService.class);
        // Same host as baseUrlService but a different interface, so both proxies send to BASE_URL.
        baseUrlBaiService = setURLRetrofit(HttpUrlUtils.BASE_URL).create(BaseUrlBaiService.class);
        netApiUrlService = setURLRetrofit(HttpUrlUtils.NET_API_Url).create(BaseUrlService.class);

    }

    /**
     * 拼装retrofit对象
     */
    public static Retrofit setURLRetrofit(String url) {
       return setURLRetrofit(url,null);
    }


    public static Retrofit setURLRetrofit(String url, Gson gson) {
        // A null gson falls back to the converter's default Gson; passing one lets callers supply
        // their own parsing settings.
        return new Retrofit.Builder()
                .addConverterFactory(gson == null ? GsonConverterFactory.create() : GsonConverterFactory.create(gson))
                .client(genericClient())
                .baseUrl(url)
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }


    /**
     * 创建OKHttpClient, 添加通用请求头token和gradeId
     *
     * @return okhttpClient
     */
    public static OkHttpClient genericClient() {
        return new OkHttpClient.Builder()
                .readTimeout(20, TimeUnit.SECONDS)
                .writeTimeout(20, TimeUnit.SECONDS)
                .connectTimeout(20, TimeUnit.SECONDS)
                //添加通用token参数
                .addInterceptor(new Interceptor() {
                    @Override
                    public Response intercept(Chain chain) throws IOException {
                        // toOrigin runs before the headers are added, so the headers go to
                        // whichever host the request ends up at. Reading token and gradeId here
                        // means a changed value takes effect on the next request without
                        // rebuilding any service.
                        Request request = toOrigin(chain.request())
                                .newBuilder()
                                .addHeader("token", UIUtils.getToken())
                                .addHeader("gradeId", UIUtils.getGradeId())
                                .build();
                        return chain.proceed(request);
                    }
                })
                .build();
    }


    /**
     * The setting "koudai.origin" (a Java system property, e.g. http://127.0.0.1:8080) sends every
     * request to that origin, keeping its path and query. Unset, the request goes where it was.
     */
    public static Request toOrigin(Request request) {
        String origin = System.getProperty("koudai.origin");
        if (origin == null) {
            return request;
        }
        HttpUrl to = HttpUrl.get(origin);
        return request.newBuilder().url(request.url().newBuilder()
                .scheme(to.scheme()).host(to.host()).port(to.port()).build()).build();
    }
}
