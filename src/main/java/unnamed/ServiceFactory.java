/*
 * Builds Retrofit service implementations against one fixed gateway base URL. Each createService
 * call builds a new OkHttp client with 150-second connect, write and read timeouts, the token
 * authenticator consulted on 401 responses and the auth interceptor, then a Retrofit instance with
 * Gson conversion and RxJava call adapters. Both are stored in static fields, replacing earlier
 * ones.
 */
package unnamed;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import android.content.Context;

import java.util.concurrent.TimeUnit;

/**
 * Network helper
 */
public class ServiceFactory {

    private static OkHttpClient httpClient;
    private static Retrofit retrofit;


    public static <S> S createService(Context context, Class<S> serviceClass) {
        return buildRetrofit(context, "https://gateway.example/api/", false).create(serviceClass);
    }

    private static Retrofit buildRetrofit(Context context, String baseUrl, boolean forceRefresh) {
        try {
            httpClient = new OkHttpClient.Builder()
                    .connectTimeout(150000L, TimeUnit.MILLISECONDS)
                    .writeTimeout(150000L, TimeUnit.MILLISECONDS)
                    .readTimeout(150000L, TimeUnit.MILLISECONDS)
                    .authenticator(new TokenAuthenticator(context))
                    .addInterceptor(new AuthInterceptor(context, forceRefresh))
                    .build();
            retrofit = new Retrofit.Builder()
                    .baseUrl(baseUrl)
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                    .client(httpClient)
                    .build();
        } catch (Exception e) {
            // On a build error the previous static Retrofit is returned, which is null before the
            // first success.
            e.printStackTrace();
        }
        return retrofit;
    }

}
