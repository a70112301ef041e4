/*
 * Shows the more screen by placing MoreFragment in a generic container layout. It then sets the
 * title with ActionBarHelper.setTitleBlue, removes the toolbar's elevation and shows a back arrow.
 */
package org.evriro.android.ui.activities;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;

import butterknife.Bind;
import butterknife.ButterKnife;

import org.evriro.android.R;
import org.evriro.android.features.more.MoreFragment;

import unnamed.ActionBarHelper;
import unnamed.BaseActivity2;
import com.balysv.materialmenu.MaterialMenuDrawable;

public class MoreActivity extends BaseActivity2 {

    @Bind(R.id.toolbar)
    Toolbar mToolbar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_container);
        ButterKnife.bind(this);
        // Only on a fresh start; after recreation the fragment manager restores the fragment that
        // is already there, so it is not placed again.
        if (savedInstanceState == null) {
            getFragmentManagerFallback().beginTransaction()
                    .replace(R.id.lyContainer, MoreFragment.getInstance())
                    .commit();
        }
        ActionBarHelper.setTitleBlue(this, R.string.more);
        setupToolbar(mToolbar);
        getSupportActionBar().setElevation(0);
        toolbarController.setState(MaterialMenuDrawable.IconState.ARROW);

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {
            case android.R.id.home:
                // The home arrow behaves like the back key, and the superclass still handles the
                // item afterwards.
                onBackPressed();
                break;
            default:
                break;
        }
        return super.onOptionsItemSelected(item);
    }

}
