/*
 * An Rx mapping function that passes each Boolean, still boxed, to
 * ForumPostFragment.canSubmitWithVoteFor with the bound fragment and returns that method's result
 * as the mapped value.
 */
package unnamed;

import rx.functions.Func1;

public final class ForumPostFragmentBooleanFunction implements Func1 {
    private final org.evriro.android.features.forum.post.ForumPostFragment fragment;

    private ForumPostFragmentBooleanFunction(org.evriro.android.features.forum.post.ForumPostFragment fragment) {
        this.fragment = fragment;
    }

    public static Func1 create(org.evriro.android.features.forum.post.ForumPostFragment fragment) {
        return new ForumPostFragmentBooleanFunction(fragment);
    }

    @Override
    public java.lang.Object call(java.lang.Object value) {
        // The value is not unboxed here, so a null reaches the fragment method unchanged.
        return org.evriro.android.features.forum.post.ForumPostFragment.canSubmitWithVoteFor(fragment, (java.lang.Boolean)value);
    }
}
