/*
 * Opens the balance screen. onCreate loads the shared wallet layout, binds and styles the toolbar
 * with a blue title and a blue back-arrow icon, then shows a new BalanceFragment in the container.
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

public class BalanceAct extends BaseActivity2 {

    /**
     * No new-task flag is added, so the context given should be an Activity; Android rejects this
     * start from other contexts.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, BalanceAct.class);
        context.startActivity(intent);
    }

    @Bind(R.id.toolbar)
    Toolbar mToolbar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wallet);
        ButterKnife.bind(this);
        // setContentView and then ButterKnife.bind must both run first; before them mToolbar is
        // still null.
        setupToolbar(mToolbar);
        ActionBarHelper.setTitleBlue(this, R.string.balance);
        toolbarController.setState(MaterialMenuDrawable.IconState.ARROW);
        toolbarController.setColor(ContextCompat.getColor(this, R.color.blue500));
        // This runs on every onCreate, including recreation, so any fragment restored into
        // lyContainer is replaced by a fresh one.
        getFragmentManagerCompat().beginTransaction().replace(R.id.lyContainer, BalanceFragment.newInstance()).commit();
    }

}
