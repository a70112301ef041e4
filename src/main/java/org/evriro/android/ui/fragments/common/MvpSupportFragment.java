/*
 * Forwards most lifecycle callbacks to an MvpDelegateImpl after the superclass has run, with
 * BaseSupportGMSFragment supplying the location client underneath. The fragment acts as its own
 * view for the presenter, which the delegate stores through setPresenter. onCreateView inflates
 * getLayoutResId and binds the views with ButterKnife.
 */
package org.evriro.android.ui.fragments.common;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import unnamed.BaseActivity2;
import unnamed.BaseView;
import unnamed.EventBus;
import unnamed.MvpCallback;
import unnamed.MvpDelegate;
import unnamed.MvpDelegateImpl;
import unnamed.MvpPresenter;

/**
 * @param <V> MVP View type (usually interface)
 * @param <P> MVP Presenter type implementation
 */
public abstract class MvpSupportFragment<V extends BaseView, P extends MvpPresenter<V>>
        extends BaseSupportGMSFragment implements BaseView, MvpCallback<V, P>
{
    protected MvpDelegate<V, P> mvpDelegate;

    /**
     * The field is protected, so code outside the package reaches it through getPresenter and
     * setPresenter.
     */
    protected P presenter;

    protected MvpDelegate<V, P> getMvpDelegate()
    {
        // Lazy creation lets onAttach, the earliest overridden callback, build the delegate on
        // demand.
        if (mvpDelegate == null)
        {
            mvpDelegate = new MvpDelegateImpl<>(this);
        }
        return mvpDelegate;
    }

    @Override
    public P getPresenter()
    {
        return presenter;
    }

    @Override
    public void setPresenter(P presenter)
    {
        this.presenter = presenter;
    }

    @Override
    public boolean shouldInstanceBeRetained()
    {
        BaseActivity2 hostActivity = getHostActivity();
        boolean changingConfigurations = hostActivity != null && hostActivity.isChangingConfigurations();
        // Both conditions must hold: retain-instance is set and the host activity is changing
        // configuration; without a host the answer is false.
        return getRetainInstance() && changingConfigurations;
    }

    @SuppressWarnings("unchecked")
    @Override
    public V getMvpView()
    {
        // This relies on the subclass implementing V; the cast is unchecked because of erasure.
        return (V) this;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);
        getMvpDelegate().onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onDestroyView()
    {
        super.onDestroyView();
        getMvpDelegate().onDestroyView();
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        getMvpDelegate().onCreate(savedInstanceState);
    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();
        // The superclass may release the location helper first, and then the delegate is
        // destroyed.
        getMvpDelegate().onDestroy();
    }

    @Override
    public void onPause()
    {
        super.onPause();
        getMvpDelegate().onPause();
    }

    @Override
    public void onResume()
    {
        super.onResume();
        getMvpDelegate().onResume();
    }

    @Override
    public void onStart()
    {
        super.onStart();
        getMvpDelegate().onStart();
        if (usesEventBus())
            EventBus.registerSafely(this);
    }

    @Override
    public void onStop()
    {
        super.onStop();
        getMvpDelegate().onStop();
        // With usesEventBus true, the base onStop unregisters too, so unregisterSafely runs twice
        // per stop.
        if (usesEventBus())
            EventBus.unregisterSafely(this);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState)
    {
        super.onActivityCreated(savedInstanceState);
        getMvpDelegate().onActivityCreated(savedInstanceState);
    }

    @Override
    public void onAttach(Activity activity)
    {
        super.onAttach(activity);
        getMvpDelegate().onAttach(activity);
    }

    @Override
    public void onDetach()
    {
        super.onDetach();
        getMvpDelegate().onDetach();
    }

    @Override
    public void onSaveInstanceState(Bundle outState)
    {
        // Delegate state goes into the same bundle after the superclass has written its own.
        super.onSaveInstanceState(outState);
        getMvpDelegate().onSaveInstanceState(outState);
    }

    @Override
    protected boolean usesEventBus()
    {
        return false;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        // This inflates with the field from onAttach, not the inflater argument; getLayoutResId is
        // public here and returns 0 unless overridden.
        View view = layoutInflater.inflate(getLayoutResId(), container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    public int getLayoutResId()
    {
        return 0;
    }
}
