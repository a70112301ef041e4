package unnamed;

/**
 * @description: Factory builder for the login page component
 */
public class LoginPageComponents {
  public static LoginPageComponent create() {
    return DaggerLoginPageComponent.builder()
        .loginPageModule(new LoginPageModule())
        .build();
  }
}
