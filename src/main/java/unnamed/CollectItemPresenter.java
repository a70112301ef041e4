/*
 * Presents a paged feed of items near the device location, with one Community and an address for
 * that place. Every load runs through fetchItems, which reads a location from the FeedViewState on
 * an io thread and handles it on the main thread in onLocationResolved. That call requests the
 * current feed page and, except for paging and refreshAll, also the Community and the address. All
 * loads share the Paginator, so reset comes before a first-page load and startLoading before a
 * next-page load.
 */
package unnamed;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import android.content.Context;
import android.location.Location;
import android.os.Bundle;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.List;

public class CollectItemPresenter extends LifecyclePresenter<CollectItemView>  {

    CollectItemRepository repository;

    private FeedService itemLoader;
    private KelurahanApi collectItemStore;
    private WeatherService addressLoader;

    /**
     * Shared by every load: its current page goes into each feed request, and it advances only on
     * results that are not from the cache.
     */
    private Paginator pagingState = Paginator.createDefault();
    private FeedViewState sessionProvider;
    private int sortOrder = 0;
    private UserProfile3 filterSettings;
    private String label;
    /**
     * Sent to the store as the default in loadCollectItem, replaced by that call's result, and
     * read back from the saved bundle.
     */
    private Community collectItem;
    private Context context;

    public CollectItemPresenter(FeedViewState sessionProvider,Context context) {
        super();
        this.itemLoader = new FeedService(context);
        this.collectItemStore = new KelurahanApi(context);
        this.addressLoader = new WeatherService(context);
        this.sessionProvider = sessionProvider;
        this.context = context;


        // Runs after the fields are assigned, so the injected repository is in place once the
        // constructor returns.
        ComponentFactory.buildActivityComponent(context).injectCollectItemPresenter(this);

    }



    /**
     * A null bundle throws NullPointerException at the first read; the filter profile comes from
     * AppPrefs, not from the bundle.
     */
    public void restoreState(Bundle savedInstanceState) {
        this.sortOrder = savedInstanceState.getInt("CollecItemFragment.Sort");
        this.label = savedInstanceState.getString("CollectItemFragment.Label");
        collectItem = savedInstanceState.getParcelable(Community.class.getSimpleName());
        filterSettings = AppPrefs.getProfile();
    }


    public void setSortOrder(int sortOrder) {
        // Picking the current order again does nothing; a new order empties the list, resets
        // paging and loads page one as a swipe load.
        if (sortOrder != this.sortOrder) {
            this.sortOrder = sortOrder;
            pagingState.reset();
            getView().showItems(new ArrayList<>(), null);
            getView().setLoadingFlags(true, false);
            loadItems(true);
        }
    }

    public void reload() {
        pagingState.reset();
        loadItems(true);
    }

    /**
     * Passes reachedEnd true, so only the feed page is requested, not the Community or the
     * address.
     */
    public void refreshAll() {
        getView().setLoadingFlags(true, true);
        pagingState.startLoading();
        fetchItems(true, true);
    }

    public void onItemChanged(FlagHolder flagHolder) {
        reload();
    }

    public void loadItems(boolean isSwipe) {
        fetchItems(isSwipe, false);
    }

    public void fetchItems(boolean isSwipe, boolean reachedEnd) {
        setErrorState(false);
        // At the first page of a swipe load, the load-more indicator is cleared and then the swipe
        // indicator is set.
        if (pagingState.isAtStart() && isSwipe) {
            getView().setLoadingFlags(false, true);
            getView().setLoadingFlags(true, false);
        }

        sessionProvider.observeLocation()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(location -> onLocationResolved(isSwipe, reachedEnd, location));
    }

    final void onLocationResolved(boolean isSwipe, boolean reachedEnd, Location location) {
        // Example: a scroll to the list end calls fetchItems(true, true) and loads only the next
        // page; loadItems passes false, so it also refreshes the Community and the address.
        if (location != null) {
            loadItemsAt(isSwipe, location);
            if (!reachedEnd) {
                loadCollectItem();
                loadAddress(location);
            }
        } else {
            // Without a location nothing is requested; both loading indicators are cleared and the
            // empty view is shown.
            setLoadingState(false);
            setErrorState(false);
            getView().showEmptyView();
        }
    }

    public void onListScrolled(ListView listView) {
        // Takes the same steps as refreshAll, but only when ListEndChecker reports that the next
        // page is due for this paginator.
        if (ListEndChecker.shouldLoadNextPage(listView, pagingState)) {
            getView().setLoadingFlags(true, true);
            pagingState.startLoading();
            fetchItems(true, true);
        }
    }

    private void loadItemsAt(Boolean isSwipe, Location location) {
        itemLoader.loadFeed(isSwipe, label, pagingState.getCurrentPage(), getView().getCurrentItem(), location,

                new EventHandler<List<FeedItem>>() {
                    @Override
                    public void handle(List<FeedItem> feed, Bundle bundle) {
                        if (isSwipe) {
                            setLoadingState(false);
                        }
                         // A null feed marks a failed request: the error shows and the page does
                         // not advance.
                         if (feed == null) {
                            setErrorState(true);
                        } else {
                            // An empty page marks paging as exhausted but is still passed to the
                            // view.
                            if (feed.isEmpty()) {
                                pagingState.setExhausted(true);
                            }
                            // Cached results are shown without advancing the page, so the next
                            // request asks for the same page number.
                            if (BundleUtil.isNotFromCache(bundle)) {
                                pagingState.nextPage();
                            }
                            getView().showItems(feed, bundle);
                        }
                    }
                });
    }

    public void loadCollectItem() {
        collectItemStore.loadKelurahanListOrDefault(collectItem, new EventHandler<List<Community>>() {

            @Override
            public void onEvent(List<Community> kelurahan) {
                // The field is overwritten before the null check, so a failed load also replaces
                // the previous Community with what firstOrNull returns.
                collectItem = ValueUtils.firstOrNull(kelurahan);
                if (kelurahan == null) {
                    setErrorState(true);
                } else {
                    // AppPrefs is updated only for a found Community, but the view is told even
                    // when the field is null.
                    if (collectItem != null) {
                        AppPrefs.setKelurahan(collectItem.getCode());
                        AppPrefs.setKelurahanDistrict(collectItem.getDistrict());
                    }

                    getView().showCollectItem(collectItem);
                }
            }
        });
    }

    private void loadAddress(Location location) {
        if (location != null) {
            addressLoader.fetchWeather(
                    location.getLatitude(),
                    location.getLongitude(),
                    new EventHandler<AddressResult>() {
                        @Override
                        public void onEvent(AddressResult result) {
                            if (result == null) {
                                setErrorState(true);
                            } else {
                                Address address = result.getAddress();
                                getView().showAddress(address);
                            }
                        }
                    });
        }
        }
        public Community getCollectItem() {
            return collectItem;
        }

    /**
     * false clears both the load-more and the swipe indicator. true sets only the swipe indicator.
     */
    private void setLoadingState(boolean isSwipe) {
        if (!isSwipe) {
            getView().setLoadingFlags(false, true);
            getView().setLoadingFlags(false, false);
        } else {
            getView().setLoadingFlags(true, false);
        }
    }

    private void setErrorState(boolean failed) {
        getView().setErrorShown(failed);

    }


    public void leaveCollectItem()

    {
        // Without a current Community nothing is sent, and a toast reports a connection error.
        if (collectItem != null) {

            collectItemStore.followKelurahan(collectItem, new EventHandler<Boolean>() {
                @Override
                public void onEvent(Boolean result) {
                    // Any non-null result, true or false, clears the stored code, district and
                    // report time and goes to setEmptyState; the collectItem field itself is kept.
                    if (result == null) {
                        getView().showErrorView();
                    } else {
                        AppPrefs.setKelurahan(null);
                        AppPrefs.setLastGovReportTime(0);
                        AppPrefs.setKelurahanDistrict(null);
                        getView().setEmptyState(result);

                    }
                    }
            });
        } else {
            ToastHelper.show("Connection Error");
        }
    }

}
