package unnamed;

public final class TokenAuthenticatorMembersInjector implements crk<TokenAuthenticator> {
  private final cvr<AuthApi> tokenServiceProvider;

  public TokenAuthenticatorMembersInjector(cvr<AuthApi> tokenServiceProvider) {  
    assert tokenServiceProvider != null;
    this.tokenServiceProvider = tokenServiceProvider;
  }

  public static crk<TokenAuthenticator> create(cvr<AuthApi> tokenServiceProvider) {  
    return new TokenAuthenticatorMembersInjector(tokenServiceProvider);
  }

  @Override
  public void a(TokenAuthenticator instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.tokenService = tokenServiceProvider.a();
  }
}
