/*
 * Loads a user's profile page and pushes each part to a ProfileView: the profile, a preview of
 * posts, forum threads shown as the friends section, trophies shown as the photos section, and the
 * location name. Each load method starts one request and answers in its callback. The sections
 * load independently, except that loadProfile can start resolveLocation.
 */
package unnamed;

import android.os.Bundle;
import android.text.TextUtils;

import java.util.List;

public class ProfilePresenter extends BaseApiPresenter<ProfileView> {

	private final UserApi profileRepository;
	private final ForumRepository friendRepository;
	private final RankTrophyService postRepository;
	private final KelurahanApi locationRepository;

	public ProfilePresenter( UserApi profileRepository, ForumRepository friendRepository,
	                         RankTrophyService postRepository, KelurahanApi locationRepository ) {
		this.profileRepository = profileRepository;
		this.friendRepository = friendRepository;
		this.postRepository = postRepository;
		this.locationRepository = locationRepository;
	}

	/**
	 * userId must be non-null, since the callback calls userId.equals.
	 */
	public void loadProfile( final String userId ) {
		getView().onStatusChanged( true, 1 );
		profileRepository.fetchUserProfile( userId, new Callback<FollowResult>() {
			@Override
			public void onEvent( FollowResult data ) {
				if( data != null ) {
					// Must run before resolveLocation below, which for the session user reads its
					// location from Session.getProfile() rather than from data.
					if( userId.equals( Session.getUid() ) ) Session.saveProfile( data );
					getView().onResult( data, null );
					if( !TextUtils.isEmpty( data.getKelurahanJoin() ) && !TextUtils.isEmpty( data.getDistrict() ) ) {
						resolveLocation( userId, new Community( data.getKelurahanJoin(), data.getDistrict() ) );
					}
				} else getView().onError( null, "unknown" );
			}
		} );
	}

	public void loadPosts( String userId ) {
		profileRepository.fetchUserPosts( userId, 0, 7, new Callback<List<Post2>>() {
			@Override
			public void handle( List<Post2> data, Bundle state ) {
				if( data != null && data.size() > 0 ) {
					// Seven posts are requested but at most six shown; a seventh only marks more.
					// Example: 7 returned shows 6 with hasMore true; 4 returned shows 4 with
					// hasMore false.
					int maximum = Math.min( data.size(), 6 );
					getView().showPosts( data.subList( 0, maximum ) );

					if( data.size() >= 7 ) {
						getView().setPostsHasMore( true );
					} else {
						getView().setPostsHasMore( false );
					}
				} else if( data != null ) {
					getView().showNoPosts();
					getView().setPostsHasMore( false );
				} else {
					// A null list shows the posts load error and hides the more control.
					getView().showPostsError();

					getView().setPostsLoading( true );
					getView().setPostsHasMore( false );
				}
			}
		} );

	}

	public void loadForums( String userId ) {
		// The callback is registered before loadForumPosts starts the request, so the result is
		// delivered to it.
		friendRepository.setListCallback( new Callback<List<ForumThread>>() {
			@Override
			public void handle( List<ForumThread> data, Bundle state ) {
				if( data != null && data.size() > 0 ) {
					// Up to three threads are shown, and any non-empty list sets hasMore; 2
					// threads show 2 with hasMore true.
					int maximum = Math.min( data.size(), 3 );
					getView().setFriendsHasMore( true );
					getView().showFriends( data.subList( 0, maximum ) );
				} else if( data != null ) {
					getView().showNoFriends();
					getView().setFriendsHasMore( false );
				} else {
					getView().showFriendsError();
					getView().setFriendsHasMore( false );
				}
			}
		} );

		friendRepository.loadForumPosts( ForumRepository.MODE_FORUM, userId, 0, 4 );
	}

	public void loadTrophies( String userId ) {
		postRepository.fetchTrophyRank( 0, 4, userId, new Callback<List<TrophyUser>>() {
			@Override
			public void handle( List<TrophyUser> data, Bundle state ) {

				if( data != null && data.size() > 0 ) {
					// Same rule as forums: at most three trophies, hasMore true for any non-empty
					// list.
					int maximum = Math.min( data.size(), 3 );
					getView().setPhotosHasMore( true );
					getView().showPhotos( data.subList( 0, maximum ) );


				} else if( data != null ) {
					getView().showNoPhotos();
					getView().setPhotosHasMore( false );
				} else {
					getView().showPhotosError();
					getView().setPhotosHasMore( false );
				}
			}
		} );
	}

	public void resolveLocation( String userId, Community loc ) {
		// For the session user the passed loc is replaced by one from the saved profile; if both
		// fields are empty, "-" is shown without a request.
		if( userId.equals( Session.getUid() ) ) {
			loc = new Community( Session.getProfile().getKelurahanJoin(), Session.getProfile()
			                                                                               .getDistrict() );
			if( TextUtils.isEmpty( Session.getProfile().getKelurahanJoin() ) && TextUtils.isEmpty(
					Session.getProfile().getDistrict() ) ) {
				getView().showLocation( "-" );
				return;
			}
		}

		// For other users a null loc ends here with no location shown.
		if( loc != null ) {
			locationRepository.loadKelurahanList( loc, new Callback<List<Community>>() {
				@Override
				public void handle( List<Community> data, Bundle state ) {
					Community result = CollectionUtils.firstOrNull( data );
					// No first entry, or one with a blank full name, shows "-".
					if( result != null && !TextUtils.isEmpty( result.getFullName() ) ) {
						getView().showLocation( result.getFullName() );
					} else {
						getView().showLocation( "-" );
					}

				}
			} );
		}
	}
}
