/*
 * Pairs each item of an Observable with its zero-based position: call zips the source with an
 * endless counter, and IndexPairCombiner wraps each value and count in an Indexed. One transformer
 * instance is shared across all element types.
 */
package unnamed;

import rx.Observable;
import java.util.Iterator;

public final class WithIndex<T> implements Observable.Transformer<T,WithIndex.Indexed<T>> {

    public static final class Indexed<T> {
        private final long index;
        private final T value;
        public Indexed(T value, long index) {
            this.index = index;
            this.value = value;
        }
        @Override
        public String toString() {
            return index + "->" + value;
        }
        public long getIndex() {
            return index;
        }
        public T getValue() {
            return value;
        }
    }

    /**
     * A single instance serves every T, since the transformer holds no state tied to the element
     * type.
     */
    public static <T> WithIndex<T> getInstance() {
        @SuppressWarnings("unchecked")
        final WithIndex<T> r = (WithIndex<T>) InstanceHolder.instance;
        return r;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Observable<Indexed<T>> call(Observable<T> wrapped) {
        // zipWith ends when the source completes, so the endless counter never has to finish;
        // items a and b come out as 0->a and 1->b.
        return wrapped.zipWith(LongCounter.get(), IndexPairCombiner.getInstance());
    }

    static final class LongCounter implements Iterable<Long> {
        private LongCounter() {}
        @Override
        public Iterator<Long> iterator() {
            // Each iterator() call starts a fresh count at 0, so every subscription numbers its
            // items from 0 even though the LongCounter is shared.
            return new Iterator<Long>() {
                private long counter = 0L;
                @Override
                public boolean hasNext() {
                    return true;
                }
                @Override
                public Long next() {
                    return counter++;
                }
                @Override
                public void remove() {
                    throw new RuntimeException("not supported");
                }
            };
        }
        final static LongCounter get() {
            return InstanceHolder.instance;
        }
        static class InstanceHolder {
            static final LongCounter instance = new LongCounter();
        }
    }

    static class InstanceHolder {
        static final WithIndex<?> instance = new WithIndex();
    }
}
