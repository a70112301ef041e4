/*
 * Opens the top-up screen. It uses the same wallet layout and blue back-arrow toolbar as the
 * balance screen, sets the top-up title, and shows a new TopUpFragment in the container.
 */
package org.evriro.android.features.wallet;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;

import butterknife.Bind;
import butterknife.ButterKnife;

import org.evriro.android.R;

import unnamed.ActionBarHelper;
import unnamed.BaseActivity2;
import android.support.v4.content.ContextCompat;
import com.balysv.materialmenu.MaterialMenuDrawable;

public class TopUpAct extends BaseActivity2 {
    /**
     * Adds no new-task flag, so the context given should be an Activity.
     */
    public static void start(Context context){
        Intent intent = new Intent(context, TopUpAct.class);
        context.startActivity(intent);
    }

    @Bind(R.id.toolbar)
    Toolbar mToolbar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wallet);
        // Binding has to come after setContentView; setupToolbar and the toolbarController calls
        // then need the bound mToolbar.
        ButterKnife.bind(this);
        setupToolbar(mToolbar);
        ActionBarHelper.setTitleBlue(this, R.string.topup);
        toolbarController.setState(MaterialMenuDrawable.IconState.ARROW);
        toolbarController.setColor(ContextCompat.getColor(this, R.color.blue500));
        // This runs on every onCreate, recreation included, so a restored fragment in lyContainer
        // gives way to a new one.
        getFragmentManagerCompat().beginTransaction().replace(R.id.lyContainer, TopUpFragment.newInstance()).commit();
    }

}
