package unnamed;

/**
 * Returns a Boolean that is false when no view is attached, that is, when the view is null.
 */
final class ForumPostViewNullCheck implements fea {
    private static final ForumPostViewNullCheck INSTANCE = new ForumPostViewNullCheck();
    private ForumPostViewNullCheck() {  }
    public static fea getInstance() {
        return INSTANCE;
    }

    @Override
    public java.lang.Object a(java.lang.Object view) {
        return ForumPostPresenter.isViewAttached((ResultListener)view);
    }
}
