package unnamed;

/**
 * @description: MVP view class for login page
 */
public interface LoginView extends BaseView {
  void showMessage(String msg);
  void setLoading(boolean loading);
  void onLoginSucceeded();
}
