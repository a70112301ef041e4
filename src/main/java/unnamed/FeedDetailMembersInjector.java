/*
 * Holds two Providers and, on each injectMembers call, takes one value from each and stores it in
 * a FeedDetailFragment.
 */
package unnamed;

import dagger.MembersInjector;
import javax.inject.Provider;
import org.evriro.android.features.feed.FeedDetailFragment;

/**
 * Fills feedDetailPresenter and userSession on the fragment. These fields must be public because the
 * fragment is in another package.
 */
public final class FeedDetailMembersInjector implements MembersInjector<FeedDetailFragment> {

	private final Provider<FeedDetailPresenter> feedPresenterProvider;

	/**
	 * Despite its name, this provider supplies a UserProfile3, which ends up in the fragment's
	 * userSession field.
	 */
	private final Provider<UserProfile3> feedInteractorProvider;

	public FeedDetailMembersInjector(
			Provider<FeedDetailPresenter> feedPresenterProvider,
			Provider<UserProfile3> feedInteractorProvider
	) {
		// Java asserts run only when assertions are enabled. Otherwise a null provider is stored
		// here and fails with a NullPointerException at the first injectMembers call.
		assert feedPresenterProvider != null;
		this.feedPresenterProvider = feedPresenterProvider;
		assert feedInteractorProvider != null;
		this.feedInteractorProvider = feedInteractorProvider;
	}

	public static MembersInjector<FeedDetailFragment> create(
			Provider<FeedDetailPresenter> feedPresenterProvider,
			Provider<UserProfile3> feedInteractorProvider
	) {
		return new FeedDetailMembersInjector(feedPresenterProvider, feedInteractorProvider);
	}

	@Override
	public void injectMembers(FeedDetailFragment instance) {
		if (instance == null) {
			throw new NullPointerException("Cannot inject members into a null reference");
		}
		// get() is called on every injection, so whether two fragments share one presenter depends
		// on the provider's scope.
		instance.feedDetailPresenter = feedPresenterProvider.get();
		instance.userSession = feedInteractorProvider.get();
	}
}
