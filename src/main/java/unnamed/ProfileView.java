/*
 * Profile screen contract driven by ProfilePresenter: the profile arrives through ApiCallback;
 * posts, friends (forum threads) and photos (trophies) each have show, empty, error and has-more
 * methods, while location has only showLocation.
 */
package unnamed;

import java.util.List;

public interface ProfileView extends ApiCallback<FollowResult> {

	void showPostsError();

	void showPosts( List<Post2> data );

	void showLocation( String location );

	void setPostsHasMore( boolean hasMore );

	void showNoPosts();

	void showFriends( List<ForumThread> data );

	void setPostsLoading( boolean isloading );

	void showNoFriends();

	void showPhotos( List<TrophyUser> data );

	void setFriendsHasMore( boolean hasMore );

	void setPhotosHasMore( boolean hasMore );

	void showNoPhotos();

	void showPhotosError();

	void showFriendsError();
}
