package unnamed;

import retrofit2.http.Body;
import retrofit2.http.POST;
import rx.Observable;

/**
 * Retrofit account-creation API of the mobile service. The result is "100" when the e-mail and
 * "200" when the username is already taken.
 */
public interface SignUpApi {

    @POST("auth/signup")
    Observable<ResultResponse<String>> signUp(@Body RegistrationData registrationData);
}
