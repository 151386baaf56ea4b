/*
 * Lazily builds a Retrofit-backed BaseUrlInterfaceService and keeps it in a static field so that
 * callers share it.
 */
package cn.miteren.kou.dai.http.network;

/**
 * Retrofit工厂
 */
public class RetrofitAPIDomain {
    private static BaseUrlInterfaceService baseUrlService;
    private static BaseUrlInterfaceService baseAppConfigService;
    private static BaseUrlInterfaceService appconfigService;
    private static RetrofitAPIDomain retrofitAPIDomain;

    /**
     * Returns the shared holder and creates it on first use. Its constructor also rebuilds
     * baseUrlService.
     */
    public static RetrofitAPIDomain getInstance() {
        if (retrofitAPIDomain == null) {
            synchronized (RetrofitAPIDomain.class) {
                retrofitAPIDomain = new RetrofitAPIDomain();
            }
        }
        return retrofitAPIDomain;
    }

    /**
     * Builds the service only while the field is still null, and otherwise returns the stored
     * instance.
     */
    public static BaseUrlInterfaceService getBaseUrlService() {
        if (null == baseUrlService) {
            baseUrlService = RetrofitAPIManager.setURLRetrofit("https://api.learnapp.example/")
                    .create(BaseUrlInterfaceService.class);
        }
        return baseUrlService;
    }

    private RetrofitAPIDomain() {
        baseUrlService = RetrofitAPIManager.setURLRetrofit("https://api.learnapp.example/")
                .create(BaseUrlInterfaceService.class);
    }
}
