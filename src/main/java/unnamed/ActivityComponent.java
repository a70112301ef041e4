/*
 * Declares the activity-level dependency graph. One accessor returns the shared OkHttpClient. Each
 * inject method fills the dependencies of one presenter, interceptor, authenticator, activity or
 * fragment that the caller passes in.
 */
package unnamed;

import okhttp3.OkHttpClient;
import org.evriro.android.features.auth.LoginAct;
import org.evriro.android.features.more.MoreFragment;
import org.evriro.android.features.signup.NeighborhoodFragment;
import org.evriro.android.features.signup.SignUpAct;

public interface ActivityComponent {

    /**
     * Returns the one client the implementation builds per component and then reuses.
     */
    OkHttpClient getService();

    void injectLoginPresenter(LoginPresenter loginPresenter);

    void injectCollectItemPresenter(CollectItemPresenter collectItemPresenter);

    void injectLoggingInterceptor(LoggingInterceptor loggingInterceptor);

    void injectAuthInterceptor(AuthInterceptor authInterceptor);

    void injectTokenAuthenticator(TokenAuthenticator tokenAuthenticator);

    void injectLogin(LoginAct loginAct);

    void injectMore(MoreFragment moreFragment);

    void injectNeighborhood(NeighborhoodFragment neighborhoodFragment);

    void injectSignUp(SignUpAct signUpAct);
}
