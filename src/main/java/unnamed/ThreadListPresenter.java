/*
 * Loads forum threads into ThreadListView 15 at a time. It loads either all threads or only those
 * matching a Community filter restored from saved state. refresh and onScrollEnd both go through
 * loadInternal. showResults removes duplicates and advances the Paginator only for a non-empty
 * page that did not come from cache.
 */
package unnamed;

import android.os.Bundle;
import android.widget.ListView;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class ThreadListPresenter extends BaseApiPresenter<ThreadListView> {

    private final Paginator paging;

    private final ForumRepository repository;

    /**
     * Null means no filter. Only restoreState sets it.
     */
    private Community filter;

    public ThreadListPresenter(ForumRepository repository) {
        paging = Paginator.createDefault();
        this.repository = repository;
    }

    /**
     * Keeps the current filter when the state is null or holds no Community.
     */
    public void restoreState(Bundle state) {
        if (state != null && BundleUtil.containsType(state, Community.class)) {
            this.filter = BundleUtil.getParcelable(state, Community.class);
        }
    }

    public void refresh(boolean isPullRefresh) {
        loadInternal(isPullRefresh, false);
    }

    private void loadInternal(boolean isPullRefresh, boolean loadMore) {
        // Only a pull refresh that is not a load-more rewinds paging and reports status 2.
        // onScrollEnd reports status 1 instead.
        if (isPullRefresh && !loadMore) {
            paging.reset();
            getView().onStatusChanged(true, 2);
        }

        if (filter != null) {
            loadFiltered(isPullRefresh);
        } else {
            loadAll(isPullRefresh);
        }
    }

    private void loadFiltered(boolean isPullRefresh) {
        repository.fetchKelurahanForums(
                this.filter,
                paging.getCurrentPage(),
                15,
                new EventHandler<List<ForumThread>>() {

                    @Override
                    public void handle(final List<ForumThread> result, final Bundle extras) {
                        // In filtered mode a null result leaves the view untouched, and an empty
                        // list still goes to showResults.
                        if (result != null) {
                            showResults(result, extras);
                        }
                    }

                }
        );

    }

    private void loadAll(boolean isPullRefresh) {
        repository.loadForumList(
                isPullRefresh,
                paging.getCurrentPage(),
                15,
                new EventHandler<List<ForumThread>>() {

                    @Override
                    public void handle(final List<ForumThread> result, final Bundle extras) {
                        if (result != null) {
                            // An empty page turns the status off and marks paging exhausted
                            // instead of showing anything.
                            if (result.isEmpty()) {
                                notifyStatus(false);
                                paging.setExhausted(true);
                            } else {
                                showResults(result, extras);
                            }
                        } else {
                            // A null result at the start page means empty. Past the start page it
                            // reports an error with null arguments, and any other page position
                            // does nothing.
                            if (paging.isAtStart()) {
                                notifyStatus(false);
                                getView().onEmpty();
                            } else if (paging.getCurrentPage() > paging.getStartPage()) {
                                // scrolled beyond >1st page
                                notifyStatus(false);
                                getView().onError(null, null);
                            }
                        }
                    }
                }
        );
    }

    /**
     * Removes repeats in place, keeping the first occurrence of each item in order and comparing
     * with equals and hashCode. For example, [a,b,a,c] writes a,b,c into slots 0 to 2, the set
     * size is 3, and slot 3 is removed, leaving [a,b,c].
     */
    public static <T> void removeDuplicates(List<T> input) {
        int inputSize = input.size();
        Set<T> resultSet = new HashSet<T>();

        for (int trailer = 0, i = 0; i < inputSize; i++) {
            T key = input.get(i);
            if (resultSet.add(key)) {
                input.set(trailer++, key);
            }
        }
        // The first resultSet.size() entries now hold the unique elements

        for (--inputSize; inputSize >= resultSet.size(); inputSize--) {
            // Removes from the end so the remaining indices stay valid. The int argument selects
            // remove(int index), not remove(Object).
            input.remove(inputSize);
        }
    }

    private void showResults(List<ForumThread> result, Bundle extras) {
        notifyStatus(false);

        // Both callers pass a non-null list. Duplicates are dropped before the view sees them.
        removeDuplicates(result);

        if (result != null) {
            ThreadListView view = getView();
            view.onResult(result, extras);

            // The cursor advances only for a non-empty page whose extras exist and lack the cache
            // key, so cached pages and a null Bundle leave it unchanged.
            if (!result.isEmpty() && extras != null && !extras.containsKey("ServiceCons.LoadFromCache")) {

                paging.nextPage();

            }
        }
    }

    public void onScrollEnd(final ListView listView) {

        // Only when ListEndChecker allows it does this mark loading and load with loadMore true,
        // so paging is not rewound.
        if (ListEndChecker.shouldLoadNextPage(listView, paging)) {
            getView().onStatusChanged(true, 1);
            paging.startLoading();
            loadInternal(false, true);
        }
    }

}
