/*
 * Shows a read-only three-column grid of the badges that AvatarService returns for one avatar id
 * taken from the arguments. onActivityCreated reads the id, sizes the square cells to a third of
 * the screen width, attaches an empty adapter and starts loadAvatars. A progress bar shows until
 * the service callback arrives. A null or empty result shows the no-data layout; otherwise the
 * result replaces the badge list. Cells never show a selection mark or lock overlay. Scroll events
 * are passed on to scrollDelegate when one is set.
 */
package org.evriro.android.ui.fragments.avatar;

import android.content.Context;
import android.graphics.Point;
import android.os.Bundle;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

import org.evriro.android.R;
import org.evriro.android.ui.fragments.common.BaseSupportFragment;
import org.evriro.android.widgets.HeaderGridView;

import unnamed.AvatarService;
import unnamed.BaseListAdapter;
import unnamed.EventHandler;
import unnamed.FontProvider;
import unnamed.ImageLoader;
import unnamed.ScrollCallback;
import unnamed.UserBadge;

public class UserAvatarFragment extends BaseSupportFragment implements
		AbsListView.OnScrollListener {
	private ScrollCallback scrollDelegate;
	private UserAvatarAdapter adapter;
	/**
	 * The only argument key; it is written by newInstance and read in onActivityCreated.
	 */
	private static String avatarIdArgKey = "CollectionAvatarGridFragment.FID";
	private String avatarId;
	@Bind(R.id.lvContent)
	HeaderGridView mGridView;
	@Bind(R.id.pbLoad)
	ProgressBar mPbLoad;
	@Bind(R.id.lyNoData)
	LinearLayout mLyNoData;

	/**
	 * Created once and reused by every load, so loadAvatars refills it rather than replacing it.
	 */
	private List<UserBadge> avatars = new ArrayList<>();
	private int columnWidth;

	public static UserAvatarFragment newInstance(final String avatarId) {
		UserAvatarFragment fragment = new UserAvatarFragment();
		Bundle bundle = new Bundle();
		bundle.putString(avatarIdArgKey, avatarId);
		fragment.setArguments(bundle);
		return fragment;
	}

	@Override
	public View onCreateView(LayoutInflater layoutInflater,
			ViewGroup viewGroup, Bundle savedInstanceState) {
		View view = layoutInflater.inflate(R.layout.fragment_collect_avatar,
				viewGroup, false);
		ButterKnife.bind(this, view);
		return view;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		avatarId = getArguments().getString(avatarIdArgKey);
		Display display = getActivity().getWindowManager().getDefaultDisplay();
		Point point = new Point();
		display.getSize(point);
		// Gives square cells of point.x / 3 pixels, e.g. 360 on a 1080 px wide screen.
		columnWidth = point.x / 3;

		adapter = new UserAvatarAdapter(context);
		mGridView.setAdapter(adapter);

		loadAvatars();
	}

	/**
	 * The listener is registered before loadUserAvatars starts, so the callback has a handler
	 * whenever the result arrives.
	 */
	private void loadAvatars() {
		mPbLoad.setVisibility(View.VISIBLE);
		AvatarService avatarService = new AvatarService(context);
		avatarService.setListener(new EventHandler<List<UserBadge>>() {
			@Override
			public void onEvent(List<UserBadge> avatarList) {
				mPbLoad.setVisibility(View.GONE);
				if (avatarList != null) {
					// An empty or null result only shows the no-data layout; badges already in the
					// adapter stay.
					if (avatarList.size() == 0) {
						mLyNoData.setVisibility(View.VISIBLE);
					} else {
						// addAll appends, so the list is cleared first to keep a second load from repeating badges.
						avatars.clear();
						avatars.addAll(avatarList);
						adapter.setItems(avatars);
						mLyNoData.setVisibility(View.GONE);
					}
				} else {
					mLyNoData.setVisibility(View.VISIBLE);
				}
			}
		});

		avatarService.loadUserAvatars(context, avatarId);
	}

	@Override
	public void onScrollStateChanged(AbsListView absListView, int i) {

	}

	@Override
	public void onScroll(AbsListView absListView, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
		if (scrollDelegate != null) {
			// Passes 0 as the last argument on every call.
			scrollDelegate.onScrollChanged(absListView, firstVisibleItem, visibleItemCount, totalItemCount, 0);
		}
	}

	class UserAvatarAdapter extends BaseListAdapter<UserBadge> {

		public UserAvatarAdapter(final Context context) {
			super(context);
		}

		@Override
		public View getView(int position, View view, ViewGroup parent) {

			ImageAvatarViewHolder holder;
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

			// Both the indicator and the overlay are hidden on every bind, so recycled cells never
			// show them.
			holder.imgSelected.setVisibility(View.GONE);

			// Loads the thumbnail with the adapter's context, not with the fragment.
			ImageLoader.loadThumbnail(context, badge.getAvatar(),
					holder.imgContent);
			holder.txtTitle.setText(badge.getType());
			holder.txtTitle.setTypeface(FontProvider.getTypeface(context));
			holder.mOverlay.setVisibility(View.GONE);
			return view;
		}
	}

	/**
	 * Binds the cell views once and stores itself as the view's tag, so getView can reuse it for
	 * recycled cells.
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
