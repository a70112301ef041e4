package unnamed;

/**
 * Turns an ad-loading error into null details, which hasAdDetails then reports as false.
 */
final class ForumPostErrorNullMapper implements fea {
    private static final ForumPostErrorNullMapper INSTANCE = new ForumPostErrorNullMapper();
    private ForumPostErrorNullMapper() {  }
    public static fea getInstance() {
        return INSTANCE;
    }

    @Override
    public java.lang.Object a(java.lang.Object error) {
        return ForumPostPresenter.emptyAdDetails((Throwable)error);
    }
}
