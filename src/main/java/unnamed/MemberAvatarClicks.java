/*
 * Each listener holds one adapter and one Friend, and create is the only way to build one. onClick
 * passes that pair, plus the clicked view, to the static MessageMemberAdapter.onAvatarClick.
 */
package unnamed;

import android.view.View;

import org.evriro.android.adapter.message.MessageMemberAdapter;

/**
 * Click on a member's avatar: opens that member's profile through MessageMemberAdapter.
 */
public final class MemberAvatarClicks implements View.OnClickListener {
    private final MessageMemberAdapter adapter;
    private final Friend member;

    private MemberAvatarClicks(MessageMemberAdapter adapter, Friend member) {
        this.adapter = adapter;
        this.member = member;
    }

    public static View.OnClickListener create(MessageMemberAdapter adapter, Friend member) {
        return new MemberAvatarClicks(adapter, member);
    }

    @Override
    public void onClick(View view) {
        MessageMemberAdapter.onAvatarClick(adapter, member, view);
    }
}
