/*
 * A shared, stateless two-argument function that casts both values to String and returns
 * ForumPostFragment.bothNotEmpty for the pair.
 */
package unnamed;

import rx.functions.Func2;

public final class ForumPostFragmentStringCombiner implements Func2 {
    private static final ForumPostFragmentStringCombiner INSTANCE = new ForumPostFragmentStringCombiner();
    private ForumPostFragmentStringCombiner() {  }
    public static Func2 getInstance() {
        return INSTANCE;
    }

    @Override
    public java.lang.Object call(java.lang.Object first, java.lang.Object second) {
        // A non-String argument throws ClassCastException here, while null strings pass the cast
        // and reach the fragment method.
        return org.evriro.android.features.forum.post.ForumPostFragment.bothNotEmpty((java.lang.String)first, (java.lang.String)second);
    }
}
