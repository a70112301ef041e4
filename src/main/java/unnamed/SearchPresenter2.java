/*
 * Runs one of six kinds of search after first finding the device location, then turns each reply
 * into FeedItem rows for the attached view. search gets a location off the main thread, maps it to
 * a LatLng and, back on the main scheduler, passes it through searchAt to runSearch, which picks a
 * backend by searchType. One Paginator, searchState, is shared by every search type: it is reset
 * for a new search and moved on after each non-empty page. searchFromList uses it to decide when
 * scrolling should ask for the next page.
 */
package unnamed;

import rx.functions.Action1;

import android.location.Location;
import android.os.Bundle;
import android.widget.ListView;

import com.google.android.gms.maps.model.LatLng;

import java.util.ArrayList;
import java.util.List;

/**
 * Runs the different search types against their services and hands the results to the view.
 */
public class SearchPresenter2 extends BaseApiPresenter<SearchView2> {

    /**
     * Shared by all six types, so a follow-up request with isNewSearch false continues from the
     * page the previous request reached, even if the type changed.
     */
    private final Paginator searchState;

    /**
     * Serves types 0 to 2; type 5 goes to the separate nearbyService.
     */
    private final SearchService searchService;

    private final ForumRepository forumService; //message board Search
    private final UserApi postService; //post Search
    private final FeedViewState locationProvider;
    private final SearchService nearbyService;

    public SearchPresenter2(SearchService searchService, FeedViewState locator, UserApi postService, ForumRepository forumService, SearchService nearbyService) {
        // Each presenter gets its own paging state from createDefault.
        this.searchState = Paginator.createDefault();

        this.searchService = searchService;
        this.locationProvider = locator;

        this.postService = postService;
        this.forumService = forumService;
        this.nearbyService = nearbyService;
    }

    public void search(final int searchType, final String searchString, final String cocName, final String colorTag, final boolean isNewSearch) {
        // The busy status is raised before the location is known; each reply handler lowers it
        // with notifyStatus(false).
        getView().onStatusChanged(true, 1);
        // The lookup runs on the IO scheduler and searchAt on the main scheduler, so view calls
        // made before a request is sent, such as clearResults for types 4 and 5, run on the main
        // thread.
        locationProvider.getLocationObservable()
                .subscribeOn(IoScheduler.instance())
                .map(LocationToLatLng.instance())
                .observeOn(MainScheduler.instance())
                .subscribe(new Action1<LatLng>() {
                    @Override
                    public void call(LatLng location) {
                        // Reached only when a location arrives; a failed lookup goes to
                        // ErrorConsumer, which logs it, and no search request is sent.
                        searchAt(searchType, searchString, cocName, colorTag, isNewSearch, location);
                    }
                }, ErrorConsumer.instance());
    }

    /**
     * Package-private and static so LocationToLatLng can map each Location with it; only latitude
     * and longitude are kept.
     */
    static LatLng toLatLng(Location r) {
        return new LatLng(r.getLatitude(), r.getLongitude());
    }

    private void searchAt(int searchType, String searchString, String cocName, final String colorTag, final boolean isNewSearch, LatLng location) {
        // The view detaches with its destroyed views; a location or reply that comes after that is dropped.
        if (getView() == null) return;
        runSearch(searchType, searchString, cocName, colorTag, location, isNewSearch);
    }

    private void runSearch(int searchType, String searchString, String cocName, final String colorTag, LatLng location, final boolean isNewSearch) {
        // A fresh search starts again from the first page
        if (isNewSearch) {
            searchState.reset();
        }
        // Every backend reads the page from searchState when its request is built, so the reset
        // above has to come first.
        switch (searchType) {
            case 0:
                // Types 0 and 1 clear old results only when the reply arrives, so the previous
                // list stays on screen while the request is pending.
                searchService.searchPopular(searchString, cocName, colorTag, location, searchState, new EventHandler<List<FeedItem>>() {
                    @Override
                    public void handle(List<FeedItem> posts, Bundle bundle) {
                        if (getView() == null) return;
                        if (isNewSearch) {
                            getView().clearResults();
                        }
                        notifyStatus(false);
                        // A null list counts as a failed request; an empty list gets a message
                        // instead.
                        if (posts == null) {
                            notifyError();
                        } else if (posts.size() > 0) {
                            getView().onResult(posts, bundle);
                            if (!posts.isEmpty()) {
                                searchState.nextPage();
                            }
                        } else if (posts.isEmpty()) {
                            // Example: a new search returns 10 posts and nextPage moves past the
                            // start, so a scroll request that then returns 0 posts reports
                            // NoMoreData; 0 posts on the first request after a reset reports
                            // NoSearch.
                            if (searchState.isAtStart()) {
                                getView().onError(null,"NoSearch");
                            } else {
                                getView().onError(null,"NoMoreData");
                            }
                        } else {
                            notifyError();
                        }
                    }
                });
                break;
            case 1:
                // Handled the same way as type 0, but against searchLatest.
                searchService.searchLatest(searchString, cocName, colorTag, location, searchState, new EventHandler<List<FeedItem>>() {
                    @Override
                    public void handle(List<FeedItem> posts, Bundle bundle) {
                        if (getView() == null) return;
                        if (isNewSearch) {
                            getView().clearResults();
                        }
                        notifyStatus(false);
                        if (posts == null) {
                            notifyError();
                        } else if (posts.size() > 0) {
                            getView().onResult(posts, bundle);
                            if (!posts.isEmpty()) {
                                searchState.nextPage();
                            }
                        } else if (posts.isEmpty()) {
                            if (searchState.isAtStart())
                                getView().onError(null,"NoSearch");
                            else
                                getView().onError(null,"NoMoreData");
                        } else {
                            notifyError();
                        }
                    }
                });
                break;

            case 2:
                // For forum search an empty reply is handled like a failure: notifyError, with no
                // NoSearch or NoMoreData message.
                searchService.searchForumV3(searchString, location, searchState, new EventHandler<List<FeedItem>>() {
                    @Override
                    public void handle(List<FeedItem> posts, Bundle bundle) {
                        if (getView() == null) return;
                        if (isNewSearch) {
                            getView().clearResults();
                        }
                        notifyStatus(false);
                        if (posts != null && posts.size() > 0) {
                            for (int i = 0; i < posts.size(); i++) {
                                // Items are tagged in the received list itself before it goes to
                                // the view.
                                posts.get(i).setPostType("forum");
                            }
                            getView().onResult(posts, bundle);
                            if (!posts.isEmpty()) {
                                searchState.nextPage();
                            }
                        } else {
                            notifyError();
                        }
                    }
                });
                break;

            case 3:
                // Page number and size are read when the request is sent, so a later nextPage does
                // not change this request.
                postService.fetchUserPosts(searchString, searchState.getCurrentPage(), searchState.getPageSize(),
                        new EventHandler<List<Post2>>() {
                            @Override
                            public void handle(List<Post2> elements, Bundle context) {
                                if (getView() == null) return;
                                if (isNewSearch) {
                                    getView().clearResults();
                                }
                                notifyStatus(false);
                                if (elements != null && elements.size() > 0) {
                                    // Each Post2 is copied into a new FeedItem typed as a post,
                                    // because the view takes only FeedItem lists.
                                    List<FeedItem> feedItems = new ArrayList<>();
                                    for (int i = 0; i < elements.size(); i++) {
                                        FeedItem feedItem = new FeedItem();
                                        feedItem.updateFrom(elements.get(i));
                                        feedItem.setPostType("post");
                                        feedItems.add(feedItem);
                                    }
                                    getView().onResult(feedItems, context);
                                    if (!elements.isEmpty()) {
                                        searchState.nextPage();
                                    }
                                } else {
                                    notifyError();
                                }
                            }
                        });
                break;

            case 4:
                // For types 4 and 5, the old results are cleared when the request is sent rather
                // than in the callback.
                if (isNewSearch) {
                    getView().clearResults();
                }
                // loadForumPosts takes no handler, so the handler for this request is set on
                // forumService before it is called.
                forumService.setListCallback(new EventHandler<List<ForumThread>>() {
                    @Override
                    public void handle(List<ForumThread> elements, Bundle context) {
                        if (getView() == null) return;
                        notifyStatus(false);
                        // Types 4 and 5 pass an empty non-null list to onResult with no paging and
                        // no error; only null counts as a failure.
                        if (elements != null) {
                            List<FeedItem> feedItems = new ArrayList<>();
                            for (int i = 0; i < elements.size(); i++) {
                                FeedItem feedItem = new FeedItem();
                                feedItem.updateFrom(elements.get(i));
                                feedItem.setPostType("forum");
                                // Level and badge are set from the thread on top of what
                                // updateFrom fills in.
                                feedItem.setUserLevel(elements.get(i).getUserLevel());
                                feedItem.setBadge(elements.get(i).getBadge());
                                feedItems.add(feedItem);
                            }
                            getView().onResult(feedItems, context);
                            if (!elements.isEmpty()) {
                                searchState.nextPage();
                            }
                        } else {
                            notifyError();
                        }
                    }
                });
                forumService.loadForumPosts(ForumRepository.MODE_FORUM, searchString, searchState.getCurrentPage(), searchState.getPageSize());
                break;

            case 5:
                if (isNewSearch) {
                    getView().clearResults();
                }
                // Like types 3 and 4, this request gets the page and size as plain numbers taken
                // from searchState.
                nearbyService.searchPlaces(location, searchState.getCurrentPage(), searchState.getPageSize(), searchString, new EventHandler<List<Post2>>() {
                    @Override
                    public void handle(List<Post2> elements, Bundle context) {
                        if (getView() == null) return;
                        notifyStatus(false);
                        if (elements != null) {
                            List<FeedItem> feedItems = new ArrayList<>();
                            for (int i = 0; i < elements.size(); i++) {
                                FeedItem feedItem = new FeedItem();
                                feedItem.updateFrom(elements.get(i));
                                feedItem.setPostType("post");
                                // The poll data is copied from each Post2 on top of what
                                // updateFrom fills in.
                                feedItem.setPoling(elements.get(i).getPoling());
                                feedItems.add(feedItem);
                            }
                            getView().onResult(feedItems, context);
                            if (!elements.isEmpty()) {
                                searchState.nextPage();
                            }
                        } else {
                            notifyError();
                        }
                    }
                });
                break;

            // Unknown types send no request, though with isNewSearch the paginator has already
            // been reset.
            default:
                break;
        }
    }

    /**
     * Called while scrolling. It loads only when ListEndChecker says the next page is due.
     * isNewSearch is false, so searchState is not reset and paging continues.
     */
    public void searchFromList(ListView listView, int searchType, String searchString, String cocName, final String colorTag) {
        if (ListEndChecker.shouldLoadNextPage(listView, searchState)) {
            // The load-more indicator and startLoading are set before the location lookup begins,
            // not when the request is sent.
            getView().setLoading(true);
            searchState.startLoading();
            search(searchType, searchString, cocName, colorTag,false);
        }
    }
}
