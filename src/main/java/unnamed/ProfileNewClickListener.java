package unnamed;

import android.content.Context;
import android.view.View;

import org.evriro.android.features.forum.ForumDetailAct;
import org.evriro.android.features.forum.ForumKelurahanDetailAct;

/**
 * Click on a discussion of the profile tab: topic "general" opens the forum thread screen, any
 * other topic the kelurahan forum thread screen.
 */
public final class ProfileNewClickListener implements View.OnClickListener {
  private final Context context;
  private final ForumThread forum;

  private ProfileNewClickListener(Context context, ForumThread forum) {
    this.context = context;
    this.forum = forum;
  }

  public static View.OnClickListener create(Context context, ForumThread forum) {
    return new ProfileNewClickListener(context, forum);
  }

  @Override
  public void onClick(View view) {
    boolean isGeneral = forum.getForumTopic().equals("general");
    if (isGeneral) {
      ForumDetailAct.startWithDetailGeneral(context, forum, isGeneral);
    } else {
      ForumKelurahanDetailAct.startGeneral(context, forum, isGeneral);
    }
  }
}
