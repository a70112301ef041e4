package unnamed;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import rx.Observable;

/**
 * Retrofit sign-in API of the mobile service (base https://api.service.example/service/mobile/).
 */
public interface AuthApi {

    /** Signs in with a username (or e-mail) and the MD5 hash of the password; answers the profile. */
    @FormUrlEncoded
    @POST("auth/signin")
    Observable<ResultResponse<FollowResult>> signIn(@Field("username") String username,
            @Field("password") String passwordHash, @Field("email") String email,
            @Field("device_id") String deviceId, @Field("source") String source);

    /** Issues a new bearer token for the session; run synchronously while a request is retried. */
    @POST("auth/token")
    Call<ResultResponse<String>> generateToken();
}
