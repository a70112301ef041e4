package unnamed;

import com.startapp.android.publish.nativead.NativeAdDetails;

import java.util.List;

/**
 * Callbacks ForumPostPresenter drives on the forum post screen: the category name, the user, the
 * gallery images, loading state, the vote fields, the ad after posting and the location prompts.
 */
public interface ResultListener {

    void showCategoryName(String name);

    void showUser(String name, String avatarUrl);

    void showGallery(List<LocationInfo> images);

    void setLoading(final boolean loading);

    void showAd(final boolean showAd, NativeAdDetails adDetails);

    void showVoteFields(boolean isComment, final ForumCategory category);

    void hideTitleInput();

    void showLocationPrompt();

    void showLocationFailure();

}
