/*
 * Dagger members injector that sets TokenAuthenticator.tokenService by calling the provider's get
 * on every injection.
 */
package unnamed;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class TokenAuthenticatorMembersInjector implements MembersInjector<TokenAuthenticator> {
  private final Provider<AuthApi> tokenServiceProvider;

  public TokenAuthenticatorMembersInjector(Provider<AuthApi> tokenServiceProvider) {  
    // The assert runs only when assertions are enabled, so a null provider otherwise fails later,
    // at injection.
    assert tokenServiceProvider != null;
    this.tokenServiceProvider = tokenServiceProvider;
  }

  public static MembersInjector<TokenAuthenticator> create(Provider<AuthApi> tokenServiceProvider) {  
    return new TokenAuthenticatorMembersInjector(tokenServiceProvider);
  }

  @Override
  public void injectMembers(TokenAuthenticator instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.tokenService = tokenServiceProvider.get();
  }
}
