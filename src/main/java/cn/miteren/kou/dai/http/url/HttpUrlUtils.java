/*
 * Fixed base URLs, each ending in a slash as Retrofit requires, from which RetrofitAPIManager
 * builds one service per host.
 */
package cn.miteren.kou.dai.http.url;

public class HttpUrlUtils {

    /** 通用域名*/
    public static final String BASE_URL = "http://api.edu-platform.example/";
    public static final String CoreApi_Url = "http://coreapi.edu-platform.example/";
    public static final String TiKuAPI_Url = "http://tikuapi.edu-platform.example/";
    public static final String NET_API_Url = "http://netapi.edu-platform.example/";

}
