package unnamed;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Rx transformers of the map screens' marker loads: io() numbers the posts from 0 (as WithIndex
 * does) and moves the conversion onto the I/O scheduler; mainThread() hands the result to the main
 * thread, which draws the markers.
 */
public final class SchedulerProvider {

    private SchedulerProvider() {
    }

    public static <T> Observable.Transformer<T, WithIndex.Indexed<T>> io() {
        return source -> source.compose(WithIndex.<T>getInstance()).subscribeOn(Schedulers.io());
    }

    public static <T> Observable.Transformer<T, T> mainThread() {
        return source -> source.observeOn(AndroidSchedulers.mainThread());
    }
}
