/*
 * Builds a recipient list by searching users by name. onCreate loads the first page for the empty
 * name behind a loading dialog, then every later edit of the search box runs search. search stores
 * the name in query and reloads from the first page. Scrolling near the end loads the next page
 * for the same query. A reply only reaches showUsers when its captured name still equals query,
 * and showUsers advances the paginator and marks it exhausted on a short page. The chosen users
 * live in the adapter until Next turns them into Friend objects, and the listener and action
 * classes reach the private methods through the static bridges at the end.
 */
package org.evriro.android.features.chat;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AbsListView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.jakewharton.rxbinding.widget.RxTextView;

import java.util.ArrayList;
import java.util.List;

import org.evriro.android.R;
import org.evriro.android.adapter.message.MessageRecipientAdapter;
import org.evriro.android.ui.dialog.common.LoadingSupportDialog;

import rx.Observable;
import rx.Subscription;
import unnamed.BaseActivity2;
import unnamed.BaseResponse;
import unnamed.BundleUtil;
import unnamed.ChatRoomApi;
import unnamed.Friend;
import unnamed.IoScheduler;
import unnamed.ListEndChecker;
import unnamed.MainScheduler;
import unnamed.MessageRecipientClickListener;
import unnamed.MessageRecipientEditorActionListener;
import unnamed.MessageRecipientErrorAction;
import unnamed.MessageRecipientErrorWithDialogAction;
import unnamed.MessageRecipientSuccessAction;
import unnamed.MessageRecipientSuccessWithDialogAction;
import unnamed.MessageRecipientSuccessWithFlagAction;
import unnamed.MessageRecipientTouchListener;
import unnamed.Paginator;
import unnamed.Participant;
import unnamed.RecipientNameFunction;
import unnamed.ResultWrapper;
import unnamed.RoomParticipants;
import unnamed.ServiceFactory;
import unnamed.ToastHelper;

/**
 * Picks the people of a new conversation: users are found by name as one types (25 a page from the
 * chat API), a tap on a row selects or drops that user, and Next opens MessageComposeAct with the
 * chosen users.
 */
public class MessageRecipientAct extends BaseActivity2 {

    @Bind(R.id.toolbar)
    Toolbar mToolbar;
    @Bind(R.id.inpSearch)
    EditText inpSearch;
    @Bind(R.id.txtRecipients)
    TextView txtRecipients;
    @Bind(R.id.lvContent)
    ListView mListView;
    @Bind(R.id.pbLoadMore)
    ProgressBar pbLoadMore;
    @Bind(R.id.btnSubmit)
    Button btnSubmit;

    private MessageRecipientAdapter adapter;
    /**
     * The same size is sent to the API and checked in showUsers: a page with fewer than 25 users
     * means no more pages.
     */
    private final Paginator paginator = Paginator.createWithSize(25);
    /** The name the shown list was searched with; answers for an older name are dropped. */
    private String query = "";
    /**
     * Held so onDestroy can end the text-change subscription.
     */
    private Subscription nameChanges;

    public static void start(Context context) {
        // FLAG_ACTIVITY_NEW_TASK is needed when the context passed in is not an activity.
        context.startActivity(new Intent(context, MessageRecipientAct.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message_recipient);
        ButterKnife.bind(this);
        setupToolbarTitle(mToolbar, "New Message");

        adapter = new MessageRecipientAdapter(this);
        mListView.setAdapter(adapter);
        mListView.setOnTouchListener(MessageRecipientTouchListener.create(this));
        mListView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int state) {
            }

            @Override
            public void onScroll(AbsListView view, int first, int visible, int total) {
                // loadUsers(false) keeps the current query and asks for the page after the current
                // one.
                if (ListEndChecker.shouldLoadNextPage(mListView, paginator)) loadUsers(false);
            }
        });
        inpSearch.setOnEditorActionListener(MessageRecipientEditorActionListener.create(this));
        btnSubmit.setOnClickListener(MessageRecipientClickListener.create(this));

        // The first load does not go through loadUsers, so it calls startLoading itself. Its reply
        // goes through the dialog actions: handleSuccess dismisses the dialog and shows a fresh
        // list without checking query.
        LoadingSupportDialog dialog = LoadingSupportDialog.newInstance("Loading...").display(getFragmentManagerFallback());
        paginator.startLoading();
        users().subscribe(MessageRecipientSuccessWithDialogAction.create(this, dialog),
                MessageRecipientErrorWithDialogAction.create(dialog));
        // The first emission is the empty box, already loaded above.
        nameChanges = RxTextView.textChanges(inpSearch).skip(1).map(RecipientNameFunction.getInstance())
                .subscribe(MessageRecipientSuccessAction.create(this));
    }

    @Override
    protected void onDestroy() {
        // Without this, edits arriving after destroy would still call search on this activity.
        nameChanges.unsubscribe();
        super.onDestroy();
    }

    /** The next page of users matching query. */
    private Observable<BaseResponse<ResultWrapper<RoomParticipants>>> users() {
        // The page asked for is one past the current page; for example, current page 2 requests
        // page 3. Results are observed on the main thread because showUsers and the error bridges
        // touch views.
        return ServiceFactory.createService(this, ChatRoomApi.class)
                .searchUsers(query, paginator.getCurrentPage() + 1, paginator.getPageSize())
                .subscribeOn(IoScheduler.io()).observeOn(MainScheduler.mainThread());
    }

    /** Loads the first page for a new name (fresh) or the next page of the same one. */
    private void loadUsers(boolean fresh) {
        // A fresh load resets the paginator so the request starts again, and showUsers hands the
        // adapter page 0.
        if (fresh) paginator.reset();
        paginator.startLoading();
        pbLoadMore.setVisibility(View.VISIBLE);
        // query is captured when the request starts. If the name changes before the reply arrives,
        // handleSuccessWithFlag sees a different label and drops the reply.
        users().subscribe(MessageRecipientSuccessWithFlagAction.create(this, query, fresh), MessageRecipientErrorAction.create(this));
    }

    private void search(CharSequence name) {
        // query must be set before loadUsers, because both users() and the success action read it.
        query = name.toString();
        loadUsers(true);
    }

    private void showUsers(BaseResponse response, boolean fresh) {
        pbLoadMore.setVisibility(View.GONE);
        // The casts expect the response data to be a ResultWrapper whose results are
        // RoomParticipants.
        List<Participant> users = ((RoomParticipants) ((ResultWrapper) response.getData()).getResults()).getUsers();
        // The page number is read before nextPage below advances it.
        adapter.replaceItems(users, BundleUtil.createPageBundle(fresh ? 0 : paginator.getCurrentPage()));
        paginator.nextPage();
        // With size 25, a reply of 18 users marks the list exhausted. A reply of exactly 25 does
        // not, so one more request is made, and an empty reply (0 < 25) then marks it.
        paginator.setExhausted(users.size() < paginator.getPageSize());
    }

    /** Selects or drops the user of the tapped row and lists the chosen names above the list. */
    void onUserClick(View row, int position) {
        Participant user = adapter.getItem(position);
        boolean chosen = false;
        // A user counts as chosen if any selected id matches, ignoring case. The selection is then
        // flipped for this row.
        for (Participant p : adapter.getSelected()) chosen |= p.getId().equalsIgnoreCase(user.getId());
        adapter.setSelected(row, position, !chosen);
        List<String> names = new ArrayList<>();
        // The names line is rebuilt from the whole selection each time, joined with ", ", and is
        // empty when nothing is chosen.
        for (Participant p : adapter.getSelected()) names.add(p.getName());
        txtRecipients.setText(TextUtils.join(", ", names));
    }

    /** Next: opens the conversation with the chosen users. */
    private void onNextClick(View view) {
        // With nothing chosen, a toast is shown and the screen stays open.
        if (adapter.getSelected().isEmpty()) {
            ToastHelper.show(this, "Choose at least one person");
            return;
        }
        ArrayList<Friend> recipients = new ArrayList<>();
        for (Participant p : adapter.getSelected()) {
            Friend friend = new Friend();
            friend.setUserId(p.getUserId());
            friend.setUsername(p.getUsername());
            friend.setAvatarUrl(p.getAvatar());
            recipients.add(friend);
        }
        MessageComposeAct.start(this, recipients);
        // finish closes this screen, so Back from the compose screen does not return here.
        finish();
    }

    /** A touch on the list puts the keyboard away; the list still scrolls. */
    private boolean onListTouch(View view, MotionEvent event) {
        ((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(view.getWindowToken(), 0);
        return false;
    }

    /** The keyboard's search key searches at once. */
    private boolean onEditorAction(TextView textView, int actionId, KeyEvent event) {
        // Other editor actions return false and are left to the default handling.
        if (actionId != EditorInfo.IME_ACTION_SEARCH) return false;
        // The trimmed text is searched even if it equals the current query, which reloads from the
        // first page.
        search(textView.getText().toString().trim());
        // onListTouch is reused only to hide the keyboard; it does not read the null event.
        onListTouch(textView, null);
        return true;
    }

    /**
     * Static bridges so the listener and action classes can reach these private methods.
     */
    public static boolean handleTouch(MessageRecipientAct act, View view, MotionEvent event) {
        return act.onListTouch(view, event);
    }

    public static boolean handleEditorAction(MessageRecipientAct act, TextView textView, int actionId, KeyEvent event) {
        return act.onEditorAction(textView, actionId, event);
    }

    public static void handleClick(MessageRecipientAct act, View view) {
        act.onNextClick(view);
    }

    /**
     * Only the ends are trimmed; for example, "  ana " becomes "ana".
     */
    public static CharSequence toRecipientName(CharSequence text) {
        return text.toString().trim();
    }

    public static void handleRecipientName(MessageRecipientAct act, CharSequence name) {
        act.search(name);
    }

    public static void handleSuccess(MessageRecipientAct act, LoadingSupportDialog dialog, BaseResponse response) {
        dialog.dismiss();
        act.showUsers(response, true);
    }

    public static void handleSuccessWithFlag(MessageRecipientAct act, String label, boolean fresh, BaseResponse response) {
        // For example, a reply labelled "an" that arrives after query has become "ana" is dropped,
        // leaving the list and paginator untouched.
        if (label.equals(act.query)) act.showUsers(response, fresh);
    }

    public static void handleError(MessageRecipientAct act, Throwable error) {
        act.pbLoadMore.setVisibility(View.GONE);
        // Marking the paginator exhausted after a failed request tells it there are no more pages.
        act.paginator.setExhausted(true);
        ToastHelper.show(act, R.string.error_connection);
    }

    public static void handleErrorWithDialog(LoadingSupportDialog dialog, Throwable error) {
        dialog.dismiss();
        ToastHelper.show(R.string.error_connection);
    }
}
