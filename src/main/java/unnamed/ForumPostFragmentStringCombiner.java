package unnamed;

/**
 * Stateless, so one shared instance serves every caller. A non-String argument fails with
 * ClassCastException.
 */
public final class ForumPostFragmentStringCombiner implements feb {
    private static final ForumPostFragmentStringCombiner INSTANCE = new ForumPostFragmentStringCombiner();
    private ForumPostFragmentStringCombiner() {  }
    public static feb getInstance() {
        return INSTANCE;
    }

    @Override
    public java.lang.Object a(java.lang.Object first, java.lang.Object second) {
        return org.evriro.android.features.forum.post.ForumPostFragment.bothNotEmpty((java.lang.String)first, (java.lang.String)second);
    }
}
