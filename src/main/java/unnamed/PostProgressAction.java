/*
 * An RxJava Action0 that, when invoked, passes the bound fragment and a ProgressDialog captured at
 * bind time to PostFragment.dismissProgressOf.
 */
package unnamed;

import rx.functions.Action0;

import android.app.ProgressDialog;


import org.evriro.android.ui.fragments.post.PostFragment;

public final class PostProgressAction implements Action0 {
    /**
     * The same dialog instance is used on every call, so the dialog passed to bind is the one that
     * gets handled.
     */
    private final ProgressDialog dialog;
    private final PostFragment fragment;

    private PostProgressAction(PostFragment postFragment, ProgressDialog progressDialog) {
        this.fragment = postFragment;
        this.dialog = progressDialog;
    }

    public static Action0 bind(PostFragment postFragment, ProgressDialog progressDialog) {
        return new PostProgressAction(postFragment, progressDialog);
    }

    @Override
    public void call() {
        PostFragment.dismissProgressOf(this.fragment, this.dialog);
    }
}
