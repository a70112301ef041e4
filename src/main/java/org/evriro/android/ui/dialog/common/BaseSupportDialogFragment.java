/*
 * Support-library dialog base that caches the host activity and an inflater on attach. It adds a
 * helper that shows the fragment under its own class name, and a typed accessor for the host
 * activity.
 */
package org.evriro.android.ui.dialog.common;

import android.app.Activity;
import android.content.Context;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;

import com.trello.rxlifecycle.components.support.RxDialogFragment;

import unnamed.BaseActivity2;

public class BaseSupportDialogFragment extends RxDialogFragment {
    public Context context;
    public LayoutInflater inflater;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        context = activity;
        inflater = LayoutInflater.from(context);
    }

    public void showFragment(FragmentManager fm) {
        // The tag is the runtime subclass name, so each dialog type gets its own tag, e.g.
        // "LoadingSupportDialog".
        show(fm, getClass().getSimpleName());
    }

    public BaseActivity2 getCallbackActivity() {
        // The cast throws ClassCastException unless the host activity is a BaseActivity2, and
        // getActivity gives null while detached.
        return (BaseActivity2) getActivity();
    }
}
