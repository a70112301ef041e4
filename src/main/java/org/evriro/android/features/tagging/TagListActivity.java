/*
 * Hosts a TopSearchFragment for one hashtag under a toolbar with a blue title and a back arrow;
 * launch is the entry point that puts the hashtag into the intent.
 */
package org.evriro.android.features.tagging;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;

import butterknife.Bind;
import butterknife.ButterKnife;

import org.evriro.android.R;
import org.evriro.android.features.search.top.TopSearchFragment;

import unnamed.BaseActivity2;
import unnamed.ActionBarHelper;
import com.balysv.materialmenu.MaterialMenuDrawable;

public class TagListActivity extends BaseActivity2 {
  @Bind(R.id.toolbar) Toolbar mToolbar;
  String hashTag;

  public static void launch(Context context, String hashTag) {
    final Intent intent = new Intent(context, TagListActivity.class);
    // FLAG_ACTIVITY_NEW_TASK lets launch start the activity from a context that is not an
    // activity.
    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    intent.putExtra("TagListActivity.EXTRA_HASHTAG", hashTag);
    context.startActivity(intent);
  }

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    overridePendingTransition(R.anim.slide_in_from_bottom, R.anim.zoom_out_fade);
    setContentView(R.layout.activity_profile_detail);
    ButterKnife.bind(this);

    setupToolbar(mToolbar);
    getSupportActionBar().setElevation(0);
    toolbarController.setState(MaterialMenuDrawable.IconState.ARROW);
    // Must match the key written in launch; the value is null when the extra is absent.
    hashTag = getIntent().getStringExtra("TagListActivity.EXTRA_HASHTAG");
    // After recreation the fragment manager restores the fragment already added, so it is added
    // only on first creation to avoid a second copy.
    if (savedInstanceState == null) {
      TopSearchFragment modal = TopSearchFragment.newInstance(5, hashTag);
      getFragmentManagerFallback().beginTransaction().add(R.id.frame_container, modal).commit();
    }

    ActionBarHelper.setTitleBlue(this, hashTag);
  }
}
