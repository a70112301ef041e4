/*
 * Google+ invite page that lists the user's visible Google+ people page by page and lets them
 * invite selected friends. Each load installs a GMSHelper callback and connects; on connection the
 * helper fetches the page named by pageToken and returns it to onResult. onResult keeps the next
 * token, builds "G"-prefixed ids and posts the batch to the main thread. updateFriends asks the
 * server which ids are already invited, then adds the rows with that status. Inviting opens the
 * Google+ share dialog for the selected people; an OK result posts them to the server and marks
 * their rows invited.
 */
package org.evriro.android.features.invite;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnItemClick;

import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.plus.People;
import com.google.android.gms.plus.PlusShare;
import com.google.android.gms.plus.model.people.Person;
import com.google.android.gms.plus.model.people.PersonBuffer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.evriro.android.R;
import org.evriro.android.features.invite.adapter.InviteFriendAdapter;
import org.evriro.android.gms.GMSHelper;
import org.evriro.android.ui.dialog.common.LoadingDialog;

import unnamed.EventHandler;
import unnamed.FriendToInvite;
import unnamed.InvitePlusRefreshListener;
import unnamed.InvitePlusUpdateRunnable;
import unnamed.Paginator;
import unnamed.PlusFriendAdapter;
import unnamed.ViewTinter;

public class InvitePlusFragment extends BaseInviteFragment implements AbsListView.OnScrollListener,
        ResultCallback<People.LoadPeopleResult>, InviteFriendAdapter.OnInviteClickListener {

    @Bind(R.id.lyPtr) SwipeRefreshLayout mSwipeRefreshLayout;
    @Bind(R.id.btnPlusLogin) LinearLayout mBtnPlusLogin;
    @Bind(R.id.lvContent) ListView mLvContent;
    @Bind(R.id.pbLoad) ProgressBar mProgressBar;
    @Bind(R.id.txtNoData) TextView txtNoData;
    /**
     * Footer spinner for further pages, looked up by hand in initViews rather than bound.
     */
    private ProgressBar loadMoreProgress;

    private PlusFriendAdapter friendAdapter;
    /**
     * Counts pages loaded. Its current page is sent with each invited check and, together with
     * pageToken, decides whether results are still taken.
     */
    private Paginator paginator;

    /**
     * null asks for the first page. Each successful result stores the next token, which stays null
     * once the last page has come.
     */
    private String pageToken;
    /**
     * Moves list updates onto the main thread, whatever thread delivers the load result.
     */
    private Handler mainHandler = new Handler(Looper.getMainLooper());

    public static InvitePlusFragment newInstance() {
        return new InvitePlusFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = layoutInflater.inflate(R.layout.fragment_invite_plus, container, false);
        ButterKnife.bind(this, rootView);
        initViews();
        return rootView;
    }

    private void initViews() {
        View loadingFooter = layoutInflater.inflate(R.layout.footer_list_load_more, mLvContent, false);
        loadMoreProgress = (ProgressBar) loadingFooter.findViewById(R.id.pbLoadMore);
        loadMoreProgress.setVisibility(View.INVISIBLE);
        // initViews runs from onCreateView, before onActivityCreated sets the adapter, which older
        // ListView versions require for addFooterView. The false argument keeps the footer from
        // being selected.
        mLvContent.addFooterView(loadingFooter, null, false);
        mLvContent.setOnScrollListener(this);

        mSwipeRefreshLayout.setColorSchemeResources(R.color.primary);
        mSwipeRefreshLayout.setOnRefreshListener(InvitePlusRefreshListener.create(this));

        ViewTinter.tint(mBtnPlusLogin, getResources().getColor(R.color.black_text));
    }

    /**
     * Resetting the paginator and nulling the token together make the next load fetch the first
     * page and keep isInitialLoad false for its result.
     */
    private void restartLoading() {
        paginator.reset();
        pageToken = null;
        loadPeople();
    }

    @Override public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        paginator = Paginator.createFrom(0);
        friendAdapter = new PlusFriendAdapter(context, this);
        mLvContent.setAdapter(friendAdapter);

        final GMSHelper helper = host.getGmsHelper();
        // The first connection after creation shows the full-page spinner and loads; isAdded skips
        // this if the fragment has gone by then.
        helper.setCallback(new GMSHelper.NoOpCallback() {
            @Override public void onConnected(Bundle bundle) {
                if (isAdded()) {
                    // Load connected user's friends list
                    mProgressBar.setVisibility(View.VISIBLE);
                    loadPeople();
                }
            }
        });
        helper.connect();
    }

    @OnClick(R.id.btnPlusLogin)
    public void onButtonPlusClick() {
        // Connecting hides this button and the no-data text before the load.
        loadPeople();
    }

    @OnItemClick(R.id.lvContent)
    public void onPlusFriendItemClick(int position) {
        FriendToInvite friendToInvite = friendAdapter.getItem(position);
        // Rows already invited cannot be selected.
        if (friendToInvite.isInvited()) return;

        friendAdapter.toggleSelection(position);
        getHostActivity().supportInvalidateOptionsMenu();
    }

    @Override public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override public boolean onOptionsItemSelected(MenuItem item) {
        return super.onOptionsItemSelected(item);
    }

    @Override public void onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);
    }

    private void shareToPlus() {
        // Example: two selected friends give two recipients; the first is passed as the primary
        // recipient along with the full list.
        List<Person> recipients = new ArrayList<>();
        for (FriendToInvite f : friendAdapter.getSelected()) {
            Person recipient = PlusShare.createPerson(f.getUserId(), f.getUserName());
            recipients.add(recipient);
        }
        // With no selection nothing is launched.
        if (!recipients.isEmpty()) {
            // Launch the Google+ share dialog
            Intent shareIntent = new PlusShare.Builder(getActivity()).setType("text/plain")
                    .setText(context.getString(R.string.invite_content))
                    .setRecipients(recipients.get(0), recipients)
                    .setContentUrl(Uri.parse("https://play.google.com/store/apps/details?id=org.evriro.android"))
                    .getIntent();
            shareIntent.putExtra("qlueid", recipients.get(0).getId());
            // 0x107 is the request code onActivityResult waits for.
            startActivityForResult(shareIntent, 0x107);
        }
    }

    private void loadPeople() {
        final GMSHelper helper = this.host.getGmsHelper();
        helper.setCallback(new GMSHelper.NoOpCallback() {
            @Override public void onConnected(Bundle bundle) {
                // Views are null after onDestroyView unbinds them, so a late connection stops
                // here.
                if (txtNoData == null) return;
                txtNoData.setVisibility(View.GONE);
                mBtnPlusLogin.setVisibility(View.GONE);
                // Using the current pageToken lets this one method serve both the first page and
                // later ones.
                helper.loadVisiblePeople(pageToken, InvitePlusFragment.this);
            }
        });
        helper.connect();
    }

    @Override public void onResult(People.LoadPeopleResult loadPeopleResult) {
        handleLoadResult(loadPeopleResult);
    }

    public void handleLoadResult(People.LoadPeopleResult peopleData) {
        // Results are dropped when the fragment is detached, or when a page has already been
        // counted and no next token remains. The first result passes because the paginator is
        // still at 0.
        if (isInitialLoad() || !isAdded()) return;

        if (peopleData.getStatus().getStatusCode() == CommonStatusCodes.SUCCESS) {
            PersonBuffer personBuffer = peopleData.getPersonBuffer();
            List<Person> personsList = new ArrayList<>();
            // Stored before the update so the next load asks for the following page.
            pageToken = peopleData.getNextPageToken();

            for (Person person : personBuffer) {
                personsList.add(person);
            }

            // Only an empty page on an empty list shows no-data; an empty later page still goes
            // through showPeople.
            if (personsList.size() == 0 && friendAdapter.getCount() == 0) {
                hideLoading();
                txtNoData.setVisibility(View.VISIBLE);
            } else {
                showPeople(personsList);
            }
        } else {
            showMessage(R.string.error_connection);
        }
    }

    private void hideLoading() {
        loadMoreProgress.setVisibility(View.INVISIBLE);
        mSwipeRefreshLayout.setRefreshing(false);
        mProgressBar.setVisibility(View.GONE);
        txtNoData.setVisibility(View.GONE);
    }

    private void showPeople(List<Person> friends) {
        String friendsParam = buildIdsJson(friends);
        // The runnable gets the fragment, the id string and the people.
        mainHandler.post(InvitePlusUpdateRunnable.create(this, friendsParam, friends));
    }

    private void updateFriends(String friendsParam, final List friends) {
        // The handler's bundle is passed on to the adapter with the new rows.
        inviter.checkInvited(friendsParam, paginator.getCurrentPage(), new EventHandler<List<FriendToInvite>>() {
            @Override public void handle(List<FriendToInvite> invitedFriends, Bundle bundle) {
                // Runs for a null answer too, so the spinners stop even when nothing is added.
                hideLoading();

                if (invitedFriends != null) {
                    final HashMap<String, FriendToInvite> gplusInvitedFriends = new HashMap<>();
                    for (FriendToInvite ftr : invitedFriends) {
                        // Server entries are keyed by getValue, matching the "G"-prefixed ids
                        // sent.
                        gplusInvitedFriends.put(ftr.getValue(), ftr);
                    }

                    List<FriendToInvite> freshFriends = new ArrayList<>();
                    for (Person person : (List<Person>) friends) {
                        FriendToInvite ftr = gplusInvitedFriends.get("G" + person.getId());
                        // Example: person id 123 is looked up as "G123" and stored as userId
                        // "123"; inviteSelected adds the prefix back.
                        ftr.setUserId(String.valueOf(person.getId()));
                        ftr.setUserName(person.getDisplayName());
                        ftr.setImageUrl(person.getImage().getUrl());
                        freshFriends.add(ftr);
                    }

                    // The page advances only when the check returned a list.
                    paginator.nextPage();
                    friendAdapter.addFriends(freshFriends, bundle);
                }
            }
        });
    }

    private String buildIdsJson(List<Person> persons) {
        JSONArray jsonArray = new JSONArray();
        for (Person p : persons) {
            // Example: ids 1 and 2 give the string ["G1","G2"].
            jsonArray.put("G" + p.getId());
        }
        return jsonArray.toString();
    }

    private boolean isInitialLoad() {
        return paginator.getCurrentPage() != 0 && pageToken == null;
    }

    @Override public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    @Override public void onScrollStateChanged(AbsListView view, int scrollState) {
    }

    @Override public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        if (friendAdapter != null) {
            // Example: first 90 with 12 visible and a total of 101 (100 rows plus the footer)
            // gives 102, which counts as the end.
            int lastVisible = firstVisibleItem + visibleItemCount;
            boolean isEndOfList = lastVisible >= totalItemCount;

            // Paging needs at least 100 rows, so shorter lists never load more; isLoading blocks
            // repeats while a load is pending.
            if (isEndOfList && friendAdapter.getCount() >= 100 && !paginator.isLoading()) {
                // Load more here
                loadMoreProgress.setVisibility(View.VISIBLE);
                // Marked as loading before the request so that scroll events in the meantime do
                // not start another.
                paginator.startLoading();
                loadPeople();
            }
        }
    }

    private void inviteSelected() {
        final LoadingDialog dialog = LoadingDialog.newInstance("Inviting...").display(getFragmentManager());

        JSONArray jsonArray = new JSONArray();
        for (FriendToInvite f : friendAdapter.getSelected()) {
            jsonArray.put("G" + f.getUserId());
        }

        // Posts the "G" ids through the same call the Facebook page uses.
        inviter.postInvitedFacebook(jsonArray.toString(), new EventHandler<Boolean>() {
            @Override public void onEvent(Boolean success) {
                dialog.dismissAllowingStateLoss();
                // Unlike the Facebook page, false is also treated as a connection error.
                if (success == null || !success) {
                    showToast(R.string.error_connection);
                } else {
                    showToast(R.string.invite_sent);
                    // Marks each selected friend invited, then refreshes the list once.
                    for (FriendToInvite f : friendAdapter.getSelected()) {
                        friendAdapter.markInvited(f);
                    }
                    friendAdapter.refresh();
                }
            }
        });
    }

    @Override public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only an OK result from the share dialog records the invites; a cancelled dialog records
        // nothing.
        if (requestCode == 0x107 && resultCode == Activity.RESULT_OK) {
            inviteSelected();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override public void onInviteClick(int position) {
        // Callback from ListView item when invite button clicked
        boolean alreadySelected = false;
        for (FriendToInvite f : friendAdapter.getSelected()) {
            if (f == friendAdapter.getItem(position)) alreadySelected = true;
        }
        // Selects the tapped row only if it is not yet selected, since toggling would deselect it.
        // An invited row stays unselected, and the share uses the rest of the selection.
        if (!alreadySelected) onPlusFriendItemClick(position);
        shareToPlus();
    }

    /**
     * Public static entry into the private updateFriends.
     */
    public static void updateFriendsOn(InvitePlusFragment fragment, String friendsParam, List friends) {
        fragment.updateFriends(friendsParam, friends);
    }

    public static void restartLoadingOf(InvitePlusFragment fragment) {
        fragment.restartLoading();
    }

}
