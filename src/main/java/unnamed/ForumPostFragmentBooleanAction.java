/*
 * An Rx action that unboxes each Boolean it receives and passes it, with the fragment bound at
 * creation, to ForumPostFragment.updateSubmitButtonFor.
 */
package unnamed;

import rx.functions.Action1;

public final class ForumPostFragmentBooleanAction implements Action1 {
    private final org.evriro.android.features.forum.post.ForumPostFragment fragment;

    private ForumPostFragmentBooleanAction(org.evriro.android.features.forum.post.ForumPostFragment fragment) {
        this.fragment = fragment;
    }

    public static Action1 create(org.evriro.android.features.forum.post.ForumPostFragment fragment) {
        return new ForumPostFragmentBooleanAction(fragment);
    }

    @Override
    public void call(java.lang.Object value) {
        // The value is unboxed here, so a null Boolean throws NullPointerException before the
        // fragment method is reached.
        org.evriro.android.features.forum.post.ForumPostFragment.updateSubmitButtonFor(fragment, ((java.lang.Boolean)value).booleanValue());
    }
}
