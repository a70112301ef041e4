package org.evriro.android.ui.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;

import org.evriro.android.R;
import org.evriro.android.features.chat.MainObrolanFragment;

import unnamed.ActionBarHelper;
import unnamed.BaseActivity2;
import com.balysv.materialmenu.MaterialMenuDrawable;

/**
 * Hosts the chat hub (MainObrolanFragment: channels, conversations, forum) as its own screen under
 * a toolbar with a back arrow, for the More tile.
 */
public class ChatAct extends BaseActivity2 {

    public static void start(Context context) {
        context.startActivity(new Intent(context, ChatAct.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_container);
        if (savedInstanceState == null) {
            getFragmentManagerFallback().beginTransaction()
                    .replace(R.id.lyContainer, MainObrolanFragment.newInstance())
                    .commit();
        }
        ActionBarHelper.setTitleBlue(this, R.string.chat);
        setupToolbar((Toolbar) findViewById(R.id.toolbar));
        toolbarController.setState(MaterialMenuDrawable.IconState.ARROW);
    }

    /**
     * The hub's own back arrow (beside its tabs) leads to the main screen's home tab, which this
     * screen is not; here the toolbar's arrow goes back, so the hub's is hidden once its view is made.
     */
    @Override
    protected void onStart() {
        super.onStart();
        findViewById(R.id.imgBack).setVisibility(View.GONE);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
