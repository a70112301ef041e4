/*
 * Hosts the forum list fragment under a toolbar with a back-arrow icon. The two static starters
 * launch it either bare or with a community in the extras; onCreate looks up that type in the
 * extras and picks the matching fragment factory, so the fragment receives the community as its
 * arguments only when one was passed.
 */
package org.evriro.android.features.forum;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;

import butterknife.Bind;
import butterknife.ButterKnife;

import org.evriro.android.R;

import unnamed.BaseActivity2;
import unnamed.Community;
import unnamed.BundleUtil;
import android.support.v4.content.ContextCompat;
import com.balysv.materialmenu.MaterialMenuDrawable;

public class ForumListAct extends BaseActivity2 {

	@Bind(R.id.toolbar)        Toolbar  mToolbar;

	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_container);
		ButterKnife.bind(this);

		// Toolbar
		setupToolbarTitleRes(mToolbar, R.string.forum);
		// Elevation is zeroed so the toolbar casts no shadow over the content.
		getSupportActionBar().setElevation(0);

		toolbarController.setState(MaterialMenuDrawable.IconState.ARROW);
		toolbarController.setColor(ContextCompat.getColor(this, R.color.blue500));

		// Content
		if (savedInstanceState == null) {
			// containsType guards getParcelable, so a launch through start() yields null here and
			// the plain factory is used.
			@Nullable Community kelurahan = BundleUtil.containsType(getIntent().getExtras(), Community.class)
					? BundleUtil.getParcelable(getIntent().getExtras(), Community.class) : null;
			@NonNull ForumListFragment fragment = kelurahan != null ? ForumListFragment.newInstanceWithArguments(kelurahan) : ForumListFragment.newInstance();
			// replace() runs only on first creation; on recreation the restored fragment is
			// kept. commitAllowingStateLoss does not throw if state was already
			// saved.
			getFragmentManagerFallback().beginTransaction().replace(R.id.lyContainer, fragment).commitAllowingStateLoss();
		}
	}

	public static void start(Context context) {
		context.startActivity(new Intent(context, ForumListAct.class));
	}

	public static void startWithArguments(Context context, Community kelurahan) {
		// Packs the community with BundleUtil.toBundle so the type lookup in onCreate finds it.
		context.startActivity(new Intent(context, ForumListAct.class).putExtras(BundleUtil.toBundle(kelurahan)));
	}

}
