package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

import org.evriro.android.R;
import org.evriro.android.features.invite.adapter.InviteFriendAdapter;

/**
 * The Google+ friend list: the invite rows of InviteFriendAdapter, where tapping a row selects it
 * for one shared invitation; selected rows are shaded.
 */
public class PlusFriendAdapter extends InviteFriendAdapter {
    private final List<FriendToInvite> selected = new ArrayList<>();

    public PlusFriendAdapter(Context context, OnInviteClickListener listener) {
        super(context, listener);
    }

    @Override
    public View getView(int pos, View view, ViewGroup parent) {
        View row = super.getView(pos, view, parent);
        if (selected.contains(getItem(pos))) {
            row.setBackgroundResource(R.color.super_light_grey);
        } else {
            row.setBackgroundResource(0);
        }
        return row;
    }

    public void toggleSelection(int pos) {
        FriendToInvite friend = getItem(pos);
        if (!selected.remove(friend)) {
            selected.add(friend);
        }
        notifyDataSetChanged();
    }

    public List<FriendToInvite> getSelected() {
        return new ArrayList<>(selected);
    }

    public void addFriends(List<FriendToInvite> friends, Bundle extras) {
        addItems(friends, extras);
    }

    /** Clears the selection once its friends are invited, and redraws the rows. */
    public void refresh() {
        selected.clear();
        notifyDataSetChanged();
    }
}
