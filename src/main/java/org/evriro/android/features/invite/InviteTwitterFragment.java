/*
 * Shows the signed-in Twitter user's mutual follows as a list whose rows can be invited by direct
 * message. fetchFriendsPage runs on a background thread and pulls up to 100 followed accounts per
 * Twitter cursor. It keeps those with a two-way follow and posts them, as a "T"-prefixed JSON id
 * list, to the main handler. matchFriends sends such a list to the inviter and adds the returned
 * matches to the adapter. Pull-to-refresh and scrolling to the footer both go through loadFriends,
 * while nextCursor, loadedCount and the paginator carry the paging state between calls.
 */
package org.evriro.android.features.invite;

import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.ExecutorService;

import org.json.JSONArray;
import org.evriro.android.R;
import org.evriro.android.features.invite.adapter.InviteFriendAdapter;
import org.evriro.android.ui.activities.QlueApp;
import org.evriro.android.ui.dialog.common.LoadingDialog;

import twitter4j.Friendship;
import twitter4j.PagableResponseList;
import twitter4j.Twitter;
import twitter4j.TwitterException;
import twitter4j.User;

import unnamed.EventHandler;
import unnamed.FriendToInvite;
import unnamed.InviteTwitterDialogRunnable;
import unnamed.InviteTwitterErrorRunnable;
import unnamed.InviteTwitterExceptionRunnable;
import unnamed.InviteTwitterHideRunnable;
import unnamed.InviteTwitterInviteRunnable;
import unnamed.InviteTwitterListRunnable;
import unnamed.InviteTwitterLoadRunnable;
import unnamed.InviteTwitterRefreshListener;
import unnamed.InviteTwitterRefreshRunnable;
import unnamed.InviteTwitterResetRunnable;
import unnamed.Logger;
import unnamed.Paginator;
import unnamed.TwitterAuthListener;
import unnamed.TwitterManager;

public class InviteTwitterFragment extends BaseInviteFragment implements AbsListView.OnScrollListener, InviteFriendAdapter.OnInviteClickListener {
    @Bind(R.id.lyPtr)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @Bind(R.id.lvContent)
    ListView mLvContent;
    @Bind(R.id.btnTwitter)
    LinearLayout mBtnTwitter;
    @Bind(R.id.pbLoad)
    ProgressBar mProgressBar;
    @Bind(R.id.txtNoData)
    TextView txtNoData;
    /**
     * Created at page 0 in onActivityCreated; its current page goes with each match request, and
     * it advances after a page of matches is added.
     */
    private Paginator paginator;
    private InviteFriendAdapter adapter;
    private User currentUser;
    private ProgressBar loadMoreProgress;
    /**
     * Both are taken from the application singleton when the fragment object is constructed;
     * results are posted to mainHandler so view updates run on its thread.
     */
    private Handler mainHandler = QlueApp.getInstance().getMainHandler();
    private ExecutorService executor = QlueApp.getInstance().getExecutor();
    /**
     * Twitter cursor for the next getFriendsList call: -1 asks for the first page, and after each
     * fetch it holds the cursor Twitter returned, which is 0 once no further page exists.
     */
    private long nextCursor = -1;
    /**
     * Number of followed accounts fetched since the last reset, counted before the mutual-follow
     * filter; onScroll uses it to decide whether load-more may start.
     */
    private int loadedCount = 0;

    public static InviteTwitterFragment newInstance() {
        return new InviteTwitterFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates with the base class's layoutInflater field; views are bound into this
        // fragment's fields before initViews touches them.
        View view = layoutInflater.inflate(R.layout.fragment_invite_twitter, container, false);
        ButterKnife.bind(this, view);
        initViews();
        return view;
    }

    private void initViews() {
        mSwipeRefreshLayout.setColorSchemeResources(R.color.primary);
        mSwipeRefreshLayout.setOnRefreshListener(InviteTwitterRefreshListener.create(this));

        // The footer's spinner stays invisible until a load-more starts; the footer is added as
        // not selectable, but it still counts in the list's totalItemCount.
        View footerLoadMore = layoutInflater.inflate(R.layout.footer_list_load_more, mLvContent, false);
        loadMoreProgress = (ProgressBar) footerLoadMore.findViewById(R.id.pbLoadMore);
        loadMoreProgress.setVisibility(View.INVISIBLE);
        mLvContent.addFooterView(footerLoadMore, null, false);

        mLvContent.setOnScrollListener(this);
    }

    private void refresh() {
        // Without a Twitter session there is nothing to reload, so only the pull-to-refresh
        // spinner is stopped.
        if (!TwitterManager.getInstance(context).isAuthenticated()) {
            mSwipeRefreshLayout.setRefreshing(false);
        } else {
            // Resetting the count, the cursor and the paginator makes the next fetch start again
            // at Twitter's first page (-1).
            loadedCount = 0;
            nextCursor = -1;
            paginator.reset();
            loadFriends();
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // paginator is assigned before adapter, so onScroll's null check on adapter also guards
        // paginator.
        paginator = Paginator.createFrom(0);

        boolean authenticated = TwitterManager.getInstance(context).isAuthenticated();

        adapter = new InviteFriendAdapter(context, this);
        mLvContent.setAdapter(adapter);
        // The login button shows only without a session; with a session the list starts loading at
        // once.
        mBtnTwitter.setVisibility(authenticated ? View.GONE : View.VISIBLE);

        if (!authenticated) return;

        mProgressBar.setVisibility(View.VISIBLE);

        loadFriends();
    }

    @OnClick(R.id.btnTwitter)
    public void onTwiterLoginClick() {
        ensureLoggedIn();
    }


    public void inviteUser(int position) {
        // A row that is already invited or has an invite in flight is ignored, so repeat taps send
        // at most one message per row. addInvitedId records the position before the send is
        // queued.
        if (adapter.isInvitedAt(position) || adapter.isPendingInvite(position)) return;
        adapter.addInvitedId(position);
        LoadingDialog dialog = LoadingDialog.newInstance(getString(R.string.sending)).display(getFragmentManagerCompat());
        executor.execute(InviteTwitterDialogRunnable.create(this, position, dialog));

    }

    private void sendInvite(int position, LoadingDialog dialog) {
        FriendToInvite friend = adapter.getItem(position);
        TwitterManager twitterManager = TwitterManager.getInstance(context);
        Twitter twitter = twitterManager.getTwitter();
        try {
            // The id string was set from the numeric Twitter user id in matchFriends. Success and
            // failure are both reported by posting to the main handler rather than by touching
            // views here.
            twitter.sendDirectMessage(Long.valueOf(friend.getUserId()), context.getString(R.string.invite_content));
            mainHandler.post(InviteTwitterInviteRunnable.create(this, friend, position));
        } catch (TwitterException e) {
            Logger.logThrowable(e);
            mainHandler.post(InviteTwitterErrorRunnable.create(this, e));
        }

        // The loading dialog is dismissed after success and failure alike, but only while the
        // fragment is still added.
        if (isAdded()) dialog.dismissAllowingStateLoss();

    }

    private void inviteItem(FriendToInvite friendToInvite, int position) {
        markInvited(friendToInvite, position);
    }

    private void showTwitterError(TwitterException e) {
        // When getMessage is null, the generic connection-error string is shown instead of
        // Twitter's error text.
        if (e.getMessage() != null)
            showToast(e.getErrorMessage());
        else
            showToast(R.string.error_connection);
    }

    private void markInvited(FriendToInvite friendToInvite, final int position) {
        // The friend's value equals "T" plus the Twitter id, since matchFriends looked it up by
        // that key. The callback then marks the adapter row and shows the sent toast.
        inviter.postInvited(friendToInvite.getValue(), new EventHandler<Boolean>() {
            @Override
            public void onEvent(Boolean isSuccess) {
                adapter.markInvited(position);
                showToast(R.string.invite_sent);
            }
        });
    }

    private void ensureLoggedIn() {
        TwitterManager twitterManager = TwitterManager.getInstance(context);
        // With a session the friend load starts at once. Otherwise it starts only from the login
        // success callback; errors are just logged and cancel does nothing, so the login button
        // stays visible.
        if (twitterManager.isAuthenticated()) {
            connectTwitter();
        } else {
            twitterManager.login(new TwitterAuthListener.Callback() {

                @Override
                public void onSuccess(String resultMsg, Dialog dialog) {
                    connectTwitter();
                }

                @Override
                public void onError(String failMsg, Dialog dialog) {
                    Logger.log(Log.ERROR, "error on :" + failMsg);
                }

                @Override
                public void onCancel() {
                }
            });
        }
    }

    private void connectTwitter() {
        // Fetching the user and the friends needs network calls, so the work goes to the executor.
        executor.execute(InviteTwitterLoadRunnable.create(this));
    }

    private void loadCurrentUser() {
        TwitterManager twitterManager = TwitterManager.getInstance(context);
        Twitter twitter = twitterManager.getTwitter();
        try {
            // Caches the signed-in user so fetchFriendsPage can skip this lookup. On success it
            // posts the hide runnable and then calls loadFriends directly.
            currentUser = twitter.showUser(twitter.getId());
            mainHandler.post(InviteTwitterHideRunnable.create(this));
            loadFriends();
        } catch (TwitterException e) {
            mainHandler.post(() -> Toast.makeText(context, "Failed to connect to Twitter", Toast.LENGTH_LONG).show());
            Logger.logThrowable(e);
        }
    }

    private void hideLoginButton() {
        mBtnTwitter.setVisibility(View.GONE);
        mProgressBar.setVisibility(View.VISIBLE);
    }

    private void loadFriends() {
        TwitterManager twitterManager = TwitterManager.getInstance(context);
        if (twitterManager.isAuthenticated()) {
            // isFirstPage is true only when nextCursor is 0, the value Twitter returns after the
            // last page. At the end of the list no request is made and only the reset runnable is
            // posted; a cursor of -1 or any other value schedules another fetch on the executor.
            if (isFirstPage())
                notifyDataChanged();
            else executor.execute(InviteTwitterRefreshRunnable.create(this));
        }
    }


    /**
     * Runs on a background thread.
     */
    private void fetchFriendsPage() {
        try {
            TwitterManager twitterManager = TwitterManager.getInstance(context);
            Twitter twitter = twitterManager.getTwitter();
            // currentUser is still null when onActivityCreated found a session and went straight
            // to loadFriends, because loadCurrentUser never ran.
            if (currentUser == null) {
                currentUser = twitter.showUser(twitter.getId());
            }
            // Requests up to 100 followed accounts starting at the current cursor. Storing the
            // returned cursor makes the next call continue where this one ended, going from -1
            // through intermediate cursors to 0 at the end.
            PagableResponseList<User> result = twitter.getFriendsList(currentUser.getId(), nextCursor, 100);
            nextCursor = result.getNextCursor();
            Logger.log(Log.INFO, "get users");
            // Counted before filtering, so loadedCount reflects accounts fetched, not rows shown.
            loadedCount += result.size();
            long[] estIds = new long[result.size()];
            for (int i = 0; i < result.size(); i++) {
                User user = result.get(i);
                estIds[i] = user.getId();
            }
            // A single lookupFriendships call returns the follow relationship for every fetched
            // id; the filter below pairs entry i with result i by index.
            List<Friendship> friendship = twitter.lookupFriendships(estIds);
            Logger.log(Log.INFO, "get friendship");
            // keep only users that follow each other
            List<User> followUsers = new ArrayList<>();
            for (int i = 0; i < friendship.size(); i++) {
                Friendship f = friendship.get(i);
                if (f.isFollowedBy() && f.isFollowing()) {
                    followUsers.add(result.get(i));
                }
            }
            // On success the reset is posted before the filtered users are dispatched. A
            // TwitterException in any step above instead posts the exception runnable, and
            // nextCursor keeps whatever value it last received.
            notifyDataChanged();
            dispatchFriendIds(followUsers);
        } catch (TwitterException e) {
            Logger.logThrowable(e);
            mainHandler.post(InviteTwitterExceptionRunnable.create(this, e));
        }
    }

    private void showError(final TwitterException e) {
        showToast(e.getErrorMessage());
    }

    private void dispatchFriendIds(final List<User> result) {

        // The JSON id string is built here and posted to mainHandler together with the user list.
        final String emails = toJsonIds(result);
        mainHandler.post(InviteTwitterListRunnable.create(this, emails, result));
    }

    private void matchFriends(String emails, final List result) {
        // The page number is captured before the asynchronous check, so the request carries the
        // page that is current at call time.
        final int currentPage = paginator.getCurrentPage();
        inviter.checkInvited(emails, currentPage, new EventHandler<List<FriendToInvite>>() {
            @Override
            public void handle(List<FriendToInvite> emailList, Bundle extra) {
                if (emailList == null) return;
                // Entries are keyed by getValue, which matches "T" plus the Twitter id; for
                // example, user 12345 is looked up as "T12345".
                HashMap<String, FriendToInvite> matchResult = new HashMap<>();
                for (FriendToInvite friendToInvite : emailList) {
                    matchResult.put(friendToInvite.getValue(), friendToInvite);
                }
                List<FriendToInvite> friendsToInvite = new ArrayList<>();
                for (Object aResult : result) {
                    User user = (User) aResult;
                    FriendToInvite friendToInvite = matchResult.get("T" + user.getId());
                    // The matched entry is filled in with the Twitter id, screen name and avatar
                    // URL; sendInvite later parses this id for the direct message.
                    friendToInvite.setUserId(String.valueOf(user.getId()));
                    friendToInvite.setUserName(user.getScreenName());
                    friendToInvite.setImageUrl(user.getProfileImageURL());
                    friendsToInvite.add(friendToInvite);
                }
                // The empty-state text appears only when this page produced nothing and the list
                // is still empty. Otherwise the paginator advances, and the rows go to the adapter
                // together with the handler's extra bundle.
                if (friendsToInvite.size() == 0 && adapter.getCount() == 0) {
                    txtNoData.setVisibility(View.VISIBLE);
                } else {
                    paginator.nextPage();
                    adapter.addItems(friendsToInvite, extra);
                }
            }
        });

    }

    // Twitter user ids are sent with a "T" prefix
    private String toJsonIds(List<User> result) {
        // Example: users with ids 12 and 34 give ["T12","T34"]; an empty list gives "[]".
        JSONArray jsonArray = new JSONArray();
        for (User user : result) {
            String email = "T" + user.getId();
            jsonArray.put(email);
        }
        return jsonArray.toString();
    }


    private void notifyDataChanged() {
        // Does nothing once the fragment is no longer added.
        if (!isAdded()) return;
        mainHandler.post(InviteTwitterResetRunnable.create(this));
    }

    private void hideLoadingState() {
        // Clears every loading indicator and the empty-state text together, whichever of them the
        // load had turned on.
        mSwipeRefreshLayout.setRefreshing(false);
        loadMoreProgress.setVisibility(View.INVISIBLE);
        mProgressBar.setVisibility(View.GONE);
        txtNoData.setVisibility(View.GONE);
    }

    private boolean isFirstPage() {
        return nextCursor == 0;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);

    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {

    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // adapter and paginator are both null until onActivityCreated; adapter is assigned second,
        // so this check covers both.
        if (adapter == null) return;
        // The load starts when the last visible position reaches the total, and the total includes
        // the footer. With 20 rows plus the footer the total is 21, so a first visible item of 15
        // with 6 visible gives 21 and starts a load. Fewer than 20 accounts fetched since the last
        // reset never starts load-more, and the isLoading check stops repeated scroll events from
        // starting parallel loads.
        if (firstVisibleItem + visibleItemCount >= totalItemCount && loadedCount >= 20) {
            if (!paginator.isLoading()) {
                loadMoreProgress.setVisibility(View.VISIBLE);
                paginator.startLoading();
                loadFriends();
            }
        }
    }

    @Override
    public void onDestroy() {
        // getInstance receives this fragment's context throughout the class; clearContext is
        // called before super.onDestroy.
        TwitterManager.getInstance(context).clearContext();
        super.onDestroy();
    }

    @Override
    public void onInviteClick(int position) {
        inviteUser(position);
    }

    /**
     * Static bridges that let code outside this class call the private methods; each one only
     * forwards its arguments.
     */
    public static void dispatchSendInvite(InviteTwitterFragment fragment, int position, LoadingDialog loadingDialog) {
        fragment.sendInvite(position, loadingDialog);
    }

    public static void dispatchInviteItem(InviteTwitterFragment fragment, FriendToInvite friendToInvite, int position) {
        fragment.inviteItem(friendToInvite, position);
    }

    public static void dispatchMatchFriends(InviteTwitterFragment fragment, String emails, List result) {
        fragment.matchFriends(emails, result);
    }

    public static void dispatchShowError(InviteTwitterFragment fragment, TwitterException e) {
        fragment.showError(e);
    }

    public static void dispatchTwitterError(InviteTwitterFragment fragment, TwitterException e) {
        fragment.showTwitterError(e);
    }

    public static void dispatchRefresh(InviteTwitterFragment fragment) {
        fragment.refresh();
    }


    public static void dispatchLoadUser(InviteTwitterFragment fragment) {
        fragment.loadCurrentUser();
    }

    public static void dispatchLoadFriends(InviteTwitterFragment fragment) {
        fragment.fetchFriendsPage();
    }

    public static void dispatchHideLoading(InviteTwitterFragment fragment) {
        fragment.hideLoadingState();
    }

    public static void dispatchHideLogin(InviteTwitterFragment fragment) {
        fragment.hideLoginButton();
    }
}
