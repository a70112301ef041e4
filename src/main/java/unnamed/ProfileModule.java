package unnamed;

import android.content.Context;

/**
 * Supplies the profile presenter with the profile, friend (forum), trophy and kelurahan sources of
 * the given context.
 */
public class ProfileModule {
    private final Context context;

    public ProfileModule(Context context) {
        this.context = context;
    }

    ProfilePresenter providePresenter() {
        return new ProfilePresenter(new UserApi(context), new ForumRepository(context),
                new RankTrophyService(context), new KelurahanApi(context));
    }
}
