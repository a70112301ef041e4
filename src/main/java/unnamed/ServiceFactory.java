package unnamed;

import android.content.Context;

import java.util.concurrent.TimeUnit;

/**
 * Network helper
 */
public class ServiceFactory {

    private static cxh httpClient;
    private static fbk retrofit;


    public static <S> S createService(Context context, Class<S> serviceClass) {
        return buildRetrofit(context, "https://gateway.example/api/", false).a(serviceClass);
    }

    private static fbk buildRetrofit(Context context, String baseUrl, boolean forceRefresh) {
        try {
            httpClient = new cxh.a()
                    .a(150000L, TimeUnit.MILLISECONDS)
                    .c(150000L, TimeUnit.MILLISECONDS)
                    .b(150000L, TimeUnit.MILLISECONDS)
                    .a(new TokenAuthenticator(context))
                    .a(new AuthInterceptor(context, forceRefresh))
                    .a();
            retrofit = new fbk.a()
                    .a(baseUrl)
                    .a(fbw.a())
                    .a(fbv.a())
                    .a(httpClient)
                    .a();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return retrofit;
    }

}
