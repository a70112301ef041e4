package unnamed;

import com.startapp.android.publish.nativead.NativeAdDetails;

import java.util.List;

/**
 * Callbacks a presenter drives to show posts, errors, loading state and native ad items.
 */
public interface ResultListener {

    void showError(String error);

    void showErrorDetails(String error, String errorDetails);

    void showPosts(List<LocationInfo> items);

    void setLoading(final boolean loading);

    void showAd(final boolean showAd, NativeAdDetails adDetails);

    void showAdItem(boolean showAd, final ForumCategory item);

    void hideTitleInput();

    void onComplete();

    void onRefresh();

}
