/*
 * Sends HTTP requests through one OkHttpClient shared by all instances and hands each outcome back
 * as a Message to the caller's Handler. A constructor fixes the URL, the optional JSON string and
 * the message code, and creates the shared client on first use; post, postBody or get then queue
 * the call asynchronously. Either way the message carries the same what code, with obj holding the
 * response body text or a string starting with "error arg1:", so the handler must tell them apart
 * by content.
 */
package cn.miteren.kou.dai.module.question_bank.testpaper;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import java.io.IOException;

import cn.miteren.kou.dai.http.network.RetrofitAPIManager;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class OKHttpUtils {

    private Context context;
    private Handler handler;
    private String params = "";
    private String url;
    private int what;
    /**
     * Built by the first constructor call and reused afterwards, so the interceptor is installed
     * once and applies to every instance.
     */
    public static OkHttpClient okHttpClient;
    public static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");
    public static String result = "error";

    public OKHttpUtils() {

    }

    public OKHttpUtils(Context c, Handler handler, String url, int what) {
        if (okHttpClient == null) {
            // Every request is passed through RetrofitAPIManager.toOrigin before it is sent.
            okHttpClient = new OkHttpClient.Builder()
                    .addInterceptor(chain -> chain.proceed(RetrofitAPIManager.toOrigin(chain.request()))).build();
        }
        this.context = c;
        this.handler = handler;
        this.url = url;
        this.what = what;
    }
    public OKHttpUtils(Context c, Handler handler, String url,String params, int what) {
        if (okHttpClient == null) {
            okHttpClient = new OkHttpClient.Builder()
                    .addInterceptor(chain -> chain.proceed(RetrofitAPIManager.toOrigin(chain.request()))).build();
        }
        this.context = c;
        this.handler = handler;
        this.url = url;
        this.params = params;
        this.what = what;
    }

    public void post() {
        // With the default empty params the request still goes out, carrying a zero-length JSON
        // body.
        RequestBody body = RequestBody.create(JSON, params);
        final Request request = new Request.Builder().url(url).post(body).build();
        Call call = okHttpClient.newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                if (handler != null) {
                    // OkHttp runs this callback on a background thread; sending through the
                    // Handler moves the result onto the handler's looper thread.
                    handler.sendMessage(Message.obtain(handler, what, "error arg1:" + e));
                }
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // OkHttp reports any HTTP reply here, including error status codes, so a server
                // error body arrives as if it were a normal result.
                if (handler != null) handler.sendMessage(Message.obtain(handler, what, response.body().string()));
            }
        });
    }

    /**
     * Same delivery as post, but the caller supplies the body and its media type; the params field
     * is not used.
     */
    public void postBody(RequestBody body) {
        final Request request = new Request.Builder().url(url).post(body).build();
        Call call = okHttpClient.newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                if (handler != null) {
                    handler.sendMessage(Message.obtain(handler, what, "error arg1:" + e));
                }
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (handler != null)
                    handler.sendMessage(Message.obtain(handler, what, response.body().string()));
            }
        });
    }

    public void get() {

        final Request request = new Request.Builder().url(url).build();
        Call call = okHttpClient.newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                if (handler != null) {
                    handler.sendMessage(Message.obtain(handler, what, "error arg1:" + e));
                }
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (handler != null) {
                    handler.sendMessage(Message.obtain(handler, what, response.body().string()));
                }
            }
        });
    }
}
