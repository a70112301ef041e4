/*
 * Shows the donation screen: onCreate plays an entry animation, inflates the layout, binds its
 * views and then styles the toolbar. setupToolbar relies on the binding having already run, since
 * it reads the bound toolbar and shadow. Other screens open it through the static start helper.
 */
package org.evriro.android.features.donation;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;

import butterknife.Bind;
import butterknife.ButterKnife;

import org.evriro.android.R;

import unnamed.ActionBarHelper;
import unnamed.BaseActivity2;
import android.support.v4.content.ContextCompat;
import com.balysv.materialmenu.MaterialMenuDrawable;

public class DonateActivity extends BaseActivity2 {

    @Bind(R.id.toolbar)
    Toolbar mToolbar;
    @Bind(R.id.shadow)
    View mViewShadowToolbar;
    @Bind(R.id.inpDonation)
    EditText mInpDonation;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Sets the enter animation, sliding in from the bottom with a zoom-out fade for the screen
        // behind, before the content view is inflated.
        overridePendingTransition(R.anim.slide_in_from_bottom, R.anim.zoom_out_fade);

        setContentView(R.layout.activity_donation);
        // Binding must happen before setupToolbar, which dereferences mToolbar.
        ButterKnife.bind(this);

        setupToolbar();

    }

    private void setupToolbar() {
        // Removes the visual separation under the toolbar in one of two ways: it hides the
        // separate shadow view when the layout has one, or otherwise, on Lollipop and later where
        // elevation exists, it sets the toolbar's elevation to zero.
        if (mViewShadowToolbar != null) {
            mViewShadowToolbar.setVisibility(View.GONE);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            mToolbar.setElevation(0);
        }
        ActionBarHelper.setTitleBlue(this, R.string.title_donate);
        // Hands the toolbar to the inherited setup, then sets the inherited toolbarController's
        // navigation icon to a blue arrow.
        setupToolbar(mToolbar);
        toolbarController.setState(MaterialMenuDrawable.IconState.ARROW);
        toolbarController.setColor(ContextCompat.getColor(this, R.color.blue500));

    }

    public static void start(Context ctx) {
        Intent i = new Intent(ctx, DonateActivity.class);
        ctx.startActivity(i);
    }

}
