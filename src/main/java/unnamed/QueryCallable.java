package unnamed;

/**
 * Returns the wrapped source unchanged each time it is called.
 */
final class QueryCallable implements fdz {
    private final fdb source;

    private QueryCallable(fdb source) {
        this.source = source;
    }

    public static fdz create(fdb source) {
        return new QueryCallable(source);
    }

    @Override
    public Object call() {
        return SearchHistoryRepositoryImpl.identity(source);
    }
}
