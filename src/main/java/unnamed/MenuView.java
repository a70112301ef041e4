/*
 * View contract for the menu screen: MenuPresenter calls showItem to render one UserProfile3.
 */
package unnamed;

public interface MenuView extends BaseView {
  void showItem(UserProfile3 profile);
}
