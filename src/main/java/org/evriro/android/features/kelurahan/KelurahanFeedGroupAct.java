/*
 * Hosts the grouped feed for one community. start puts the Community into the intent extras, and
 * onCreate reads it back and configures the toolbar with a back-arrow icon and a blue title. When
 * a community is present, a KelurahanFeedGroupFragment for it is placed into the layout container.
 * Otherwise an error toast is shown and the activity finishes.
 */
package org.evriro.android.features.kelurahan;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;

import butterknife.Bind;
import butterknife.ButterKnife;

import org.evriro.android.R;

import unnamed.ActionBarHelper;
import unnamed.BaseActivity2;
import unnamed.BundleUtil;
import unnamed.Community;
import android.support.v4.content.ContextCompat;
import unnamed.ToastHelper;
import com.balysv.materialmenu.MaterialMenuDrawable;

public class KelurahanFeedGroupAct extends BaseActivity2 {
    @Bind(R.id.toolbar) Toolbar mToolbar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_container);
        // Binding must follow setContentView, because the toolbar only exists once the layout is
        // inflated.
        ButterKnife.bind(this);

        Bundle bun = getIntent().getExtras();
        Community kelurahan = BundleUtil.getParcelable(bun, Community.class);
        setupToolbar(mToolbar);
        // Zero elevation removes the action bar's shadow; this relies on setupToolbar having
        // installed mToolbar as the support action bar.
        getSupportActionBar().setElevation(0f);
        ActionBarHelper.setTitleBlue(this, R.string.report_true);
        toolbarController.setState(MaterialMenuDrawable.IconState.ARROW);
        toolbarController.setColor(ContextCompat.getColor(this, R.color.blue500));

        if (kelurahan != null) {
            // commitAllowingStateLoss lets the transaction go through even after the state has
            // been saved, at the cost of losing it on restore.
            getFragmentManagerCompat().beginTransaction()
                    .replace(R.id.lyContainer, KelurahanFeedGroupFragment.newInstance(kelurahan))
                    .commitAllowingStateLoss();
        } else {
            ToastHelper.show(R.string.error_unknown);
            finish();
        }
    }

    public static void start(Context context, Community kelurahan) {
        Intent intent = new Intent(context, KelurahanFeedGroupAct.class);
        // The extras use the same BundleUtil format that onCreate reads back with getParcelable.
        intent.putExtras(BundleUtil.toBundle(kelurahan));
        context.startActivity(intent);
    }
}
