/*
 * Base dialog fragment that keeps the host activity as context, plus a LayoutInflater made from
 * it, once the fragment is attached. Subclasses can use both fields only after onAttach has run.
 */
package org.evriro.android.ui.dialog.common;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;

import com.trello.rxlifecycle.components.support.RxDialogFragment;

public class BaseDialogFragment extends RxDialogFragment {
    public Context context;
    public LayoutInflater inflater;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        context = activity;
        inflater = LayoutInflater.from(context);
    }
}
