/*
 * Renders Friend rows, reusing row views through a FollowerViewHolder stored as the view's tag.
 * getView fills the title and avatar and styles the button from isFollowing, then attaches a
 * listener from FollowClickFactory, which returns through the static onFollowClick into
 * toggleFollow. toggleFollow disables the button, calls UserApi.followUser, and on reply stores
 * the returned flag into the item at pos only if that position still holds the same user, then
 * redraws.
 */
package org.evriro.android.features.user.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import org.evriro.android.R;

import unnamed.AppContext;
import unnamed.BaseListAdapter;
import unnamed.Callback;
import unnamed.Friend;
import unnamed.FollowClickFactory;
import unnamed.ImageLoader;
import unnamed.UserApi;
import unnamed.ToastHelper2;
import unnamed.ViewTinter;

/**
 * Rows of Friend entries, each with a follow toggle. The current user's own row hides the
 * button.
 */
public class UserFollowerListAdapter extends BaseListAdapter<Friend> {
	private final String currentUserId;
	private final UserApi followManager;
	/**
	 * Tint applied to every row's button through ViewTinter.
	 */
	private final int grayColor = Color.parseColor("#dddddd");

	public UserFollowerListAdapter(Context context, String currentUserId, UserApi followManager) {
		super(context);
		this.currentUserId = currentUserId;
		this.followManager = followManager;
	}

	@Override
	public View getView(final int pos, View convertView, ViewGroup parent) {
		FollowerViewHolder holder;
		// A recycled row already carries its holder as a tag, set in the holder's constructor.
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.list_item_friend, parent, false);
			holder = new FollowerViewHolder(convertView);
		} else {
			holder = (FollowerViewHolder) convertView.getTag();
		}

		Friend follower = items.get(pos);
		holder.txtTitle.setText(follower.getUsername());
		ImageLoader.loadThumbnail(context, follower.getAvatar(), holder.imgAvatar);

		// Both branches set background, text color and label, so a recycled row never keeps
		// another row's style.
		if (follower.isFollowing()) {
			holder.btnUnfollow.setBackgroundResource(R.drawable.bg_gplus_rounded);
			holder.btnUnfollow.setTextColor(Color.WHITE);
			holder.btnUnfollow.setText("Unfollow");
			
		} else {
			holder.btnUnfollow.setBackgroundResource(R.drawable.bg_white_rounded);
			holder.btnUnfollow.setTextColor(AppContext.getColor(R.color.primary));
			holder.btnUnfollow.setText("+Follow");
		}
		// The else branch restores visibility on rows recycled from the current user's own row.
		if (follower.getUserId().equals(currentUserId)) {
			holder.btnUnfollow.setVisibility(View.INVISIBLE);
		} else {
			holder.btnUnfollow.setVisibility(View.VISIBLE);
		}
		// The listener is set again on every call, because a recycled button would otherwise keep
		// an older position and Friend.
		bindFollowButton(pos, holder.btnUnfollow, follower);
		ViewTinter.tint(holder.btnUnfollow, grayColor);
		return convertView;
	}

	private void bindFollowButton(final int pos, final Button btnFollow, final Friend follower) {
		btnFollow.setOnClickListener(FollowClickFactory.create(this, btnFollow, follower, pos));
	}

	private void toggleFollow(final Button btnFollow, final Friend newItem, final int pos, final View v) {
		// Blocks repeat clicks while the request is in flight; the callback re-enables the button
		// whatever the outcome.
		btnFollow.setEnabled(false);
		followManager.followUser(newItem.getUserId(), new Callback<Boolean>() {
			@Override
			public void onEvent(Boolean result) {
				btnFollow.setEnabled(true);
				// A null result is treated as failure and leaves the item's follow state
				// unchanged.
				if (result == null) {
					ToastHelper2.show(context, "Connection Error");
				} else {
					//Make sure that items is not changed when user click this button
					if (pos < items.size() && getItem(pos).getUserId().equalsIgnoreCase(newItem.getUserId())) {
						// The returned flag becomes the item's following state, and the refresh
						// redraws the button in its new style.
						getItems().get(pos).setFollowing(result);
						notifyDataSetChanged();
					}
				}
			}
		});
	}

	@Override
	public void removeItem(int pos) {
		// Removal shifts later indexes, which is why toggleFollow compares user ids before
		// applying a reply.
		items.remove(pos);
		notifyDataSetChanged();
	}

	static class FollowerViewHolder {
		@Bind(R.id.imgAvatar)
		ImageView imgAvatar;
		@Bind(R.id.btnSubmit)
		Button btnUnfollow;
		@Bind(R.id.txtTitle)
		TextView txtTitle;

		/**
		 * The tag lets getView recover this holder. Non-focusable children keep the row itself
		 * clickable, so the list's item click still fires.
		 */
		FollowerViewHolder(View view) {
			ButterKnife.bind(this, view);
			view.setTag(this);
			btnUnfollow.setFocusable(false);
			imgAvatar.setFocusable(false);
		}
	}

	/**
	 * Static entry through which the click listeners reach the private toggleFollow.
	 */
	public static void onFollowClick(UserFollowerListAdapter activity, Button btnFollow, Friend follower, int pos, View v) {
		activity.toggleFollow(btnFollow, follower, pos, v);
	}

}
