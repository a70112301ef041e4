/*
 * Shows participants that can be added to a message, leaving out the current user. It tracks two
 * things: ids remembered as existing members, and participants picked in this session. getView
 * dims remembered members and shows the indicator only for picked users who are not remembered.
 * setSelected animates the indicator and updates the picked list, deselect removes a pick and
 * refreshes, and getSelected returns the live picked list.
 */
package org.evriro.android.adapter.message;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

import org.evriro.android.R;

import unnamed.AppPrefs;
import unnamed.BaseListAdapter;
import unnamed.ImageLoader;
import unnamed.Participant;
import unnamed.ViewAnimators;

public class MessageRecipientAdapter extends BaseListAdapter<Participant> {

  /**
   * Holds ids added by rememberIds; isSelected matches against them without regard to case.
   */
  private List<String> selectedIds;
  /**
   * Holds participants picked through setSelected. getSelected returns this same list, not a copy.
   */
  private List<Participant> selectedMembers;

  public MessageRecipientAdapter(Context context) {
    super(context);
    this.selectedIds = new ArrayList<>();
    this.selectedMembers = new ArrayList<>();
  }

  @Override
  public View getView(int position, View convertView, ViewGroup parent) {
    final FriendViewHolder holder;

    if (convertView == null) {
      convertView = inflater.inflate(R.layout.list_item_user_create_message, parent, false);
      holder = new FriendViewHolder(convertView);
    } else {
      holder = (FriendViewHolder) convertView.getTag();
    }

    final Participant user = items.get(position);
    holder.txtTitle.setText(user.getName());

    ImageLoader.loadThumbnail(context, user.getAvatar(), holder.imgAvatar);

    // Set color for selection
    final boolean isSelected = isSelected(user);

    // The indicator is shown only for picked users who are not existing members.
    if (!isSelected) {
      // For a picked user, the indicator is fully opaque; otherwise it is hidden. A remembered
      // member always has it hidden, even if picked.
      float alpha = isInSelection(user) ? 1f : 0f;

      holder.mIndicator.setAlpha(alpha);
    } else {
      holder.mIndicator.setAlpha(0f);
    }

    // Dim view if already member
    ViewAnimators.setAlpha(holder.txtTitle, isSelected ? 0.5f : 1f);
    ViewAnimators.setAlpha(holder.imgAvatar, isSelected ? 0.5f : 1f);

    return convertView;
  }

  // Check if given user is selected
  public boolean isSelected(Participant Friend) {
    if (!selectedIds.isEmpty()) {
      for (String s : selectedIds) {
        // Ids are compared without regard to case, so "AB" matches a remembered "ab".
        if (Friend.getId().equalsIgnoreCase(s)) {
          return true;
        }
      }
    }
    return false;
  }

  private boolean isInSelection(Participant user) {
    boolean isSelected = false;

    for (Participant friend : selectedMembers) {
      if (friend.getId().equalsIgnoreCase(user.getId())) {
        isSelected = true;
        break;
      }
    }

    return isSelected;
  }

  // Delete item from selected list
  private void removeSelected(String id) {
    // Removes the first pick whose id matches, ignoring case. When nothing matches, the list stays
    // unchanged.
    int position = -1;

    for (int i = 0; i < selectedMembers.size(); i++) {
      if (selectedMembers.get(i).getId().equalsIgnoreCase(id)) {
        position = i;
        break;
      }
    }

    if (position >= 0) {
      selectedMembers.remove(position);
    }
  }

  public void setSelected(View convertView, int position, boolean selected) {
    Participant user = items.get(position);
    float alpha = selected ? 1f : 0f;

    // Reads the holder stored by FriendViewHolder, so convertView must be a row made by getView.
    // Only the indicator is animated here; the list is not refreshed.
    FriendViewHolder holder = (FriendViewHolder) convertView.getTag();
    holder.mIndicator.animate().alpha(alpha);

    if (selected) {
      selectedMembers.add(user);
    } else {
      // Remove item
      removeSelected(user.getId());
    }
  }


  public void setData(List<Participant> items) {
    // Both setData and replaceItems filter out the current user before the list reaches the base
    // adapter.
    super.setItems(excludeSelf(items));
  }

  @Override
  public void replaceItems(List<Participant> items, Bundle param) {
    super.replaceItems(excludeSelf(items), param);
  }

  private List<Participant> excludeSelf(List<Participant> users) {
    List<Participant> list = new ArrayList<>();

    for (int i = 0; i < users.size(); i++) {
      // Compares each id, ignoring case, with the AppPrefs profile id converted to a string. The
      // input list is left unchanged, and a new list is returned.
      if (!users.get(i).getId().equalsIgnoreCase(String.valueOf(AppPrefs.getProfile().getId()))) {
        list.add(users.get(i));
      }
    }

    return list;
  }

  public void deselect(Participant user) {
    // This removal relies on the participant's equals, whereas removeSelected matches by id.
    selectedMembers.remove(user);
    notifyDataSetChanged();
  }

  public void rememberIds(List<Participant> lastMembers) {
    for (Participant user : lastMembers) {
      // Ids accumulate across calls; no method here clears them.
      selectedIds.add(String.valueOf(user.getId()));
    }
  }

  public List<Participant> getSelected() {
    return selectedMembers;
  }

  /**
   * The holder binds its fields, stores itself in the row's tag, and makes the avatar
   * non-focusable.
   */
  static class FriendViewHolder {

    @Bind(R.id.imgAvatar)
    ImageView imgAvatar;

    @Bind(R.id.indicator)
    View mIndicator;

    @Bind(R.id.txtTitle)
    TextView txtTitle;

    FriendViewHolder(View itemView) {
      ButterKnife.bind(this, itemView);
      itemView.setTag(this);
      imgAvatar.setFocusable(false);
    }
  }
}
