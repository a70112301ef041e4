/*
 * Shows the profile stored in AppPrefs at once, then asks UserApi for a fresh copy by that
 * profile's id and shows it again when the callback delivers it.
 */
package unnamed;

public class MenuPresenter extends LifecyclePresenter<MenuView> {
  private final ContextApi store;
  private final UserApi preferences;

  public MenuPresenter(ContextApi store, UserApi preferences) {
    this.store = store;
    this.preferences = preferences;
  }

  public void loadSavedItem() {
    UserProfile3 profile = AppPrefs.getProfile();
    // With no saved profile, nothing is shown and no fetch starts.
    if (profile != null) {
      getView().showItem(profile);
      // The id is turned into a String because fetchUserProfile takes the id in that form.
      preferences.fetchUserProfile(String.valueOf(profile.getId()), new EventHandler<UserProfile3>() {
        @Override
        public void onEvent(UserProfile3 profile) {
          // A null result leaves the earlier display in place.
          if (profile != null) {
            MenuPresenter.this.getView().showItem(profile);
          }
        }
      });
    }
  }
}
