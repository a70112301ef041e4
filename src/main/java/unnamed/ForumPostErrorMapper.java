package unnamed;

/**
 * Maps any error to an empty observable, so errors are swallowed unlogged.
 */
final class ForumPostErrorMapper implements fea {
    private static final ForumPostErrorMapper INSTANCE = new ForumPostErrorMapper();
    private ForumPostErrorMapper() {  }
    public static fea getInstance() {
        return INSTANCE;
    }

    @Override
    public java.lang.Object a(java.lang.Object error) {
        return ForumPostPresenter.emptyObservable((Throwable)error);
    }
}
