/*
 * Base for the app's support fragments: onAttach caches the activity as context along with a
 * LayoutInflater, then calls onAttachComplete for subclasses. It offers casts to the host
 * activity, a choice of fragment manager by API level, and optional EventBus registration between
 * onStart and onStop. It also tints the menu on prepare and provides message and toast helpers
 * that do nothing while the fragment is not added.
 */
package org.evriro.android.ui.fragments.common;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.widget.Toast;

import com.trello.rxlifecycle.components.support.RxFragment;

import org.evriro.android.R;

import unnamed.ActivityComponent;
import unnamed.BaseActivity2;
import unnamed.EventBus;
import unnamed.ComponentFactory;
import unnamed.MenuTinter;
import unnamed.ToastHelper;

public abstract class BaseSupportFragment extends RxFragment
{
    /**
     * This is null until onAttach, which sets it to the attaching activity; nothing here clears it
     * on detach.
     */
    public Context context;
    public LayoutInflater layoutInflater;

    @Override
    public void onAttach(Activity activity)
    {
        super.onAttach(activity);

        this.context = activity;
        layoutInflater = LayoutInflater.from(activity);
        // This runs after context and layoutInflater are set, so overrides can use both.
        onAttachComplete();
    }

    protected void onAttachComplete()
    {
    }

    public ActionBar getActionBar()
    {
        // Throws ClassCastException if the host is not an AppCompatActivity, and returns null when
        // the activity has no support action bar.
        return ((AppCompatActivity) getActivity()).getSupportActionBar();
    }

    public void finishActivity()
    {
        if (isAdded())
            getActivity().finish();
    }

    public boolean isDrawerEnabled()
    {
        return false;
    }

    public BaseActivity2 getHostActivity()
    {
        // The same cast rule applies: the host must be a BaseActivity2, and a null activity yields
        // null.
        return (BaseActivity2) getActivity();
    }

    public ActivityComponent getAppComponent()
    {
        // The factory is called each time; nothing is cached here.
        return ComponentFactory.buildActivityComponent(context);
    }

    public FragmentManager getFragmentManagerCompat()
    {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1 ?
                getChildFragmentManager() : getFragmentManager();
    }

    /**
     * Subclasses return true to be registered with EventBus from onStart to onStop. Both steps
     * check this method, so its answer should not change while the fragment is started.
     */
    protected boolean usesEventBus()
    {
        return false;
    }

    // region [============================================ LIFECYCLE ====================================================]
    @Override
    public void onStart()
    {
        super.onStart();
        if (usesEventBus())
            EventBus.registerSafely(this);
    }

    @Override
    public void onStop()
    {
        super.onStop();
        if (usesEventBus())
            EventBus.unregisterSafely(this);
    }
    // endregion

    // region [========================================= MENU RELATED METHODS ============================================]
    @Override
    public void onPrepareOptionsMenu(Menu menu)
    {
        super.onPrepareOptionsMenu(menu);
        MenuTinter.tintMenu(context, menu);
    }
    // endregion

    // region [========================================= STATE RELATED METHODS ===========================================]
    @Override
    public void onSaveInstanceState(Bundle outState)
    {
        super.onSaveInstanceState(outState);
    }
    // endregion

    // region [========================================= ALERT METHODS ===================================================]
    public void showMessage(int messageResoure)
    {
        // getString needs an attached fragment, hence the isAdded check before resolving the
        // resource.
        if (isAdded())
            showMessage(getString(messageResoure));
    }

    public void showMessage(String message)
    {
        if (isAdded())
            ToastHelper.show(message);
    }

    public void showToast(int messageResoure)
    {
        if (isAdded())
            showToast(getString(messageResoure));
    }

    public void showToast(String message)
    {
        if (isAdded())
        {
            Toast toast = Toast.makeText(context, message, Toast.LENGTH_SHORT);
            // The toast is anchored to the bottom with x offset 0 and a y offset read from
            // toast_offset_y in pixels.
            toast.setGravity(Gravity.BOTTOM, 0, getResources().getDimensionPixelSize(R.dimen.toast_offset_y));
            toast.show();
        }
    }
    // endregion
}
