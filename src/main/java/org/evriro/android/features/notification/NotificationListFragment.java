/*
 * Builds its views in code: a swipe-refresh list with a non-selectable loading footer, and a
 * centred no-result text above it. inject must fill presenter and adapter first in onCreateView,
 * because the list, its listeners and attachView all use them. The presenter drives the view
 * through the NotificationView callbacks: onStatusChanged for the spinners, onResult for rows
 * filtered through accepts, and showNotification after a tap. The first page loads in
 * onViewCreated, and the presenter is detached in onDestroyView.
 */
package org.evriro.android.features.notification;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import org.evriro.android.R;
import org.evriro.android.adapter.notification.NotificationListAdapter;
import org.evriro.android.features.chat.MessageComposeAct;
import org.evriro.android.features.feed.FeedDetailAct;
import org.evriro.android.features.forum.ForumDetailAct;
import org.evriro.android.features.forum.ForumKelurahanDetailAct;
import org.evriro.android.features.profile.ProfileActivity;
import org.evriro.android.ui.activities.MainActivity;
import org.evriro.android.ui.activities.QlueApp;
import org.evriro.android.ui.fragments.common.BaseSupportFragment;

import java.util.ArrayList;
import java.util.List;

import unnamed.GroupChat;
import unnamed.Notification;
import unnamed.NotificationListRefreshListener;
import unnamed.NotificationPresenter;
import unnamed.NotificationView;

/**
 * A pull-to-refresh list of the user's notifications, 15 a page, loaded by the injected presenter.
 * Subclasses inject it and choose which rows they keep; a tap marks the row read and opens what it
 * is about: a report, a forum thread, a profile, a conversation, or the FAQ. Scrolling to the end
 * loads the next page under the list's loading footer.
 */
public abstract class NotificationListFragment extends BaseSupportFragment implements NotificationView {

    /**
     * Set by the subclass's inject; null until onCreateView has run it.
     */
    public NotificationPresenter presenter;
    public NotificationListAdapter adapter;
    /**
     * Package-private so the subclasses' refresh helpers can show the spinner before reloading.
     */
    SwipeRefreshLayout swipeRefresh;
    private ProgressBar loadMoreProgress;
    private TextView txtNoData;

    /** Fills presenter and adapter. */
    protected abstract void inject();

    /** Whether a loaded row is listed here. */
    protected boolean accepts(Notification notification) {
        // The default keeps every row; the read and unread lists narrow it.
        return true;
    }

    public static void reloadFromFragment(NotificationListFragment fragment) {
        fragment.presenter.refresh(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        inject();
        FrameLayout root = new FrameLayout(inflater.getContext());
        swipeRefresh = new SwipeRefreshLayout(inflater.getContext());
        swipeRefresh.setColorSchemeResources(R.color.primary);
        swipeRefresh.setOnRefreshListener(NotificationListRefreshListener.create(this));
        final ListView list = new ListView(inflater.getContext());
        // The footer counts in ListEndChecker's end check, as in the app's other paged lists.
        View loadingFooter = inflater.inflate(R.layout.footer_list_load_more, list, false);
        loadMoreProgress = (ProgressBar) loadingFooter.findViewById(R.id.pbLoadMore);
        loadMoreProgress.setVisibility(View.INVISIBLE);
        // Added before setAdapter, which older Android versions require; not selectable, so taps
        // on the footer reach no item handler.
        list.addFooterView(loadingFooter, null, false);
        list.setAdapter(adapter);
        // With no header added, list positions match adapter positions.
        list.setOnItemClickListener((parent, view, position, id) -> presenter.onNotificationClick(adapter.getItem(position)));
        list.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
            }

            @Override
            public void onScroll(AbsListView view, int first, int visible, int total) {
                // Example: 15 rows plus the footer give total 16, so first 10 with 6 visible
                // reaches the end; this can fire on each scroll callback while the end stays in
                // view.
                if (total > 0 && first + visible >= total) presenter.onScrolledToEnd(list);
            }
        });
        swipeRefresh.addView(list);
        root.addView(swipeRefresh);
        txtNoData = new TextView(inflater.getContext());
        txtNoData.setText(R.string.no_result);
        txtNoData.setVisibility(View.GONE);
        root.addView(txtNoData, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        // Attached only after every view exists, as the callbacks write to them.
        presenter.attachView(this);
        return root;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The first load starts once the view exists, so the first result finds the list and the
        // no-result text.
        presenter.refresh(true);
    }

    @Override
    public void onDestroyView() {
        presenter.detachView(false);
        super.onDestroyView();
    }

    // widgetType: 0 = all, 1 = load-more progress bar, 2 = swipe refresh layout
    public void onStatusChanged(boolean loading, int widgetType) {
        // Every status change hides the no-result text; onResult or showEmpty show it again.
        txtNoData.setVisibility(View.GONE);
        // Example: widgetType 1 with loading true shows only the footer spinner and leaves the
        // swipe indicator as it was.
        if (widgetType == 0 || widgetType == 1) loadMoreProgress.setVisibility(loading ? View.VISIBLE : View.INVISIBLE);
        if (widgetType == 0 || widgetType == 2) swipeRefresh.setRefreshing(loading);
    }

    public void onError(Exception e, String message) {
        // The same connection message is shown whatever the exception or message.
        showMessage(R.string.error_connection);
    }

    public void onResult(List<Notification> data, Bundle state) {
        List<Notification> kept = new ArrayList<>();
        // Filtering follows loading, so fewer rows than were loaded can be listed, and a page may
        // add none at all.
        for (Notification notification : data) if (accepts(notification)) kept.add(notification);
        adapter.replaceItems(kept, state);
        // The no-result text shows when nothing is left after filtering.
        txtNoData.setVisibility(adapter.getCount() == 0 ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showEmpty() {
        // Stays hidden while earlier rows are still listed.
        if (adapter.getCount() == 0) txtNoData.setVisibility(View.VISIBLE);
    }

    @Override
    public void showNotification(Notification n) {
        adapter.updateNotification(n);
        String id = n.getId();
        // Types are compared as strings; an unknown type only updates the row and opens nothing.
        switch (n.getType()) {
            case "0": case "1": case "3": case "5": case "21":
                startActivity(new Intent(context, FeedDetailAct.class).putExtra("DetailFeed.FeedId", id));
                break;
            case "7": case "8": case "9": case "22": case "24": case "28":
                // A "general" topic in any letter case opens the general thread; any other topic,
                // null included, opens the neighbourhood thread by id.
                if ("general".equalsIgnoreCase(n.getForumTopic())) ForumDetailAct.start(context, id);
                else ForumKelurahanDetailAct.startById(context, id);
                break;
            case "12":
                // Opens the user's profile by the row's user id, not the notification id.
                ProfileActivity.start(context, n.getUserId());
                break;
            case "16":
                // as a tapped push does: the row's username holds the conversation's GroupChat JSON
                MessageComposeAct.start(context, QlueApp.getDataManager().getGson().fromJson(n.getUsername(), GroupChat.class));
                break;
            case "27":
                startActivity(new Intent(context, MainActivity.class).putExtra("MainActivity.FAQ", true));
                break;
            default:
                break;
        }
    }
}
