/*
 * Adapts a list of Post2 items into ListView rows of two kinds, a media feed card (type 0) and a
 * forum card (type 1), chosen by each item's getType2 value. getView picks bindFeedItem or
 * bindForumItem, which reuse the holder stored in a recycled row's tag, fill texts and images, and
 * attach click and gesture listeners that route to private handlers for profiles, maps, comments,
 * dialogs and the more menu. Like taps update the Post2 in the list first and then reconcile with
 * the PostApi or ForumRepository callback. The fragment manager, optional fragment, services and
 * session profile are set once per constructor and shared by every row.
 */
package org.evriro.android.features.feed.adapter;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.graphics.Color;
import android.support.v4.app.FragmentManager;
import android.text.Html;
import android.text.TextUtils;
import android.view.GestureDetector;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import org.json.JSONObject;
import org.evriro.android.R;
import org.evriro.android.features.feed.dialog.FeedInfoDialog;
import org.evriro.android.features.kelurahan.KelurahanAct;
import org.evriro.android.features.kelurahan.NearestKelurahanDialog;
import org.evriro.android.features.profile.ProfileActivity;
import org.evriro.android.features.video.view.QlueVideoView;
import org.evriro.android.ui.activities.CommentAct;
import org.evriro.android.ui.activities.MapsAct;
import org.evriro.android.ui.activities.MapsStreetViewAct;
import org.evriro.android.ui.activities.PostPerCategoryAct;
import org.evriro.android.ui.dialog.DetailProgressDialog;
import org.evriro.android.ui.dialog.DowngradeProgressFragment;
import org.evriro.android.ui.dialog.ReportDialogFragment;
import org.evriro.android.ui.dialog.SeenListDialog;
import org.evriro.android.ui.dialog.UpgradeProgressFragment;
import org.evriro.android.ui.fragments.common.BaseSupportFragment;
import org.evriro.android.widgets.FontTextView;

import unnamed.BaseActivity2;
import unnamed.BaseListAdapter;
import android.support.v4.content.ContextCompat;
import unnamed.DensityUtils;
import unnamed.DateTimeFormatUtils;
import unnamed.DistanceFormatter;
import unnamed.ToastHelper;
import unnamed.ForumRepository;
import unnamed.ForumThread;
import unnamed.GalleryImageSaver;
import android.support.v4.view.GestureDetectorCompat;
import unnamed.ImageLoader;
import unnamed.MediaInfoUtils;
import android.support.v7.widget.PopupMenu;
import unnamed.PermissionChecker2;
import unnamed.PostApi;
import unnamed.Post2;
import unnamed.FontProvider;
import unnamed.Community;
import unnamed.Callback;
import unnamed.FollowResult;
import unnamed.Session;
import unnamed.StringUtils;
import unnamed.ToastHelper2;
import unnamed.ViewTinter;

public class HomeListAdapter extends BaseListAdapter<Post2>
{
	/**
	 * Grey tint applied to the seen-by layout on every feed card.
	 */
	private final int greyColor = Color.parseColor("#cccccc");
	private boolean hideDistance;

	/**
	 * Boxed so the fragment constructor can leave it null, which bindFeedItem treats the same as
	 * false.
	 */
	private Boolean labelClickable;
	/**
	 * Set only by the fragment constructor; when null, comments open from the context without a
	 * position and the nearest-kelurahan dialog is given a null target fragment.
	 */
	private BaseSupportFragment fragment;
	private FragmentManager fragmentManager;

	private PostApi likeService;
	private ForumRepository forumLikeService;
	/**
	 * Profile read once in initServices; the more menu and the progress dialog check its auth for
	 * admin rights.
	 */
	private FollowResult userSession;

	/**
	 * Activity form: the fragment manager comes from the activity, and the label icon may be made
	 * clickable.
	 */
	public HomeListAdapter(BaseActivity2 activity, boolean hideDistance, boolean labelClickable)
	{
		super(activity, hideDistance);
		this.hideDistance = hideDistance;
		fragmentManager = activity.getFragmentManagerFallback();
		this.labelClickable = labelClickable;
		initServices();
	}

	/**
	 * Fragment form: keeps the fragment, which openComment and showNearestKelurahan pass on;
	 * labelClickable stays null.
	 */
	public HomeListAdapter(BaseSupportFragment baseFragment, boolean hideDistance)
	{
		super(baseFragment.getActivity(), hideDistance);
		this.hideDistance = hideDistance;
		fragment = baseFragment;
		fragmentManager = baseFragment.getFragmentManager();
		initServices();

	}

	/**
	 * Both constructors end here, so the services and session profile exist before any row is
	 * bound.
	 */
	private void initServices()
	{
		likeService = new PostApi(context);
		forumLikeService = new ForumRepository(context);
		userSession = Session.getProfile();
	}

	@Override
	public int getViewTypeCount()
	{
		return 4;
	}

	@Override
	public int getItemViewType(int position)
	{
		// The item's getType2 value picks the row layout, so ListView only hands this row a
		// recycled view of the same type; returned values must stay below getViewTypeCount.
		Post2 item = items.get(position);
		return item.getType2();
	}

	@Override
	public View getView(final int position, View convertView, final ViewGroup parent)
	{
		// 0: feed item, 1: forum item
		switch (getItemViewType(position))
		{
			// Any type other than 0 or 1 falls through the switch and returns convertView as
			// passed in, which may be null.
			case 0:
				convertView = bindFeedItem(position, convertView, parent);
				break;
			case 1:
				convertView = bindForumItem(position, convertView, parent);
				break;
		}

		return convertView;
	}

	/**
	 * Builds a forum row: inflates list_item_forum_item and creates its holder on first use,
	 * otherwise takes the holder from the recycled view's tag, then rewrites texts, listeners and
	 * visibility so the previous item's values do not remain. A title that wraps past one line
	 * shifts the indicator down by half a line height, for example 20 px for a 40 px line.
	 */
	private View bindForumItem(int position, View convertView, ViewGroup parent)
	{
		ForumViewHolder holder;

		if (convertView == null)
		{
			convertView = inflater.inflate(R.layout.list_item_forum_item, parent, false);
			holder = new ForumViewHolder(convertView);
		} else
		{
			holder = (ForumViewHolder) convertView.getTag();
		}

		final Post2 item = items.get(position);
		holder.mTxtTitle.setText(item.getStyledCaption());
		holder.mTxtUsername.setText(item.getUsername());
		holder.mTxtCountView.setText(String.valueOf(item.getCountView()));
		holder.mBtnWriteComment.setText(String.valueOf(item.getCountComment()));
		holder.mTxtTimeStamp.setText(DateTimeFormatUtils.formatDateAndTime(item.getTimestamp()));
		holder.mTxtLike.setText(String.valueOf(item.getCountLike()));

		holder.mLySeenBy.setOnClickListener(v -> openSeenByList(item, v));

		// Handle indicator position
		holder.mIndicator.setTranslationY(holder.mTxtTitle.getLineCount() > 1 ? holder.mTxtTitle.getLineHeight() / 2 : 0);

		// Handle like button
		String ic = ToastHelper2.resolveIcon(item.getIcon());
		// Icon names ic_1lois.png and ic_1negt.png switch the like image to the support pair;
		// other icons use the heart pair, each with an on and off form chosen by isLike.
		boolean isNegative = ic.equals("ic_1lois.png") || ic.equals("ic_1negt.png");

		holder.mImgLike.setOnClickListener(v -> onForumLikeClicked(item, holder, v));

		holder.mImgLike.setImageResource(isNegative ?
								item.isLike() ? R.drawable.ic_support_on : R.drawable.ic_support_off :
								item.isLike() ? R.drawable.ic_heart_posting : R.drawable.ic_love_off);

		// The tint follows isLike separately from the drawable: primary when liked, new_tint
		// otherwise.
		holder.mImgLike.setColorFilter(ContextCompat.getColor(context,
				item.isLike() ? R.color.primary : R.color.new_tint));

		String media = item.getFile();
		// Visibility is set on every bind so a recycled row that now has media does not stay
		// hidden; the load below runs only when a path is present.
		holder.imgContent.setVisibility(StringUtils.isNullOrEmpty(media) ? View.GONE : View.VISIBLE);

		if (!StringUtils.isNullOrEmpty(media))
		{
			ImageLoader.loadImage(context, media, holder.imgContent);
		}

		// The filled row is passed to the base adapter's getView, whose return value becomes the
		// row.
		return super.getView(position, convertView, parent);
	}

	private void openSeenByList(Post2 item, View view)
	{
		// Opens the seen-by dialog for the post id with its view count; the feed card's
		// openSeenListDialog makes the same call.
		SeenListDialog.showPost(fragmentManager, String.valueOf(item.getId()), item.getCountView());
	}

	private void onForumLikeClicked(final Post2 item, final ForumViewHolder holder, View view)
	{
		// The clicked view is not needed; the forum like request uses only the item and the
		// holder.
		loadForumLike(item, holder);
	}

	/**
	 * Builds a feed card. On reuse it first makes the address and distance layouts visible again,
	 * undoing INVISIBLE or GONE set for an earlier item, and it records position in the holder so
	 * late like callbacks can tell whether the row still shows the same item.
	 */
	private View bindFeedItem(final int position, View view, final ViewGroup parent)
	{
		FeedItemViewHolder holder;

		if (view == null)
		{
			view = inflater.inflate(R.layout.list_item_feed, parent, false);
			holder = new FeedItemViewHolder(view);
		} else
		{
			holder = (FeedItemViewHolder) view.getTag();
			holder.lyAddress.setVisibility(View.VISIBLE);
			holder.lyDistance.setVisibility(View.VISIBLE);
		}

		holder.position = position;
		final Post2 item = items.get(position);
		holder.txtTitle.setText(item.getStyledCaption());
		holder.txtContent.setText(item.getStyledDescription());

		// Description visibility is set in both branches because a recycled card may carry the
		// previous item's state.
		if (StringUtils.isNullOrEmpty(item.getDescription()))
		{
			holder.txtContent.setVisibility(View.GONE);
		} else
		{
			holder.txtContent.setVisibility(View.VISIBLE);
		}

		String ic = ToastHelper2.resolveIcon(item.getIcon());

		// INVISIBLE keeps the distance layout's space in the card, unlike GONE.
		if (hideDistance)
		{
			holder.lyDistance.setVisibility(View.INVISIBLE);
		}

		// Icon names ic_1lois.png and ic_1apma.png mark area-located posts; this flag also decides
		// whether the more menu may offer the change-kelurahan and progress items.
		boolean isAspLoc = ic.equals("ic_1lois.png") || ic.equals("ic_1apma.png");
		if (isAspLoc)
		{
			// The caption is the kelurahan, then ", " and the kecamatan; with a null kelurahan and
			// kecamatan K it starts with the separator and reads ", K".
			StringBuilder capBuilder = new StringBuilder();

			if (item.getKelurahan() != null)
			{
				capBuilder.append(item.getKelurahan());
			}

			if (item.getKecamatan() != null)
			{
				capBuilder.append(", ").append(item.getKecamatan());
			}

			holder.txtAddress.setTextColor(Color.WHITE);
			holder.txtAddress.setText(capBuilder.toString());
			holder.lyAddress.setVisibility(View.VISIBLE);
			holder.lyAddress.setBackgroundResource(R.color.primary);
			// Tapping the coloured address opens the kelurahan screen built from the post's kdKel
			// and district.
			holder.lyAddress.setOnClickListener(v -> openKelurahan(item, v));
			((ImageView) holder.lyAddress.getChildAt(0)).setColorFilter(Color.WHITE);
			ViewTinter.tint(holder.lyAddress, context.getResources().getColor(R.color.light_gray));
		} else
			{
			// Posts with a point of interest show its name, and tapping it only shows the
			// detail-not-available toast.
			if (item.getPoi() != null)
			{
				holder.txtAddress.setTextColor(Color.WHITE);
				holder.txtAddress.setText(item.getPoi().getName());
				holder.lyAddress.setVisibility(View.VISIBLE);
				holder.lyAddress.setBackgroundResource(R.color.primary);
				holder.lyAddress.setOnClickListener(v -> showDetailUnavailable(v));
				ViewTinter.tint(holder.lyAddress, context.getResources().getColor(R.color.light_gray));
			} else
			{
				// Skips empty addresses and the literal text "null" that JSONObject.NULL turns
				// into, compared ignoring case.
				if (!TextUtils.isEmpty(item.getAddress()) && !item.getAddress().equalsIgnoreCase(String.valueOf(JSONObject.NULL)))
				{
					holder.txtAddress.setText(item.getAddress());
					holder.txtAddress.setTextColor(context.getResources().getColor(R.color.primary));
					holder.txtAddress.setOnClickListener(null);
					holder.lyAddress.setBackgroundResource(android.R.color.transparent);
					holder.lyAddress.setVisibility(View.VISIBLE);
					((ImageView) holder.lyAddress.getChildAt(0)).setColorFilter(context.getResources().getColor(R.color.primary));
				} else
				{
					holder.lyAddress.setVisibility(View.GONE);
				}
			}
		}
		holder.lyAddress.setVisibility(View.GONE); // Hiding the address layout
		holder.txtUsername.setText(item.getUsername());
		holder.txtTimeStamp.setText(DateTimeFormatUtils.formatTimeAgo(context, item.getTimestamp()));
		holder.txtDistance.setText(DistanceFormatter.formatDistance(item.getDistance()));
		// Counts are wrapped in bold tags and parsed with Html.fromHtml, so 12 shows as a bold "12
		// ".
		holder.txtLikeComment.setText(Html.fromHtml("<b>" + item.getCountLike() + "</b> "));
		holder.btnComment.setText(Html.fromHtml("<b>" + item.getCountComment() + "</b> "));

		ImageLoader.loadThumbnail(context, item.getIcon2(), holder.imgLabel);
		ImageLoader.loadThumbnail(context, item.getAvatar(), holder.imgAvatar);
		holder.imgAvatar.setOnClickListener(v -> openProfile(item, v));

		ViewTinter.tint(holder.lySeenBy, greyColor);
		holder.txtCountView.setText(String.valueOf(item.getCountView()));
		holder.lySeenBy.setOnClickListener(v -> openSeenListDialog(item, v));

		holder.lyComment.setOnClickListener(v -> openComment(item, position, v));

		// Same icon pair as the forum row's support check: support and like-posting drawables
		// replace the heart ones.
		final boolean iconSurv = ic.equals("ic_1lois.png") || ic.equals("ic_1negt.png");
		holder.imgLike.setImageResource(iconSurv ? R.drawable.ic_support :  R.drawable.ic_like_new);
		holder.imgHeart.setImageResource(iconSurv ? R.drawable.ic_like_posting :  R.drawable.ic_heart_posting);
		// Only the tint reflects isLike here; the drawable is the same for liked and unliked
		// posts.
		holder.imgLike.setColorFilter(ContextCompat.getColor(context, item.isLike() ? R.color.primary : R.color.grey));

		// The lyLike view is passed on, and toggleLike looks up its count and icon views inside
		// it.
		holder.lyLike.setOnClickListener(v -> onLikeClicked(item, holder, position, v));
		holder.lyDistance.setOnClickListener(v -> openMaps(item, v));

		// A null labelClickable counts as false; clearing the listener stops a recycled card
		// keeping an earlier item's handler.
		if (labelClickable != null && labelClickable)
		{
			holder.imgLabel.setOnClickListener(v -> openPostPerCategory(item, v));
		} else
		{
			holder.imgLabel.setOnClickListener(null);
		}

		// One detector per bind, shared by the video view and its overlay, turns taps on the media
		// into like or item-click actions.
		final GestureDetectorCompat gestureHelper = new GestureDetectorCompat(
				context, new GestureDetector.SimpleOnGestureListener()
		{
			// Returning true on down keeps the detector receiving the rest of the gesture; without
			// it double taps would not be recognised.
			@Override
			public boolean onDown(MotionEvent e)
			{
				return true;
			}

			// A double tap plays the heart pop and then clicks lyLike, so it toggles the like
			// exactly as a tap on the like button would, including unliking an already liked post.
			@Override
			public boolean onDoubleTap(MotionEvent e)
			{
				holder.imgHeart.setScaleX(0.8f);
				holder.imgHeart.setScaleY(0.8f);
				holder.imgHeart.setAlpha(0.6f);
				// First phase: from 0.8 scale and 0.6 alpha to twice the size at full alpha over
				// 200 ms; the heart becomes visible when it starts.
				holder.imgHeart.animate().setStartDelay(0).
						scaleX(2).
						scaleY(2).
						alpha(1.0f).
						setDuration(200).
						setInterpolator(new AccelerateDecelerateInterpolator()).
						setListener(new AnimatorListenerAdapter()
						{
							@Override
							public void onAnimationStart(Animator animation)
							{
								holder.imgHeart.setVisibility(View.VISIBLE);
							}

							@Override
							public void onAnimationEnd(Animator animation)
							{
								// Second phase waits 500 ms, then eases to 1.9 scale at 0.4 alpha
								// over 100 ms and hides the heart when done.
								holder.imgHeart.animate().alpha(0.4f).
										scaleX(1.9f).scaleY(1.9f).
										setStartDelay(500).setDuration(100).
										setListener(new AnimatorListenerAdapter()
										{
											@Override
											public void onAnimationEnd(Animator animation)
											{
												holder.imgHeart.setVisibility(View.GONE);
											}
										});
							}
						});

				holder.lyLike.performClick();
				return true;
			}

			// A confirmed single tap is forwarded to the ListView as an item click with id 0, so
			// parent must be a ListView.
			@Override
			public boolean onSingleTapConfirmed(MotionEvent e)
			{
				((ListView) parent).performItemClick(holder.itemView, position, 0);
				return false;
			}
		});

		// Both touch listeners return the detector's result, so the video view consumes only the
		// events the detector handles.
		holder.qlueVideoView.setOnTouchListener((v, event) -> onVideoTouch(gestureHelper, v, event));
		holder.qlueVideoView.getOverlayView().setOnTouchListener((v, event) -> onVideoOverlayTouch(gestureHelper, v, event));

		// Media, the more menu and the status indicator are rebound on every call, replacing the
		// previous item's state on the recycled card.
		bindVideo(item, holder.qlueVideoView);
		setupMoreMenu(item, holder.btnMore, isAspLoc);

		bindStatusIndicator(item,
				holder.mIndicatorContainer,
				holder.imgLabelStatus,
				holder.imgLabel,
				holder.textStatus);

		return super.getView(position, view, parent);
	}

	private void openKelurahan(Post2 post, View view)
	{
		// The Community is built from the post's kdKel and district values.
		KelurahanAct.start(context, new Community(post.getKdKel(), post.getDistrict()));
	}

	private void showDetailUnavailable(View view)
	{
		ToastHelper2.showToast(context, R.string.detail_is_not_available);
	}

	private void openProfile(Post2 item, View view)
	{
		ProfileActivity.start(context, item.getUserId());
	}

	private void openSeenListDialog(Post2 item, View view)
	{
		SeenListDialog.showPost(fragmentManager, String.valueOf(item.getId()), item.getCountView());
	}

	/**
	 * From a fragment the comment screen starts with the item and its list position; from an
	 * activity only the item is passed.
	 */
	private void openComment(Post2 item, int position, View view)
	{
		if (fragment != null)
		{
			CommentAct.start(fragment, item, position);
		} else
		{
			CommentAct.start(context, item);
		}
	}

 	private void onLikeClicked(Post2 item, FeedItemViewHolder holder, int position, View view)
	{
		toggleLike(item.getId(),
				item.getCountLike(),
				view,
				holder,
				position);
	}

	private void openMaps(Post2 item, View view)
	{
		MapsAct.start(context, item);
	}

	private void openPostPerCategory(Post2 item, View view)
	{
		PostPerCategoryAct.start(context, item, false);
	}

	/**
	 * For media type 2 the thumbnail is loaded into the image view while getFile stays the video
	 * URL; for any other type getFile is the image and the view is set image-only. Metadata is set
	 * first on every bind.
	 */
	private void bindVideo(Post2 item, QlueVideoView qlueVideoView)
	{
		// media type 2 is a video
		boolean isVideo = item.getMediaType() == 2;
		String image = isVideo ? item.getThumb() : item.getFile();
		qlueVideoView.setVideoMetaData(item.getVideoMetadata());
		ImageLoader.loadImage(context, image, qlueVideoView.getImageView());
		qlueVideoView.setVideoUrl(item.getFile());
		qlueVideoView.setImageOnly(!isVideo);
	}

	/**
	 * Builds a new PopupMenu on each bind. iconSurv receives bindFeedItem's isAspLoc, so the
	 * change-kelurahan and progress items appear only for those posts, and only when
	 * PermissionChecker2 allows the user, the user is an admin, or the item reports isLurah; for
	 * example, an area-located post seen by a non-admin without permission and with isLurah false
	 * hides both items.
	 */
	private void setupMoreMenu(final Post2 item, Button button, boolean iconSurv)
	{
		final PopupMenu menu = new PopupMenu(context, button);
		menu.getMenuInflater().inflate(R.menu.item_more_menu, menu.getMenu());

		boolean isVideo = item.getMediaType() == 2;
		boolean isAllowed = PermissionChecker2.isAllowed(item, userSession);
		// A null auth counts as not admin.
		boolean isAdmin = userSession.getAuth() != null && userSession.getAuth().isAdmin();

		menu.getMenu().findItem(R.id.menu_save).setTitle(isVideo ? R.string.save_video : R.string.save_image);

		boolean canChangeKelurahan = iconSurv && (isAllowed || isAdmin || item.isLurah());
		boolean canChangeTl = canChangeKelurahan;

		menu.getMenu().findItem(R.id.menu_change_kel).setVisible(canChangeKelurahan);
		menu.getMenu().findItem(R.id.menu_tl).setVisible(canChangeTl);
		menu.setOnMenuItemClickListener(menuItem -> onMoreMenuItemClick(item, isVideo, menuItem));
		// Touch handling comes from the menu itself. A plain click on the button shows it.
		button.setOnTouchListener(menu.getDragToOpenListener());
		button.setOnClickListener(v -> menu.show());
	}

	/**
	 * Dispatches menu ids to dialogs, saving or street view; unknown ids do nothing, and false is
	 * returned in every case.
	 */
	private boolean onMoreMenuItemClick(Post2 item, boolean isVideo, MenuItem menuItem)
	{
		switch (menuItem.getItemId())
		{
			case R.id.menu_id_laporan:
				FeedInfoDialog.show(fragmentManager, item);
				break;
			case R.id.menu_save:
				if (isVideo)
				{
					// Videos go through MediaInfoUtils with a toast reporting the outcome; images
					// are saved directly from the item.
					saveToGallery(item);
				} else
					{
					GalleryImageSaver.saveImageFromItem(context, item);
				}
				break;
			case R.id.menu_report:
				showReportDialog(item);
				break;
			case R.id.menu_change_kel:
				showNearestKelurahan(item);
				break;
			case R.id.menu_tl:
				showProgressDialog(item);
				break;
			case R.id.menu_streetview:
				MapsStreetViewAct.start(context, item.getLat(), item.getLng());
				break;

		}

		return false;
	}

	/**
	 * Only closes the menu; the view argument is not read.
	 */
	private static void dismissMoreMenu(PopupMenu menu, View view)
	{
		menu.dismiss();
	}

	/**
	 * Chooses a dialog from the item's progress and the user's admin flag. Non-admins get the
	 * upgrade dialog for "wait" or "process" and a toast otherwise; admins get the downgrade
	 * dialog unless the progress is "wait", where they get the toast. For example, "process" opens
	 * upgrade for a normal user but downgrade for an admin.
	 */
	private void showProgressDialog(Post2 item)
	{
		boolean isAdmin = userSession.getAuth() != null && userSession.getAuth().isAdmin();
		if((!item.getProgress().equalsIgnoreCase("wait")
				&& !item.getProgress().equalsIgnoreCase("process"))
				|| isAdmin)
		{
			if(!item.getProgress().equalsIgnoreCase("wait") && isAdmin)
			{
				DowngradeProgressFragment f = DowngradeProgressFragment.newInstance(item);
				f.show(fragmentManager, DowngradeProgressFragment.class.getSimpleName());
			}
			else
			{
				ToastHelper2.showToast(context, "Laporan sudah diselesaikan");
			}
		}
		else
		{
			UpgradeProgressFragment f = UpgradeProgressFragment.newInstance(item);
			f.show(fragmentManager, UpgradeProgressFragment.class.getSimpleName());
		}

	}

	private void saveToGallery(Post2 item)
	{
		// The callback's Boolean picks the success or the failure toast.
		MediaInfoUtils.saveMedia(context, item, fragmentManager, new Callback<Boolean>()
		{
			@Override
			public void onEvent(Boolean data)
			{

				ToastHelper2.showToast(context, data ? "Saved to Gallery" : "Save Failed");
			}
		});
	}

	private void showNearestKelurahan(Post2 item)
	{
		NearestKelurahanDialog
				viewDetailImage = NearestKelurahanDialog.newInstance(item);

		// The dialog targets the adapter's fragment with request code 912; that fragment is null
		// when the adapter was built from an activity.
		viewDetailImage.setTargetFragment(fragment, 912);
		viewDetailImage.show(fragmentManager, NearestKelurahanDialog.class.getSimpleName());
	}

	private void showReportDialog(Post2 item)
	{
		ReportDialogFragment.
				showDialog(fragmentManager, String.valueOf(item.getId()), false);
	}

	/**
	 * Both this method and onVideoOverlayTouch hand the event to the row's detector and return
	 * whether it consumed it.
	 */
	private static boolean onVideoTouch(GestureDetectorCompat gestureHelper, View view, MotionEvent event)
	{
		return gestureHelper.onTouchEvent(event);
	}

	private static boolean onVideoOverlayTouch(GestureDetectorCompat gestureHelper, View view, MotionEvent event)
	{
		return gestureHelper.onTouchEvent(event);
	}

	/**
	 * Holds one feed card's views; the constructor binds them, stores the holder as the view's tag
	 * for reuse by bindFeedItem, and keeps the root for single-tap item clicks.
	 */
	public static class FeedItemViewHolder
	{
		@Bind(R.id.imgContent) QlueVideoView qlueVideoView;
		@Bind(R.id.txtTitle) TextView txtTitle;
		@Bind(R.id.txtUsername) TextView txtUsername;
		@Bind(R.id.txtTimeStamp) TextView txtTimeStamp;
		@Bind(R.id.imgAvatar) ImageView imgAvatar;
		@Bind(R.id.imgHeart) ImageView imgHeart;
		@Bind(R.id.imgLabel) ImageView imgLabel;
		@Bind(R.id.lyContent) ViewGroup mIndicatorContainer;
		@Bind(R.id.txtCaption) TextView txtAddress;
		@Bind(R.id.lyCard) LinearLayout lyAddress;
		@Bind(R.id.lyLike) LinearLayout lyLike;
		@Bind(R.id.txtLikeComment) FontTextView txtLikeComment;
		@Bind(R.id.lySeenBy) LinearLayout lySeenBy;
		@Bind(R.id.imgLike) ImageView imgLike;
		@Bind(R.id.btnWriteComment) TextView btnComment;
		@Bind(R.id.txtCountView) TextView txtCountView;
		@Bind(R.id.lyComment) LinearLayout lyComment;
		@Bind(R.id.txtDistance) TextView txtDistance;
		@Bind(R.id.lyDistance) LinearLayout lyDistance;
		@Bind(R.id.txtContent) TextView txtContent;
		@Bind(R.id.btnMore) Button btnMore;

		@Bind(R.id.indicator)
		View progressIndicator;

		@Bind(R.id.imgLabelStatus)
		ImageView imgLabelStatus;

		@Bind(R.id.textStatus)
		TextView textStatus;

		/**
		 * Root view passed to performItemClick on a single tap.
		 */
		View itemView;
		/**
		 * Position last bound to this card; like callbacks compare it with their own position
		 * before repainting.
		 */
		int position;

		FeedItemViewHolder(View view)
		{
			ButterKnife.bind(this, view);
			view.setTag(this);
			itemView = view;

			// Making these clickable children non-focusable lets the ListView still receive item
			// clicks on the card.
			txtDistance.setFocusable(false);
			btnComment.setFocusable(false);
			imgAvatar.setFocusable(false);
			imgLabel.setFocusable(false);
			lyAddress.setFocusable(false);
			btnMore.setFocusable(false);

			// 48 dp converted to pixels and applied as a negative bottom offset, for example -96
			// px at density 2.
			float imgContentOverlayOffset = DensityUtils.dpToPx(48);
			qlueVideoView.setBottomOffset((int) -imgContentOverlayOffset);
		}
	}

	/*
	 *  Bind indicator of status in feed card view
	 */
	private void bindStatusIndicator(Post2 item,
									 ViewGroup mIndicatorContainer,
									 View indicatorView, View viewDetail,
									 TextView textStatus)
	{
		// Starts the status view at zero scale so it can grow back to full size 250 ms later when
		// the item has a progress value; without one it stays at scale 0.
		indicatorView.setScaleX(0);
		indicatorView.setScaleY(0);

		// The code is 3 for "wait", 2 for "process", 1 for "complete" and 4 for null or anything
		// else.
		int statusCode = statusCode(item.getProgress());

		// reset progress indikator
		mIndicatorContainer.setVisibility(View.VISIBLE);
		// untuk sembunyikan progress indikator
		if (!ToastHelper2.resolveIcon(item.getIcon()).equalsIgnoreCase("ic_1lois.png") &&
				!ToastHelper2.resolveIcon(item.getIcon()).equalsIgnoreCase("ic_1surveyor.png"))
		{
			// The container is reset to visible just above and then hidden unless the icon is
			// ic_1lois.png or ic_1surveyor.png, so a recycled card does not keep an earlier item's
			// visibility.
			mIndicatorContainer.setVisibility(View.GONE);
		}

		// An empty or null progress only clears the indicator's click listener.
		if (!TextUtils.isEmpty(item.getProgress()))
		{
			indicatorView.animate().scaleX(1).scaleY(1).setStartDelay(250);
			indicatorView.setBackgroundResource(statusIconRes(statusCode));
			textStatus.setText(statusText(statusCode));
			indicatorView.setFocusable(false);
			// Taps on the indicator and on the label image both open the progress dialog, but only
			// for codes 1 and 2.
			indicatorView.setOnClickListener(v -> onStatusIndicatorClick(statusCode, item, v));
			viewDetail.setOnClickListener(v -> onStatusIndicatorTap(statusCode, item, v));

			// Show proper title based on status
			TextView txtTitle = (TextView) mIndicatorContainer.getChildAt(0);
			// The container's first child must be a TextView; it shows the green, yellow or red
			// label string for the code.
			txtTitle.setText(statusLabelRes(statusCode));
		} else
		{
			indicatorView.setOnClickListener(null);
		}
	}

	/**
	 * Code 1 opens the detail dialog as complete, code 2 as in progress; codes 3 and 4 do nothing.
	 */
	private void onStatusIndicatorClick(int statusCode, Post2 item, View view)
	{
		if (statusCode == 1 || statusCode == 2)
		{
			showDetailProgress(item, statusCode == 1);
		}
	}

	/**
	 * Same behaviour as onStatusIndicatorClick, attached to the label image instead of the
	 * indicator.
	 */
	private void onStatusIndicatorTap(int statusCode, Post2 item, View view)
	{
		if (statusCode == 1 || statusCode == 2)
		{
			showDetailProgress(item, statusCode == 1);
		}
		}

// untuk merubah text title indikator card view
	private int statusLabelRes(int statusCode)
	{
		// Codes 3 and 4 both fall to the default red label.
		switch (statusCode)
		{
			case 1:
				return R.string.indicator_green;
			case 2:
				return R.string.indicator_yellow;
			default:
				return R.string.indicator_red;
		}
	}

	private int statusIconRes(int statusCode)
	{
		// Waiting and unrecognised statuses share the wait icon.
		switch (statusCode)
		{
			case 1:
				return R.drawable.ic_pm_complete_box;
			case 2:
				return R.drawable.ic_pm_progress_box;
			default:
				return R.drawable.ic_pm_wait_box;
		}
	}


	private String statusText(int statusCode)
	{
		// The text depends on the session language; only "Indonesia", ignoring case, selects the
		// Indonesian words.
		if (Session.getSelectedLang().equalsIgnoreCase("Indonesia")) {

			switch (statusCode) {
				case 1:
					return "Selesai";
				case 2:
					return "Proses";
				default:
					return "Menunggu";
			}
		} else
		{
			switch (statusCode)
			{
				case 1:
					return "Complete";
				case 2:
					return "Process";
				default:
					return "Waiting";
			}
		}
	}

	private int statusCode(String progress)
	{
		if (progress != null)
		{
			if (progress.equalsIgnoreCase("wait"))
			{
				return 3;
			} else if (progress.equalsIgnoreCase("process"))
			{
				return 2;
			} else if (progress.equalsIgnoreCase("complete"))
			{
				return 1;
			}
		}

		// Code 4 is treated exactly like 3 by every status mapping and by both click handlers.
		return 4;
	}

	/**
	 * Flips the like on the list item before the request, animates the icon, then reconciles with
	 * the server. With count 5 on a liked post, the item becomes unliked with 4, and the text
	 * shows 4 after the 200 ms grow; an unliked post gives 6. The number shown is clamped at 0.
	 */
	private void toggleLike(final long id,
							final int count,
							final View view,
							final FeedItemViewHolder holder,
							final int position)
	{
		// Both views are looked up inside the clicked lyLike view, so that view must contain
		// btnLike and imgLike.
		final TextView txtLike = (TextView) view.findViewById(R.id.btnLike);
		final ImageView imgLike = (ImageView) view.findViewById(R.id.imgLike);
		boolean like;

		// like holds the state before the tap and is captured by both callbacks, for the colour
		// change and for rolling back.
		like = getItem(position).isLike();

		getItem(position).setLike(!like);
		getItem(position).setCountLike(like ? count - 1 : count + 1);

		imgLike.animate().scaleY(1.2f).scaleX(1.2f).setDuration(200).
				setListener(new AnimatorListenerAdapter()
				{
					@Override
					public void onAnimationEnd(Animator animation)
					{

						txtLike.setText(Html.fromHtml("<b>" + Math.max(0, like ? count - 1 : count + 1) + "</b> "));
						imgLike.animate().scaleY(1).scaleX(1).setDuration(200).setListener(null);
						imgLike.setColorFilter(ContextCompat.getColor(context, like ? R.color.grey : R.color.primary));
					}
				});

		if (likeService == null)
		{
			likeService = new PostApi(context);
		}

		likeService.likePost(id, new Callback<PostApi.LikeResult>()
		{
			@Override
			public void onEvent(PostApi.LikeResult data)
			{
				// A null result restores the old like flag and count and shows a connection error;
				// the views are repainted only while holder.position still equals position, since
				// the row may have been reused for another item.
				if (data == null)
				{
					getItem(position).setLike(like);
					getItem(position).setCountLike(count);
					if (holder.position == position)
					{
						txtLike.setText(Html.fromHtml("<b>" + count + "</b> "));
						imgLike.setColorFilter(ContextCompat.getColor(context, like ? R.color.primary : R.color.grey));
					}
					ToastHelper.show(R.string.error_connection);
				} else
				{
					// On success the server's liked flag is always stored, but its count only when
					// the row still shows this item.
					getItem(position).setLike(data.isLiked());

					if (holder.position == position)
					{
						getItem(position).setCountLike(data.getLikeCount());
						txtLike.setText(Html.fromHtml("<b>" + getItem(position).getCountLike() + "</b> "));
						imgLike.setColorFilter(ContextCompat.getColor(context, data.isLiked() ? R.color.primary : R.color.grey));
					}
				}
			}
		});
	}

	/**
	 * Sends the like for the forum thread id; on success it shows the returned count and tints the
	 * icon primary when getSuccess is true, grey otherwise. The list item itself is not changed,
	 * so a later rebind shows its stored values.
	 */
	private void loadForumLike(Post2 item, final ForumViewHolder holder)
	{
		ForumThread forum = new ForumThread();
		forum.setId(String.valueOf(item.getId()));

		forumLikeService.likePost(forum, new Callback<ForumRepository.LikeResponse>()
		{
			@Override
			public void onEvent(ForumRepository.LikeResponse likeResponse)
			{
				if (likeResponse == null)
				{
					ToastHelper.show("Connection error");
				} else
				{
					holder.mTxtLike.setText(likeResponse.getLikeCount());
					holder.mImgLike.setColorFilter(ContextCompat.getColor(context, likeResponse.getSuccess() ? R.color.primary : R.color.grey));
				}
			}
		});
	}

	/**
	 * Shows the detail progress dialog, flagged complete for code 1, under a fixed tag.
	 */
	private void showDetailProgress(Post2 item, boolean complete)
	{
		DetailProgressDialog.newInstance(item, complete)
				.show(fragmentManager, "StatusProgressDialog.TAG");
	}

	/**
	 * Holds a forum row's views; the constructor binds them, stores the holder as the tag and sets
	 * the title, username and timestamp fonts.
	 */
	public static class ForumViewHolder
	{
		@Bind(R.id.txtTitle) TextView mTxtTitle;
		@Bind(R.id.txtTimeStamp) TextView mTxtTimeStamp;
		@Bind(R.id.txtUsername) TextView mTxtUsername;
		@Bind(R.id.txtCountView) TextView mTxtCountView;
		@Bind(R.id.btnWriteComment) TextView mBtnWriteComment;
		@Bind(R.id.indicator) View mIndicator;
		@Bind(R.id.lySeenBy) LinearLayout mLySeenBy;
		@Bind(R.id.imgContent) ImageView imgContent;
		@Bind(R.id.btnLike) FontTextView mTxtLike;
		@Bind(R.id.imgLike) ImageView mImgLike;

		ForumViewHolder(View view)
		{
			ButterKnife.bind(this, view);
			view.setTag(this);

			mTxtTitle.setTypeface(FontProvider.getBoldFont(view.getContext()));
			mTxtUsername.setTypeface(FontProvider.getBoldFont(view.getContext()));
			mTxtTimeStamp.setTypeface(FontProvider.getLightFont(view.getContext()));

			// The indicator is one title line tall; its layout params must already exist from
			// inflation.
			mIndicator.getLayoutParams().height = mTxtTitle.getLineHeight();

		}
	}

	static class ForumNotifViewHolder
	{
		@Bind(R.id.txtTitle) TextView txtTitle;
		@Bind(R.id.txtDate) TextView txtDate;
		@Bind(R.id.imgAvatar) ImageView imgAvatar;
		@Bind(R.id.imgContent) ImageView imgContent;
	}

	/**
	 * Field names differ from ids here: imgAvatar takes imgLabel and txtGroupCount takes
	 * txtCaption.
	 */
	static class AnnoucementViewHolder
	{
		@Bind(R.id.txtTitle) TextView txtTitle;
		@Bind(R.id.txtUsername) TextView txtUsername;
		@Bind(R.id.txtTimeStamp) TextView txtTimeStamp;
		@Bind(R.id.imgLabel) ImageView imgAvatar;
		@Bind(R.id.txtCaption) TextView txtGroupCount;
		@Bind(R.id.imgContent) ImageView imgContent;
	}

	/**
	 * Each public static method from here to the end calls the matching private instance or static
	 * method, with the adapter passed explicitly.
	 */
	public static void onMoreMenuDismiss(PopupMenu menu, View view)
	{
		dismissMoreMenu(menu, view);
	}

	public static void onStatusIndicatorClick(HomeListAdapter homeListAdapter, int statusCode, Post2 item, View view)
	{
		homeListAdapter.onStatusIndicatorClick(statusCode, item, view);
	}

	public static void showDetailUnavailable(HomeListAdapter homeListAdapter, View view)
	{
		homeListAdapter.showDetailUnavailable(view);
	}

	public static void openComment(HomeListAdapter homeListAdapter, Post2 item, int position, View view)
	{
		homeListAdapter.openComment(item, position, view);
	}

	public static void onLikeClicked(HomeListAdapter homeListAdapter, Post2 item, FeedItemViewHolder holder, int position, View view)
	{
		homeListAdapter.onLikeClicked(item, holder, position, view);
	}

	public static void onForumLikeClicked(HomeListAdapter homeListAdapter, final Post2 item, final ForumViewHolder holder, View view)
	{
		homeListAdapter.onForumLikeClicked(item, holder, view);
	}

	/**
	 * onGestureTouch and onGestureTouchOverlay forward to the video and overlay touch handlers,
	 * which both feed the given detector.
	 */
	public static boolean onGestureTouch(GestureDetectorCompat gestureHelper, View view, MotionEvent event)
	{
		return onVideoTouch(gestureHelper, view, event);
	}

	public static boolean onMoreMenuItemClick(HomeListAdapter homeListAdapter, Post2 item, boolean isVideo, MenuItem menuItem)
	{
		return homeListAdapter.onMoreMenuItemClick(item, isVideo, menuItem);
	}

	public static void onStatusIndicatorTap(HomeListAdapter homeListAdapter, int statusCode, Post2 item, View view)
	{
		homeListAdapter.onStatusIndicatorTap(statusCode, item, view);
	}

	public static void openKelurahan(HomeListAdapter homeListAdapter, Post2 item, View view)
	{
		homeListAdapter.openKelurahan(item, view);
	}

	public static boolean onGestureTouchOverlay(GestureDetectorCompat gestureHelper, View view, MotionEvent event)
	{
		return onVideoOverlayTouch(gestureHelper, view, event);
	}

	public static void openMaps(HomeListAdapter homeListAdapter, Post2 item, View view)
	{
		homeListAdapter.openMaps(item, view);
	}

	public static void openProfile(HomeListAdapter homeListAdapter, Post2 item, View view)
	{
		homeListAdapter.openProfile(item, view);
	}

	public static void openSeenListDialog(HomeListAdapter seenListAdapter, Post2 item, View view)
	{
		seenListAdapter.openSeenListDialog(item, view);
	}

	public static void openPostPerCategory(HomeListAdapter seenListAdapter, Post2 item, View view)
	{
		seenListAdapter.openPostPerCategory(item, view);
	}

	public static void openSeenByList(HomeListAdapter homeListAdapter, Post2 item, View view)
	{
		homeListAdapter.openSeenByList(item, view);
	}
}
