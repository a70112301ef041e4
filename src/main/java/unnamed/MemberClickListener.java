/*
 * Holds one MemberAdapter and one Friend as a View.OnClickListener, so each row carries its own
 * member. A click passes both, with the clicked view, to the adapter's static onAvatarClick.
 */
package unnamed;

import android.view.View;

import org.evriro.android.features.kelurahan.KelurahanMemberFragment;

public final class MemberClickListener implements View.OnClickListener {
  private final KelurahanMemberFragment.MemberAdapter fragment;
  private final Friend member;

  private MemberClickListener(KelurahanMemberFragment.MemberAdapter fragment,
      Friend member) {
    this.fragment = fragment;
    this.member = member;
  }

  public static android.view.View.OnClickListener create(
      KelurahanMemberFragment.MemberAdapter fragment, Friend member) {
    return new MemberClickListener(fragment, member);
  }

  @Override
  public void onClick(View view) {
    // Both references are captured at creation, so a row that is rebound to another member needs a
    // new listener.
    KelurahanMemberFragment.MemberAdapter.onAvatarClick(fragment, member, view);
  }
}
