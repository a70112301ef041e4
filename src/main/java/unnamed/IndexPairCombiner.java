/*
 * Shared stateless Func2 that pairs a value with its Long index in a WithIndex.Indexed; a null
 * index fails when it is unboxed.
 */
package unnamed;

import rx.functions.Func2;

final class IndexPairCombiner implements Func2 {

    private static final IndexPairCombiner instance = new IndexPairCombiner();

    private IndexPairCombiner() {
    }

    public static Func2 getInstance() {
        return instance;
    }

    @Override
    public Object call(Object t1, Object t2) {
        return new WithIndex.Indexed(t1, (long) (Long) t2);
    }
}
