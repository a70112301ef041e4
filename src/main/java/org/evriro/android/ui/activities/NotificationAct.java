/*
 * Shows the notifications screen: a blue toolbar with a back arrow above one fragment placed in
 * frame_container. The fragment depends on the stored profile. When the profile id equals 481 it
 * is NotificationAdminFragment and the toolbar shadow is hidden; otherwise it is
 * NotificationFragment and the shadow is shown. Toolbar setup needs ButterKnife.bind first,
 * because mToolbar is filled there.
 */
package org.evriro.android.ui.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;

import butterknife.Bind;
import butterknife.ButterKnife;

import org.evriro.android.R;
import org.evriro.android.features.notification.NotificationAdminFragment;
import org.evriro.android.features.notification.NotificationFragment;
import org.evriro.android.ui.fragments.common.BaseSupportFragment;

import unnamed.ActionBarHelper;
import unnamed.AppPrefs;
import unnamed.BaseActivity2;
import android.support.v4.content.ContextCompat;
import com.balysv.materialmenu.MaterialMenuDrawable;

public class NotificationAct extends BaseActivity2{

    @Bind(R.id.toolbar)
    Toolbar mToolbar;

    @Bind(R.id.shadow)
    View shadow;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notification);
        ButterKnife.bind(this);
        ActionBarHelper.setTitleBlue(this, "Notification");
        setupToolbar(mToolbar);
        getSupportActionBar().setElevation(0);
        toolbarController.setState(MaterialMenuDrawable.IconState.ARROW);
        toolbarController.setColor(ContextCompat.getColor(this, R.color.blue500));
        // The regular fragment is set in advance, so if reading the profile throws, the catch
        // still leaves a fragment to show.
        BaseSupportFragment fragment = NotificationFragment.newInstance();
        try {
            if(AppPrefs.getProfile()!=null){
                if(AppPrefs.getProfile().getId()==481){
                    fragment = NotificationAdminFragment.newInstance();
                    shadow.setVisibility(View.GONE);
                }else{
                    fragment = NotificationFragment.newInstance();
                    shadow.setVisibility(View.VISIBLE);
                }
            }else{
                fragment = NotificationFragment.newInstance();
                shadow.setVisibility(View.VISIBLE);
            }
        }catch (Exception e){
            Log.e("masuk", "NotificationAct -> "+e.getMessage());
        }
        FragmentTransaction ft = getFragmentManagerCompat().beginTransaction();
        ft.replace(R.id.frame_container, fragment);
        // commitAllowingStateLoss does not throw when the activity state has already been saved,
        // but then the transaction may not survive a restore.
        ft.commitAllowingStateLoss();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()){
            case android.R.id.home:
                // The toolbar's home arrow behaves like the back key.
                onBackPressed();
                break;
            default:
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void finish() {
        super.finish();
    }

    public static void start(Context context){
        context.startActivity(new Intent(context, NotificationAct.class));
    }
}
