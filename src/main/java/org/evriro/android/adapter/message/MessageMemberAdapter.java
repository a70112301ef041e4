/*
 * Lists chat members as rows showing a name, an avatar loaded with Glide, and a button. getView
 * gets the row's holder through MemberViewHolder.from, then sets the button listener from
 * NoOpClicks and the avatar listener from MemberAvatarClicks. onAvatarClick forwards to
 * openProfile with the adapter passed explicitly.
 */
package org.evriro.android.adapter.message;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;

import com.makeramen.roundedimageview.RoundedImageView;

import org.evriro.android.R;
import org.evriro.android.features.profile.ProfileActivity;

import unnamed.BaseListAdapter;
import unnamed.BaseViewHolder;
import com.bumptech.glide.Glide;
import unnamed.Friend;
import unnamed.MemberAvatarClicks;
import unnamed.NoOpClicks;
import unnamed.UserApi;

public class MessageMemberAdapter extends BaseListAdapter<Friend> {

  private UserApi helper;

  public MessageMemberAdapter(Context context) {
    super(context);
    this.helper = new UserApi(this.context);
  }

  @Override
  public View getView(int position, View convertView, ViewGroup parent) {

    if (convertView == null) {
      convertView = inflater.inflate(R.layout.list_item_message_member, parent, false);
    }

    // from returns the holder already in the view's tag, or builds a new holder when the view has
    // no tag.
    MemberViewHolder holder = MemberViewHolder.from(convertView);
    final Friend member = getItem(position);
    // Logs the member id under the tag "chat" on every bind.
    Log.d("chat", member.getId());
    Glide.with(context)
        .load(member.getAvatar())
        .into(holder.imgContent);

    holder.txtTitle.setText(member.getName());
    holder.btnSubmit.setOnClickListener(NoOpClicks.create());

    // Open user profile on avatar click
    holder.imgContent.setOnClickListener(MemberAvatarClicks.create(this, member));

    return convertView;
  }

  private static void noOp(View v) {
    // NOOP
  }

  private void openProfile(Friend member, View convertView) {
    // The member id is passed through String.valueOf before the profile screen starts.
    ProfileActivity.start(context, String.valueOf(member.getId()));
  }

  static class MemberViewHolder extends BaseViewHolder {

    @Bind(R.id.txtTitle)
    TextView txtTitle;

    @Bind(R.id.imgContent)
    RoundedImageView imgContent;

    @Bind(R.id.btnSubmit)
    View btnSubmit;

    public MemberViewHolder(View itemView) {
      super(itemView);
    }

    public static MemberViewHolder from(View view) {
      return view.getTag() != null ? (MemberViewHolder) view.getTag() : new MemberViewHolder(view);
    }
  }

  /**
   * Calls the empty noOp, so the view is left unchanged.
   */
  public static void resetView(View view) {
    noOp(view);
  }

  // Click handler
  public static void onAvatarClick(MessageMemberAdapter adapter, Friend member, View view) {
    adapter.openProfile(member, view);
  }

}
