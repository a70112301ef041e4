/*
 * Dagger members injector for SignUpAct. create stores the two providers, and injectMembers calls
 * get on each one and writes the results into the activity's loginService and registerService
 * fields.
 */
package unnamed;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.evriro.android.features.signup.SignUpAct;

/**
 * Gives SignUpAct its sign-in and sign-up APIs from the two providers.
 */
public final class SignUpActMembersInjector implements MembersInjector<SignUpAct> {
    private final Provider<AuthApi> loginServiceProvider;
    private final Provider<SignUpApi> registerServiceProvider;

    private SignUpActMembersInjector(Provider<AuthApi> loginServiceProvider, Provider<SignUpApi> registerServiceProvider) {
        this.loginServiceProvider = loginServiceProvider;
        this.registerServiceProvider = registerServiceProvider;
    }

    public static MembersInjector<SignUpAct> create(Provider<AuthApi> loginServiceProvider,
            Provider<SignUpApi> registerServiceProvider) {
        return new SignUpActMembersInjector(loginServiceProvider, registerServiceProvider);
    }

    @Override
    public void injectMembers(SignUpAct instance) {
        // A null activity fails here with a NullPointerException before either provider is asked.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Each injection calls get again, so the providers' scope decides whether instances are
        // shared between activities.
        instance.loginService = loginServiceProvider.get();
        instance.registerService = registerServiceProvider.get();
    }
}
