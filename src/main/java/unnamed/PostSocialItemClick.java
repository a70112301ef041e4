/*
 * Adapter-view item listener bound to one PostSocialAct. Each item click forwards the activity
 * with the parent, row view, position and id, all unchanged, to PostSocialAct.onPlaceClickOf.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;


import org.evriro.android.ui.activities.PostSocialAct;

public final class PostSocialItemClick implements AdapterView.OnItemClickListener {
  private final PostSocialAct activity;

  private PostSocialItemClick(PostSocialAct activity) {
    this.activity = activity;
  }

  public static AdapterView.OnItemClickListener create(PostSocialAct activity) {
    return new PostSocialItemClick(activity);
  }

  @Override
  public void onItemClick(AdapterView parent, View view, int position, long id) {
    PostSocialAct.onPlaceClickOf(activity, parent, view, position, id);
  }
}
