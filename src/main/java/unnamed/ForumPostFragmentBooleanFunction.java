package unnamed;

/**
 * Casts its argument to Boolean and returns canSubmitWithVoteFor's result. A non-Boolean argument
 * throws ClassCastException.
 */
public final class ForumPostFragmentBooleanFunction implements fea {
    private final org.evriro.android.features.forum.post.ForumPostFragment fragment;

    private ForumPostFragmentBooleanFunction(org.evriro.android.features.forum.post.ForumPostFragment fragment) {
        this.fragment = fragment;
    }

    public static fea create(org.evriro.android.features.forum.post.ForumPostFragment fragment) {
        return new ForumPostFragmentBooleanFunction(fragment);
    }

    @Override
    public java.lang.Object a(java.lang.Object value) {
        return org.evriro.android.features.forum.post.ForumPostFragment.canSubmitWithVoteFor(fragment, (java.lang.Boolean)value);
    }
}
