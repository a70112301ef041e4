package unnamed;

final class IndexPairCombiner implements BiFunction {

    private static final IndexPairCombiner instance = new IndexPairCombiner();

    private IndexPairCombiner() {
    }

    public static BiFunction getInstance() {
        return instance;
    }

    @Override
    public Object apply(Object t1, Object t2) {
        // The first argument is the value and the second must be a Long index, which is unboxed
        // here.
        return new WithIndex.Indexed(t1, (long) (Long) t2);
    }
}
