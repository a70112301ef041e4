/*
 * Runs the search screen, which shows a scrolling list of result rows or recent searches, a
 * placeholder image and text for empty states, and a pull-to-refresh layout used only as a loading
 * spinner. Once the activity is created, the spinner scales in, then the list and close icon fade
 * in and the presenter loads history. Typed text is debounced: cleared text reloads history, and
 * other text goes to presenter.search. The presenter answers through showHistory, onStatusChanged,
 * onResult and onError, and each rebuild empties the shared container first. Rows and headers are
 * inflated one per item, and taps open detail, profile or full-list screens.
 */
package org.evriro.android.features.search;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.List;
import java.util.concurrent.TimeUnit;

import org.evriro.android.R;
import org.evriro.android.features.feed.FeedDetailAct;
import org.evriro.android.features.forum.ForumDetailAct;
import org.evriro.android.features.kelurahan.KelurahanAct;
import org.evriro.android.features.profile.ProfileActivity;
import org.evriro.android.features.search.detail.SearchDetailAct;
import org.evriro.android.ui.fragments.common.MvpFragment;

import unnamed.BasePresenter;
import unnamed.DensityUtils;
import unnamed.ToastHelper;
import unnamed.StringUtils;
import unnamed.ViewAnimUtils;
import unnamed.ValueUtils;
import unnamed.SearchHistory;
import unnamed.QlueResult;
import unnamed.ForumResult;
import unnamed.KelurahanResult;
import unnamed.PoiResult;
import unnamed.SearchResponse;
import unnamed.ResultItem;
import unnamed.ResultType;
import unnamed.PersonResult;
import unnamed.SearchPresenter;
import unnamed.SearchView;
import unnamed.SearchComponentFactory;
import unnamed.Friend;
import unnamed.Community;
import unnamed.Post2;
import unnamed.ForumThread;
import unnamed.FontProvider;
import unnamed.ImageLoader;
import unnamed.TextChangeObservable;
import rx.Observable;
import unnamed.MainScheduler;
import unnamed.IoScheduler;
import android.support.v4.view.ViewCompat;
import android.support.v4.view.animation.FastOutSlowInInterpolator;

/**
 * Implements the SearchView callbacks that the presenter uses to push history, loading state,
 * results and errors into the screen.
 */
public class SearchFragment extends MvpFragment implements SearchView {
    //<editor-fold desc="views">
    @Bind(R.id.scrollView) ScrollView scrollView;
    /**
     * Holds the rows and section headers. showHistory and onResult empty it before adding new
     * views, and addSectionHeader reads its child count to decide whether to show a divider.
     */
    @Bind(R.id.lyContainer) LinearLayout container;
    @Bind(R.id.imageClose) ImageView imageClose;
    @Bind(R.id.lyPtr) SwipeRefreshLayout swipeRefreshLayout;
    @Bind(R.id.inpSearch) EditText inpSearch;

    @Bind(R.id.imgContent) ImageView imgContent;
    @Bind(R.id.txtTitle) TextView txtTitle;
    /**
     * These are the same two views as imgContent and txtTitle, grouped so they can be shown or
     * hidden together for the empty and unavailable states.
     */
    @Bind({R.id.imgContent, R.id.txtTitle}) List<View> placeHolderView;
    //</editor-fold>

    //<editor-fold desc="exposed methods">
    public static SearchFragment newInstance() {
        return new SearchFragment();
    }

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Builds the search component and injects this fragment into it. Nothing else in this
        // class assigns presenter.
        SearchComponentFactory.createComponent(context, getApiClient())
            .injectSearch(this);
    }

    /**
     * Returns the presenter field exactly as it stands, so the result is null if this is called
     * before presenter has been assigned.
     */
    @Override public BasePresenter createPresenter() {
        return getPresenter();
    }

    public SearchPresenter getPresenter() {
        return presenter;
    }

    @Override public android.view.View onCreateView(LayoutInflater inflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        android.view.View mainView = layoutInflater.inflate(R.layout.activity_new_search, viewGroup, false);
        // Fills every @Bind field from the inflated view. Later code, including onActivityCreated,
        // uses those fields.
        ButterKnife.bind(this, mainView);

        mainView.findViewById(R.id.btnMore).setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(android.view.View v) {
                showPopupMenu(v);
            }
        });

        // The close icon calls finishActivity. btnClear, wired by the generated binder, leaves the
        // screen through onClearClick instead.
        mainView.findViewById(R.id.imageClose).setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(android.view.View v) {
                finishActivity();
            }
        });

        return mainView;
    }
    //</editor-fold>

    //<editor-fold desc="@See: getPresenter()">

    public SearchPresenter presenter;

    //</editor-fold>

    //<editor-fold desc="lifecycle">

    @Override public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // initViews hides everything and schedules the intro animation, and bindSearchInput then
        // starts listening to typed text.
        initViews();

        // the layout only serves as a loading indicator, pulling never triggers a refresh
        swipeRefreshLayout.setDistanceToTriggerSync(Integer.MAX_VALUE);
        swipeRefreshLayout.setColorSchemeResources(R.color.primary);
        // Moves the spinner's resting position 100dp down with scaling enabled. The dp value is
        // converted to pixels for the device's density.
        swipeRefreshLayout.setProgressViewEndTarget(true, (int) DensityUtils.dpToPx(100.0F));

        bindSearchInput();
    }
    //</editor-fold>

    //<editor-fold desc="setup">

    private void initViews() {
        // Sets the starting state: placeholders gone without animation, spinner scaled to zero,
        // and the results list gone.
        setPlaceholderVisibility(false, false);
        ViewCompat.setScaleX(swipeRefreshLayout, 0.0F);
        ViewCompat.setScaleY(swipeRefreshLayout, 0.0F);

        scrollView.setVisibility(View.GONE);

        // Posting queues the scale-in on the layout's message queue, so it starts from the zero
        // scale set above rather than inside this call.
        swipeRefreshLayout.post(
            new Runnable() {
                @Override public void run() {
                    animateRefreshIn();
                }
            }
        );
    }

    private void animateRefreshIn() {
        // Grows the spinner to full size over 300 ms. showContent runs only from the end action,
        // so the list and close icon appear and history loads only after the intro finishes.
        ViewCompat.animate(swipeRefreshLayout)
            .scaleX(1.0F).scaleY(1.0F).setDuration(300L)
            .setInterpolator(new FastOutSlowInInterpolator())
            .withEndAction(
                new Runnable() {
                    @Override public void run() {
                        showContent();
                    }
                }
            );
    }

    private void showContent() {
        ViewAnimUtils.animateVisibility(container, true);
        ViewAnimUtils.animateVisibility(imageClose, true);

        presenter.loadHistory();
    }

    private void bindSearchInput() {
        // Emits the latest text only after typing pauses for 700 ms. On the main thread, cleared
        // text reloads history. The stream then moves to the IO scheduler, drops null or empty
        // text, and passes the rest to presenter.search. For example, if "pa" is typed and erased
        // before the pause, only "" is emitted, which reloads history and never searches.
        TextChangeObservable.from(inpSearch)
            .debounce(700L, TimeUnit.MILLISECONDS)
            .observeOn(MainScheduler.mainThread())
            .doOnNext(s -> loadHistoryIfEmpty(s))
            .observeOn(IoScheduler.io())
            .filter(s -> isNotBlank(s))
            .compose(bindToLifecycle())
            .subscribe(presenter::search);
    }

    /**
     * Runs for every debounced value, so clearing the field brings history back while non-empty
     * text leaves the list to the search results.
     */
    private void loadHistoryIfEmpty(String value) {
        if (StringUtils.isNullOrEmpty(value)) {
            presenter.loadHistory();
        }
    }
    //</editor-fold>

    //<editor-fold desc="utilities">

    private static Boolean isNotBlank(String s) {
        return !StringUtils.isNullOrEmpty(s);
    }

    /**
     * Applies the same visibility to both placeholder views. With animate false the change is
     * immediate, as at startup.
     */
    private void setPlaceholderVisibility(boolean visible, boolean animate) {
        Observable.from(placeHolderView)
            .subscribe(view -> setViewVisible(animate, visible, view));
    }

    private static void setViewVisible(boolean animate, boolean visible, View view) {
        if (animate) {
            ViewAnimUtils.animateVisibility(view, visible);
        } else {
            // Hidden means GONE, so the view takes no space in the layout.
            view.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    private void setRefreshing(boolean refreshing) {
        swipeRefreshLayout.setRefreshing(refreshing);
    }
    //</editor-fold>

    @Override public void onStatusChanged(final boolean loading, int viewState) {
        try {
            swipeRefreshLayout.post(() -> setRefreshing(loading));

            Observable.from(placeHolderView)
                .compose(bindToLifecycle())
                .subscribe(SearchFragment::hideView);
        } catch (Exception ex) {
            Log.e("showLoading", "-> " + ex.getMessage());
        }
    }

    /**
     * A visible view fades out. A view that is not VISIBLE, including an INVISIBLE one, is set
     * straight to GONE without animation.
     */
    private static void hideView(View view) {
        if (view.getVisibility() == android.view.View.VISIBLE) {
            ViewAnimUtils.animateVisibility(view, false);
        } else {
            view.setVisibility(android.view.View.GONE);
        }
    }

    /**
     * Shows the same connection-error toast for every failure; ex and message are not displayed.
     */
    @Override public void onError(Exception ex, String message) {
        ToastHelper.show(R.string.error_connection);
    }

    @Override public void onResult(SearchResponse results, final Bundle bundle) {
        // Fades the list in only when it is hidden, so repeated results do not replay the
        // animation.
        if (scrollView.getVisibility() != android.view.View.VISIBLE) {
            ViewAnimUtils.animateVisibility(scrollView, true);
        }

        // The query comes from the bundle's "Query" entry. The header buttons capture it, so the
        // full-list screen repeats the same search.
        final String query = bundle.getString("Query");
        // Old rows are removed before any check, so a response with nothing in it still leaves the
        // list empty.
        container.removeAllViews();

        final List<PersonResult> people = results.getPeople();
        final List<KelurahanResult> kelurahan = results.getKelurahan();
        final List<QlueResult> qlue = results.getQlue();
        final List<PoiResult> business = results.getBusiness();
        final List<ForumResult> forum = results.getForum();
        final SearchResponse.SearchTotal total = results.getTotal();

        // When all five groups are empty, the unavailable placeholder replaces the list and
        // nothing else is added.
        if (ValueUtils.isEmpty(people) &&
            ValueUtils.isEmpty(kelurahan) &&
            ValueUtils.isEmpty(qlue) &&
            ValueUtils.isEmpty(business) &&
            ValueUtils.isEmpty(forum)) {
            showUnavailable();
            return;
        }

        // Sections appear in a fixed order: people, kelurahan, business, the app_name section for
        // qlue, and forum. A header button gets a listener only when that group's total is above
        // 5. For example, 12 people gives a working button, while exactly 5 passes null and the
        // button turns invisible.
        if (!ValueUtils.isEmpty(people)) {
            addSectionHeader(R.string.people, (total.getPeople() > 5 ? v -> openPeopleSearch(query, v) : null));
        }
        for (PersonResult person : people) {
            addResultItem(person);
        }

        if (!ValueUtils.isEmpty(kelurahan)) {
            addSectionHeader(R.string.kelurahan, (total.getKelurahan() > 5 ? v -> openKelurahanSearch(query, v) : null));
        }
        for (KelurahanResult kel : kelurahan) {
            addResultItem(kel);
        }

        if (!ValueUtils.isEmpty(business)) {
            addSectionHeader(R.string.swasta, (total.getBusiness() > 5 ? v -> openPoiSearch(query, v) : null));
        }
        for (PoiResult biz : business) {
            addResultItem(biz);
        }

        if (!ValueUtils.isEmpty(qlue)) {
            addSectionHeader(R.string.app_name, (total.getQlue() > 5 ? v -> openQlueSearch(query, v) : null));
        }
        for (QlueResult qlueItem : qlue) {
            addResultItem(qlueItem);
        }

        if (!ValueUtils.isEmpty(forum)) {
            addSectionHeader(R.string.forum, (total.getForum() > 5 ? v -> openForumSearch(query, v) : null));
        }
        for (ForumResult forumItem : forum) {
            addResultItem(forumItem);
        }
    }

    /**
     * Each of the five open*Search methods starts SearchDetailAct with the captured query and one
     * ResultType. The view parameter only matches the click-listener shape.
     */
    private void openPeopleSearch(String query, View view) {
        SearchDetailAct.start(context, query, ResultType.PEOPLE);
    }

    private void openKelurahanSearch(String query, View view) {
        SearchDetailAct.start(context, query, ResultType.KELURAHAN);
    }

    private void openPoiSearch(String query, View view) {
        SearchDetailAct.start(context, query, ResultType.POI);
    }

    private void openQlueSearch(String query, View view) {
        SearchDetailAct.start(context, query, ResultType.QLUE);
    }

    private void openForumSearch(String query, View view) {
        SearchDetailAct.start(context, query, ResultType.FORUM);
    }

    /**
     * Each result gets a freshly inflated row that is added at the end of container. The title
     * text comes from getSubtitle and the caption from getImageUrl. When getTitle is non-null it
     * is loaded as the thumbnail; otherwise the place icon is shown.
     */
    private void addResultItem(ResultItem result) {
        final ViewBinder binder = createItemBinder();
        binder.txtTitle.setText(result.getSubtitle());
        binder.txtCaption.setText(result.getImageUrl());
        if (result.getTitle() == null) {
            binder.imgContent.setImageResource(R.drawable.ic_search_place);
        } else {
            ImageLoader.loadThumbnail(this, result.getTitle(), binder.imgContent);
        }

        // People rows keep the layout's own title position; every other type has its title
        // centered.
        if (result.getType() != ResultType.PEOPLE) {
            binder.centerTitleVertically();
        }

        // The lambda captures this result, so each row opens its own item when tapped.
        binder.root.setOnClickListener(v -> onResultClick(result, v));
        container.addView(binder.root);
    }

    private void onResultClick(ResultItem result, android.view.View view) {
        // Each case casts the result to a class (BaseKelurahanResult, Post2, Friend, Forum).
        // The object must be that class, or a ClassCastException is thrown. POI has no case, so
        // tapping those rows opens nothing.
        switch (result.getType()) {
            case KELURAHAN:
                KelurahanAct.start(context, (Community) result);
                break;
            case QLUE:
                // The numeric post id is turned into a string for the feed detail screen.
                FeedDetailAct.startWithFeedId(context, String.valueOf(((Post2) result).getId()));
                break;
            case PEOPLE:
                Friend chatMember = ((Friend) result);
                ProfileActivity.start(context, chatMember.getUserId());
                break;
            case FORUM:
                ForumDetailAct.start(context, ((ForumThread) result).getId());
                break;
        }
    }

    /**
     * Holds one row's title, image and caption views together with its root view. The generated
     * SearchFragment$ViewBinder$$ViewBinder does the binding, so any layout passed in needs all
     * three ids.
     */
    class ViewBinder {
        //<editor-fold desc="binding">

        @Bind(R.id.txtTitle) TextView txtTitle;
        @Bind(R.id.imgContent) ImageView imgContent;
        @Bind(R.id.txtCaption) TextView txtCaption;

        //</editor-fold>

        private final android.view.View root;

        public ViewBinder(android.view.View view) {
            root = view;
            ButterKnife.bind(this, root);
        }

        public void centerTitleVertically() {
            // The cast assumes the title's parent is a RelativeLayout and throws otherwise. The
            // rule is added to the existing params without requesting a layout. Both callers do
            // this before the row is added to container, so the rule takes effect when the row is
            // first laid out.
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) txtTitle.getLayoutParams();
            layoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
        }
    }

    private ViewBinder createItemBinder() {
        // The container is passed as parent only so the row gets proper layout params. Passing
        // false keeps the row detached until the caller adds it.
        return new ViewBinder(layoutInflater.inflate(R.layout.list_item_search, container, false));
    }

    private void addSectionHeader(int titleId, android.view.View.OnClickListener listener) {
        android.view.View view = layoutInflater.inflate(R.layout.list_item_search_section, container, false);
        ((TextView) ButterKnife.findById(view, R.id.txtTitle)).setText(titleId);
        Button button = (Button) ButterKnife.findById(view, R.id.btnSubmit);
        button.setTypeface(FontProvider.getTypeface(context));
        // A divider shows only when something is already in container, so the first header of a
        // rebuilt list has none.
        boolean showDivider = container.getChildCount() > 0;
        ButterKnife.findById(view, R.id.divider).setVisibility(showDivider ? View.VISIBLE : View.GONE);
        if (listener != null) {
            button.setOnClickListener(listener);
        } else {
            // With no listener the button becomes INVISIBLE rather than GONE, so it still takes
            // its space in the header layout.
            button.setVisibility(View.INVISIBLE);
        }

        container.addView(view);
    }

    /**
     * With an empty list, the placeholders fade in and the list's visibility is left as it was.
     * Otherwise, the placeholders hide and the list fades in if needed. The recent header is
     * always added, with no button and, since container was just emptied, no divider. A null list
     * would throw at the loop.
     */
    @Override public void showHistory(List<SearchHistory> entries) {
        boolean empty = ValueUtils.isEmpty(entries);
        if (!empty && scrollView.getVisibility() != android.view.View.VISIBLE) {
            ViewAnimUtils.animateVisibility(scrollView, true);
        }
        setPlaceholderVisibility(empty, true);

        container.removeAllViews();

        addSectionHeader(R.string.recent, null);
        for (SearchHistory history : entries) {
            addHistoryItem(history);
        }
    }

    /**
     * History rows show only the entry text with a gray history icon; the caption is GONE and the
     * title is centered.
     */
    private void addHistoryItem(SearchHistory history) {
        ViewBinder binder = createItemBinder();
        binder.txtTitle.setText(history.getValue());
        binder.imgContent.setImageResource(R.drawable.ic_history);
        binder.imgContent.setColorFilter(Color.GRAY);
        binder.txtCaption.setVisibility(android.view.View.GONE);
        binder.centerTitleVertically();

        container.addView(binder.root);

        binder.root.setOnClickListener(v -> onHistoryClick(history, v));
    }

    /**
     * Fades every row currently in container to transparent over 150 ms and removes each row when
     * its own fade ends. Then the input is cleared and the entry appended, which leaves exactly
     * the entry's value as the text.
     */
    private void onHistoryClick(SearchHistory history, final android.view.View view) {
        for (int i = 0; i < container.getChildCount(); i++) {
            final android.view.View childAt = container.getChildAt(i);
            ViewCompat.animate(childAt)
                .alpha(0.0F).setDuration(150L)
                .withEndAction(() -> removeItemView(childAt));
        }

        inpSearch.getEditableText().clear();
        inpSearch.getEditableText().append(history.getValue());
    }

    private void removeItemView(android.view.View view) {
        container.removeView(view);
    }

    /**
     * Called when a response has nothing in any group. It swaps in the sad image and the
     * unavailable text, fades the list out and fades the placeholders in.
     */
    private void showUnavailable() {
        imgContent.setImageResource(R.drawable.ic_qlue_sherlock_sad);
        txtTitle.setText(R.string.content_unavailable);
        ViewAnimUtils.animateVisibility(scrollView, false);
        setPlaceholderVisibility(true, true);
    }

    //<editor-fold desc="data binding">

    @OnClick(R.id.btnClear)
    void onClearClick() {
        // The generated binder routes btnClear here, and the tap finishes the hosting activity.
        getActivity().finish();
    }

    //</editor-fold>

    //<editor-fold desc="options menu">

    private void showPopupMenu(android.view.View view) {
        PopupMenu popup = new PopupMenu(getActivity(), view);
        // Inflate the menu from xml
        popup.getMenuInflater().inflate(R.menu.activity_search_popup, popup.getMenu());

        popup.setOnMenuItemClickListener(
            new PopupMenu.OnMenuItemClickListener() {

                // Only itemClear is handled: history is cleared through the presenter and the
                // input is emptied. Any other item returns false, so the click is reported as not
                // consumed.
                @Override public boolean onMenuItemClick(MenuItem menuItem) {
                    boolean handled = false;
                    switch (menuItem.getItemId()) {
                        case R.id.itemClear:
                            ((SearchPresenter) SearchFragment.super.presenter).clearHistory();
                            presenter.clearHistory();
                            inpSearch.setText("");
                            handled = true;
                            break;
                    }

                    return handled;
                }
            }
        );
        popup.show();
    }
    //</editor-fold>

    //<editor-fold desc="bridges for the unnamed.SearchFragment* callback classes">
    public static void openPeopleSearch(SearchFragment f, String query, View v) { f.openPeopleSearch(query, v); }
    /**
     * Static forwarders that take the fragment as an explicit argument and call the matching
     * method with the same arguments. mapQuery forwards to isNotBlank, handleView to hideView, and
     * applyVisibility to setViewVisible.
     */
    public static void openKelurahanSearch(SearchFragment f, String query, View v) { f.openKelurahanSearch(query, v); }
    public static void openPoiSearch(SearchFragment f, String query, View v) { f.openPoiSearch(query, v); }
    public static void openQlueSearch(SearchFragment f, String query, View v) { f.openQlueSearch(query, v); }
    public static void openForumSearch(SearchFragment f, String query, View v) { f.openForumSearch(query, v); }
    public static void onResultClick(SearchFragment f, ResultItem item, View v) { f.onResultClick(item, v); }
    public static void onHistoryClick(SearchFragment f, SearchHistory item, View v) { f.onHistoryClick(item, v); }
    public static void animateRefreshIn(SearchFragment f) { f.animateRefreshIn(); }
    public static void showContent(SearchFragment f) { f.showContent(); }
    public static void setRefreshing(SearchFragment f, boolean refreshing) { f.setRefreshing(refreshing); }
    public static void applyVisibility(boolean animate, boolean visible, View view) { setViewVisible(animate, visible, view); }
    public static void loadHistoryIfEmpty(SearchFragment f, String query) { f.loadHistoryIfEmpty(query); }
    public static Boolean mapQuery(String query) { return isNotBlank(query); }
    public static void handleView(View view) { hideView(view); }
    public static void removeItemView(SearchFragment f, View view) { f.removeItemView(view); }
    //</editor-fold>
}
