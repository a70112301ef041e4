package unnamed;

import org.evriro.android.features.profile.ProfileActivity;
import org.evriro.android.features.profile.ProfileNewFragment;

/**
 * Profile graph; DaggerProfileComponent implements it to set the profile screens' presenter.
 */
public interface ProfileComponent {

    void injectProfileActivity(ProfileActivity profileActivity);

    void injectProfileNewFragment(ProfileNewFragment profileNewFragment);
}
