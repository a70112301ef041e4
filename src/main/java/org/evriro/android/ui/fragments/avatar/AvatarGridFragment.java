/*
 * Shows the user's badges as avatar choices in a three-column grid under a parallax header, and
 * saves the one the user picks. newInstance puts the badge list and a government flag into the
 * arguments, and onActivityCreated reads them back, sizes the square cells, adds a header
 * placeholder and fills the adapter. Tapping a badge whose level is at most the profile level
 * marks it as selected and slides the done button in. Tapping a higher-level badge opens its
 * detail dialog instead. onSaveClick then either opens the government data dialog or calls
 * AvatarService, stores the returned profile JSON, posts an event and finishes the activity.
 * onScroll moves the top bar and the header from an approximate scroll offset.
 */
package org.evriro.android.ui.fragments.avatar;

import android.content.Context;
import android.graphics.Point;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.AbsListView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnItemClick;
import butterknife.OnItemLongClick;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.evriro.android.R;
import org.evriro.android.ui.dialog.AvatarDetailDialog;
import org.evriro.android.ui.dialog.CompleteDataGovermentDialog;
import org.evriro.android.ui.dialog.common.LoadingDialog;
import org.evriro.android.ui.fragments.common.BaseSupportFragment;
import org.evriro.android.widgets.HeaderGridView;
import org.evriro.android.widgets.KenBurnsView;

import unnamed.AppPrefs;
import unnamed.AvatarService;
import unnamed.BaseListAdapter;
import android.support.v4.content.ContextCompat;
import unnamed.EventBus;
import unnamed.EventHandler;
import unnamed.FontProvider;
import unnamed.ImageLoader;
import unnamed.Logger;
import unnamed.StringHolder;
import unnamed.ToastHelper2;
import unnamed.UserBadge;
import unnamed.UserProfile3;
import unnamed.ViewTinter;

public class AvatarGridFragment extends BaseSupportFragment implements
		AbsListView.OnScrollListener {
	/**
	 * Argument keys shared by newInstance and onActivityCreated.
	 */
	private static String avatarDataKey = "AvatarGridFragment.AvatarData";
	private static String isGovKey = "AvatarGridFragment.IsGov";

	/**
	 * The cast means the list passed in must be an ArrayList, or this throws ClassCastException.
	 */
	public static AvatarGridFragment newInstance(List<UserBadge> avatars,
			boolean isGov) {
		AvatarGridFragment fragment = new AvatarGridFragment();
		Bundle bundle = new Bundle();
		bundle.putParcelableArrayList(avatarDataKey,
				(ArrayList<? extends Parcelable>) avatars);
		bundle.putBoolean(isGovKey, isGov);
		fragment.setArguments(bundle);
		return fragment;
	}

	@Bind(R.id.lvContent)
	HeaderGridView mGridView;
	@Bind(R.id.btnDone)
	TextView mBtnSave;
	@Bind(R.id.lyTop)
	View mTopView;
	@Bind(R.id.lyHeader)
	View mHeader;
	@Bind(R.id.txtTitle)
	TextView txtTitle;
	@Bind(R.id.btnComment)
	ImageButton btnShop;
	@Bind(R.id.imgAvatar)
	ImageView imgAvatar;
	@Bind(R.id.imgContent)
	KenBurnsView imgBackground;
	/**
	 * headerOffset is the top bar's resting translation, set once in the pre-draw callback.
	 * selectedAvatar stays null until an unlocked badge is tapped. selectedAvatarId starts as the
	 * profile's current avatar so that avatar shows the check mark.
	 */
	private AvatarAdapter adapter;
	private int headerOffset;
	private UserBadge selectedAvatar;
	private int columnWidth;
	private List<UserBadge> avatars;
	private boolean isGovernment;
	private UserProfile3 userProfile;
	private String selectedAvatarId;

	@Override
	public View onCreateView(LayoutInflater layoutInflater,
			ViewGroup viewGroup, Bundle savedInstanceState) {

		View view = layoutInflater.inflate(R.layout.fragment_change_avatar_new,
				viewGroup, false);
		ButterKnife.bind(this, view);
		return view;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		avatars = getArguments().getParcelableArrayList(avatarDataKey);
		isGovernment = getArguments().getBoolean(isGovKey);
		mGridView.setOnScrollListener(this);

		// View heights are only known after layout, so the placement runs once just before the
		// first draw. The listener removes itself, and it returns false to skip that frame so the
		// bar never appears in its old spot. Example: header 600, top bar 150 and padding 16 give
		// a translation of 466, which becomes headerOffset.
		mTopView.getViewTreeObserver().addOnPreDrawListener(
				new ViewTreeObserver.OnPreDrawListener() {
					@Override
					public boolean onPreDraw() {
						mTopView.getViewTreeObserver()
								.removeOnPreDrawListener(this);
						mTopView.setTranslationY(mHeader.getHeight()
								- mTopView.getHeight()
								+ getResources().getDimensionPixelSize(
										R.dimen.view_padding));

						headerOffset = (int) mTopView.getTranslationY();
						// Pushes the done button down by its own height so it stays hidden until a
						// badge is selected.
						mBtnSave.setTranslationY(mBtnSave.getHeight());
						return false;
					}
				});

		userProfile = AppPrefs.getProfile();
		Display display = getActivity().getWindowManager().getDefaultDisplay();
		Point point = new Point();
		display.getSize(point);
		// Each cell is a square a third of the screen width, e.g. a width of 1080 gives 360 px
		// cells in getView.
		columnWidth = point.x / 3;

		txtTitle.setTypeface(FontProvider.getTitleTypeface(context));
		UserProfile3 profile = AppPrefs.getProfile();
		selectedAvatarId = profile.getAvatar();

		ImageLoader.loadThumbnail(this, profile.getAvatar(), imgAvatar);

		if (isGovernment) {
			txtTitle.setText("Staff");
			btnShop.setVisibility(View.GONE);
			imgBackground.setResourceIds(R.drawable.wallpaper_goverment_01,
					R.drawable.wallpaper_goverment_01);
		} else {
			txtTitle.setText("My Avatar");
			btnShop.setVisibility(View.GONE);
			imgBackground.setResourceIds(R.drawable.wallpaper_public_01,
					R.drawable.wallpaper_public_01);
		}

		// The placeholder reserves the header's height at the top of the grid so the first row of
		// badges starts below the header image.
		addHeaderPlaceholder();
		adapter = new AvatarAdapter(context);
		mGridView.setAdapter(adapter);
		adapter.setItems(avatars);
	}

	@Override
	public void onResume() {
		super.onResume();
		userProfile = AppPrefs.getProfile();
	}

	private void addHeaderPlaceholder() {
		View view = new View(context);
		view.setLayoutParams(new AbsListView.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT, context.getResources()
						.getDimensionPixelSize(
								R.dimen.change_avatar_header_height)));
		// The placeholder is added as not selectable, but it still takes grid positions, which is
		// why the click handlers subtract getNumColumns.
		mGridView.addHeaderView(view, null, false);
	}

	/**
	 * Requires selectedAvatar to be non-null; onSaveClick checks this before calling.
	 */
	private void confirmAvatar() {
		if (isGovernment) {
			CompleteDataGovermentDialog.newInstance(selectedAvatar).show(
					getFragmentManager(),
					CompleteDataGovermentDialog.class.getSimpleName());
		} else {
			saveAvatar(selectedAvatar.getAvatar());
		}
	}

	@OnItemLongClick(R.id.lvContent)
	public boolean onItemLongAvatarLongClick(int position) {
		// Strips the header row from the grid position, e.g. with 3 columns, grid position 4
		// becomes adapter item 1.
		int columnNum = mGridView.getNumColumns();
		position = position - columnNum;
		AvatarDetailDialog.show(getFragmentManager(), adapter.getItem(position));
		return true;

	}

	@OnItemClick(R.id.lvContent)
	public void onItemAvatarClick(int position) {
		int columnNum = mGridView.getNumColumns();
		position = position - columnNum;

		final UserBadge badge = adapter.getItem(position);
		if (badge.getLevel() > userProfile.getLevel()) {
			// Adds columnNum back because onItemLongAvatarLongClick subtracts it again, so both
			// handlers resolve the same badge.
			onItemLongAvatarLongClick(columnNum + position);
		} else {
			selectedAvatar = badge;
			selectedAvatar.setChecked(true);
			selectedAvatarId = selectedAvatar.getAvatar();

			// Slides the button into view and pads the grid's bottom by the button height so the
			// last row can scroll clear of it.
			mBtnSave.animate().translationY(0);
			mGridView.setPadding(0, 0, 0, mBtnSave.getHeight());

			ImageLoader
					.loadThumbnail(this, selectedAvatar.getAvatar(), imgAvatar);

			ViewTinter.tint(mBtnSave,
					ContextCompat.getColor(context, R.color.super_light_grey));

			// Compares by reference, so only the tapped badge stays checked and every other badge
			// in the list is unchecked.
			for (int counter = 0; counter < avatars.size(); counter++) {
				avatars.get(counter).setChecked(avatars.get(counter) == badge);
			}

			adapter.notifyDataSetChanged();
		}
	}

	private void saveAvatar(String avatarId) {
		// The loading dialog stays up until the service callback dismisses it.
		final LoadingDialog dialog = LoadingDialog.newDefaultInstance()
				.display(getFragmentManagerCompat());

		AvatarService service = new AvatarService(context);
		service.changeAvatar(avatarId, new EventHandler<String>() {
			@Override
			public void onEvent(String result) {

				// dismissAllowingStateLoss does not throw if the callback arrives after the
				// fragment's state has been saved.
				dialog.dismissAllowingStateLoss();

				String profile = "";
				try {
					// The result is expected to be a JSON array whose first element is the new
					// profile. If parsing fails, the exception is only logged and the stored
					// profile is left as it was.
					JSONArray jsonArr = new JSONArray(result);
					profile = jsonArr.get(0).toString();

					AppPrefs.setProfileJson(profile);
					StringHolder userProfile2 = new StringHolder();
					userProfile2.setValue(profile);
				} catch (Exception e) {
					Logger.logThrowable(e);
				}

				// Runs whether or not parsing succeeded, so the activity always closes after the
				// service answers.
				EventBus.getInstance().post(new StringHolder());
				finishActivity();

			}
		});
	}

	@OnClick(R.id.btnDone)
	public void onSaveClick() {
		if (selectedAvatar != null)
			confirmAvatar();
		else {
			ToastHelper2.show(context, "Avatar not selected");
		}
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {
		// Example: with headerOffset 466, a scrollY of 300 places the bar at 166. A scrollY of 600
		// gives -134, which is clamped to 0 and pins the bar to the top, while the header moves at
		// half speed (-150 at 300).
		int scrollY = computeScrollY(view);

		// Reposition the header bar -- it's normally anchored to the top of the
		// content, but
		// locks at the top of the screen on scroll
		int newTranslationY = headerOffset - scrollY;

		mTopView.setTranslationY(Math.max(newTranslationY, 0));
		mHeader.setTranslationY(-scrollY / 2);
	}

	// Approximate scroll offset derived from the first visible child
	public int computeScrollY(AbsListView view) {
		// Returns 0 when the grid has no children. Example: with 3 columns, position 12 is row 4;
		// child height 360 and child top -50 give 4*360+50 = 1490.
		int scrollY = 0;
		// Every row is assumed to be as tall as the first visible child.
		View firstChild = view.getChildAt(0);
		if (firstChild != null) {
			// Math.max keeps the divisor at least 1 if the grid reports fewer than one column.
			int firstVisibleRow = view.getFirstVisiblePosition()
					/ Math.max(1, mGridView.getNumColumns());
			int top = -firstChild.getTop();
			scrollY = firstVisibleRow * firstChild.getHeight() + top;
		}
		return scrollY;
	}

	/**
	 * Shows each badge as a square cell with a check mark and a lock overlay. Both visibilities
	 * are set on every call, so a recycled view never keeps the previous badge's state.
	 */
	class AvatarAdapter extends BaseListAdapter<UserBadge> {

		public AvatarAdapter(final Context context) {
			super(context);
		}

		@Override
		public View getView(int position, View view, ViewGroup parent) {

			ImageAvatarViewHolder holder;
			// Only newly inflated cells are resized and given a holder; recycled cells get their
			// holder back from the view tag.
			if (view == null) {
				view = inflater.inflate(R.layout.list_item_avatar, parent,
						false);
				view.getLayoutParams().width = columnWidth;
				view.getLayoutParams().height = columnWidth;

				holder = new ImageAvatarViewHolder(view);
			} else {
				holder = (ImageAvatarViewHolder) view.getTag();
			}

			UserBadge badge = items.get(position);

			// A badge shows the check mark if it is checked or if its avatar equals
			// selectedAvatarId ignoring case, so the current avatar is marked before any tap.
			if (badge.isChecked()
					|| badge.getAvatar().equalsIgnoreCase(selectedAvatarId)) {
				holder.imgSelected.setVisibility(View.VISIBLE);
			} else {
				holder.imgSelected.setVisibility(View.GONE);
			}

			ImageLoader.loadThumbnail(AvatarGridFragment.this,
					badge.getAvatar(), holder.imgContent);
			holder.txtTitle.setText(badge.getType());
			holder.txtTitle.setTypeface(FontProvider.getTitleTypeface(context));
			// Badges above the user's level get the lock overlay with their unlock level.
			if (badge.getLevel() > userProfile.getLevel()) {
				holder.mOverlay.setVisibility(View.VISIBLE);
				holder.txtDescription.setTypeface(FontProvider
						.getTypeface(context));
				holder.txtDescription.setText("Unlocked at "
						+ badge.getLevel());

				// set color for drawable top
				Drawable drawable = holder.txtDescription
						.getCompoundDrawables()[1].mutate();
				drawable.setColorFilter(getResources().getColor(
						R.color.black_text), PorterDuff.Mode.SRC_IN);
			} else {
				holder.mOverlay.setVisibility(View.GONE);
			}

			return view;
		}
	}

	/**
	 * Binds the six cell views once and stores itself as the view's tag, which getView reads back
	 * for recycled cells.
	 */
	static class ImageAvatarViewHolder {
		@Bind(R.id.imgContent)
		ImageView imgContent;
		@Bind(R.id.txtTitle)
		TextView txtTitle;
		@Bind(R.id.imgIndicator)
		ImageView imgSelected;
		@Bind(R.id.bgRow)
		View bgRow;
		@Bind(R.id.lyOverlay)
		View mOverlay;
		@Bind(R.id.txtDescription)
		TextView txtDescription;

		ImageAvatarViewHolder(View view) {
			ButterKnife.bind(this, view);
			view.setTag(this);
		}
	}
}
