/*
 * Hosts the avatar shop. onCreate sets the layout, binds the views, styles the toolbar blue with
 * an arrow icon and places an AvatarShopFragment into the container. The gem counter shows the
 * diamond count of the profile stored in AppPrefs, read on each resume and again when the fragment
 * calls refreshGemCount after a purchase.
 */
package org.evriro.android.features.shop;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import org.evriro.android.R;

import unnamed.AppPrefs;
import unnamed.BaseActivity2;
import unnamed.ActionBarHelper;
import android.support.v4.content.ContextCompat;
import com.balysv.materialmenu.MaterialMenuDrawable;
import unnamed.UserProfile3;

public class ShopAct extends BaseActivity2 {

    //bind view
    @Bind(R.id.toolbar)
    Toolbar mToolbar;
    @Bind(R.id.txtGem)
    TextView mTxtGem;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shop);
        // Must follow setContentView, because binding looks up the toolbar and gem views in the
        // inflated layout.
        ButterKnife.bind(this);
        setupToolbar(mToolbar);
        ActionBarHelper.setTitleBlue(this, R.string.shop);

        // setup toolbar icon
        toolbarController.setState(MaterialMenuDrawable.IconState.ARROW);
        toolbarController.setColor(ContextCompat.getColor(this, R.color.blue500));

        // replace swaps out whatever fragment the container currently holds for a new shop
        // fragment.
        getFragmentManagerCompat().beginTransaction()
                .replace(R.id.lyContainer, AvatarShopFragment.newInstance()).commit();
    }

    @Override
    protected void onResume() {
        super.onResume();
        final UserProfile3 player = AppPrefs.getProfile();
        mTxtGem.setText(String.valueOf(player.getDiamond()));
    }

    /**
     * Same read as onResume, exposed so AvatarShopFragment can update the counter after a purchase
     * without waiting for a resume.
     */
    public void refreshGemCount() {
        final UserProfile3 player = AppPrefs.getProfile();
        mTxtGem.setText(String.valueOf(player.getDiamond()));
    }

    /**
     * Starts the shop from any context; the activity needs no extras.
     */
    public static void start(Context context) {
        Intent starter = new Intent(context, ShopAct.class);
        context.startActivity(starter);
    }
}
