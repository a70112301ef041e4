/*
 * Adapts a list of friends to invite into rows with an avatar, a name and an invite button. Each
 * row's view is reused through a holder kept in the view's tag. A button click reports the row
 * position to the listener passed in. The adapter keeps a separate list of user ids marked
 * pending: addInvitedId adds to it, and either markInvited removes from it and sets the item's
 * invited flag.
 */
package org.evriro.android.features.invite.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

import org.evriro.android.R;

import unnamed.BaseListAdapter;
import unnamed.FriendToInvite;
import unnamed.ImageLoader;
import unnamed.ScreenUtils;

public class InviteFriendAdapter extends BaseListAdapter<FriendToInvite> {
    private InviteFriendAdapter.OnInviteClickListener listener;
    /**
     * Holds user ids, not positions, so an entry stays with its friend. An ArrayList keeps
     * duplicates: calling addInvitedId twice for one row needs two removals before isPendingInvite
     * turns false.
     */
    private List<String> pendingInviteIds;
    private int itemWidth;

    public InviteFriendAdapter(Context context, OnInviteClickListener listener) {
        super(context);
        this.pendingInviteIds = new ArrayList<>();
        // This is a third of the screen width, for example 1080 / 3 = 360 px.
        this.itemWidth = ScreenUtils.getScreenSize().x / 3;
        this.listener = listener;
    }

    @Override
    public View getView(final int pos, View view, ViewGroup parent) {
        InviteFriendViewHolder holder;

        // Inflate
        if (view == null) {
            view = inflater.inflate(R.layout.list_item_invite_friend_new, parent, false);
            holder = new InviteFriendViewHolder(view);
        } else {
            // A reused view already carries its holder, because the holder constructor stored
            // itself as the tag.
            holder = (InviteFriendViewHolder) view.getTag();
        }

        // Bind data
        FriendToInvite item = items.get(pos);
        holder.mTxtTitle.setText(item.getUserName());
        ImageLoader.loadImage(context, item.getImageUrl(), holder.mImgAvatar);
        holder.mBtnInvite.setText(item.isInvited() ? R.string.invited : R.string.invite);

        // Assign listeners
        holder.mBtnInvite.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                // The listener is set again on every bind, so a recycled row reports the position
                // it shows now and not the one it first showed.
                listener.onInviteClick(pos);
            }
        });

        return view;
    }

    public void markInvited(int pos) {
        FriendToInvite item = this.items.get(pos);
        pendingInviteIds.remove(item.getUserId());

        this.items.get(pos).setInvited(true);
        notifyDataSetChanged();
    }

    public void markInvited(FriendToInvite item) {
        pendingInviteIds.remove(item.getUserId());

        // indexOf compares with equals. An item that is not in the list gives -1, and get(-1) then
        // throws IndexOutOfBoundsException.
        int pos = this.items.indexOf(item);
        this.items.get(pos).setInvited(true);
        notifyDataSetChanged();
    }

    public void addInvitedId (int pos) {
        pendingInviteIds.add(this.items.get(pos).getUserId());
    }

    public boolean isInvitedAt(int pos) {
        return items.get(pos).isInvited();
    }

    public boolean isPendingInvite(int pos) {
        return pendingInviteIds.contains(items.get(pos).getUserId());
    }

    public static class InviteFriendViewHolder {
        @Bind(R.id.text_name ) TextView mTxtTitle;
        @Bind(R.id.img_avatar) ImageView mImgAvatar;
        @Bind(R.id.btn_invite) Button mBtnInvite;

        /**
         * Binding fills the fields from the row view. The tag lets getView find this holder again
         * when the view comes back for reuse.
         */
        InviteFriendViewHolder(View view) {
            ButterKnife.bind(this, view);
            view.setTag(this);
        }
    }

    public interface OnInviteClickListener {
        void onInviteClick(int pos);
    }
}
