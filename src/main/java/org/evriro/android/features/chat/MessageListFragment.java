/*
 * Shows chat rooms in a list and lets the user open a room, delete one after a long press and a
 * confirmation, or start a new message. Work happens in a fixed order: dependencies are injected
 * in onCreate, views are bound in onCreateView, and setupViews, which needs both, runs in
 * onActivityCreated. Reloads come from onResume when logged in, from incoming chat comment events
 * while resumed, and from any StringValue bus event. The two bus handlers only fire between
 * onStart and onStop. After each batch of rows arrives, a NotifEvent reports whether any room has
 * unread messages.
 */
package org.evriro.android.features.chat;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnItemClick;
import butterknife.OnItemLongClick;

import java.util.List;

import javax.inject.Inject;

import org.evriro.android.R;
import org.evriro.android.adapter.message.ConversationListAdapter;
import org.evriro.android.adapter.message.MessageMemberAdapter;
import org.evriro.android.features.chat.qiscus.adapter.ChatRoomListAdapter;
import org.evriro.android.ui.dialog.common.AlertDialogFragment;
import org.evriro.android.ui.dialog.common.LoadingDialog;
import org.evriro.android.ui.fragments.common.MvpSupportFragment;
import org.evriro.android.widgets.ErrorView;
import org.evriro.android.widgets.PoppyErrorView;

import unnamed.AppContext;
import unnamed.EventBus;
import unnamed.ChatHelper;
import unnamed.ChatListView;
import unnamed.EventHandler;
import unnamed.FontProvider;
import unnamed.GroupChat;
import unnamed.LoadState;
import unnamed.MessageApi;
import unnamed.MessageListComponentFactory;
import unnamed.MessageListDialogClickListener;
import unnamed.MessageListRefreshListener;
import unnamed.MvpPresenter;
import com.qiscus.sdk.event.QiscusCommentReceivedEvent;
import unnamed.AppPrefs;
import unnamed.StringValue;
import org.greenrobot.eventbus.Subscribe;
import unnamed.ToastHelper2;
import unnamed.NotifEvent;
import unnamed.UserListPresenter;

/**
 * Lists the user's chat rooms. userListPresenter drives loading and reports back through the ChatListView
 * callbacks; chatRoomAdapter holds the rows.
 */
public class MessageListFragment extends MvpSupportFragment
        implements ChatListView {

    /**
     * Android recreates fragments through this public no-argument constructor, so nothing is
     * passed in here; newInstance uses it too.
     */
    public MessageListFragment() {
    }
    @Override
    public MvpPresenter getPresenter() {
        // Returns the same injected presenter as createPresenter, which is still null if called
        // before onCreate has injected it.
        return getUserListPresenter();
    }

    /** The injected presenter, set in onCreate before the view exists. */
    @Override
    public MvpPresenter createPresenter() {
        return getUserListPresenter();
    }

    /**
     * Used only by deleteConversation, to delete a room on the server by its id.
     */
    @Inject
    public MessageApi chatRepository;


    @Bind(R.id.lvContent)
    ListView mListView;

    /**
     * Must be set before onActivityCreated, because setupViews and every reload call into it.
     */
    @Inject
    public UserListPresenter userListPresenter;
    /**
     * Backs the ListView and is the source for every position lookup, unread scan and row removal
     * in this class.
     */
    @Inject
    public ChatRoomListAdapter chatRoomAdapter;
    @Inject
    public ConversationListAdapter conversationAdapter;

    @Bind(R.id.pbLoad)
    ProgressBar mProgressBar;
    @Bind(R.id.lyPtr)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @Bind(R.id.txtNoData)
    TextView txtNoData;
    @Bind(R.id.errorView)
    ErrorView mErrorView;
    @Bind(R.id.poppyErrorView)
    PoppyErrorView mPoppyErrorView;
    @Bind(R.id.pbLoadMore)
    ProgressBar mProgressLoadMore;

    public UserListPresenter getUserListPresenter() {
        return userListPresenter;
    }



    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection runs here, before onCreateView and onActivityCreated, so userListPresenter,
        // chatRepository and both adapters are set by the time setupViews uses them.
        MessageListComponentFactory.create(context).inject(this);

    }

    @Override
    public void onStart() {
        super.onStart();
        //this registe bus untuk menangkap hasil event dari event bus
        EventBus.registerSafely(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.unregisterSafely(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflateView(container);
    }

    public static MessageListFragment newInstance() {
        return new MessageListFragment();
    }

    private View inflateView(ViewGroup container) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = layoutInflater.inflate(R.layout.activity_inbox, container, false);
        // The layout is MessageAct's too; as a page of the chat hub, under the hub's tabs, it has no bar of its own.
        view.findViewById(R.id.toolbar).setVisibility(View.GONE);
        ListView lv = (ListView) view.findViewById(R.id.lvContent);
        // The footer is inflated against lv only for its layout params. Once it is added, it
        // becomes the row at position getCount() that the click handlers skip.
        View footerView = layoutInflater.inflate(R.layout.footer_list_load_more, lv, false);
        lv.addFooterView(footerView);
        ButterKnife.bind(this, view);
        // The spinner starts hidden and onStatusChanged shows it. SRC_IN keeps the spinner's shape
        // but paints it entirely in the primary colour.
        mProgressLoadMore.setVisibility(View.INVISIBLE);
        mProgressLoadMore.getIndeterminateDrawable()
                .setColorFilter(AppContext.getColor(R.color.primary), PorterDuff.Mode.SRC_IN);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs after injection in onCreate and binding in onCreateView, both of which setupViews
        // depends on.
        setupViews();
    }

    /**
     * showLoading is handed straight to the presenter. Every caller in this class passes true.
     */
    private void loadConversations(boolean showLoading) {
        userListPresenter.refresh(showLoading);
    }

    private void setupViews() {
        txtNoData.setTypeface(FontProvider.getTypeface(context));
        mSwipeRefreshLayout.setColorSchemeResources(R.color.primary);
        mSwipeRefreshLayout.setOnRefreshListener(MessageListRefreshListener.create(this));
        // The adapter is set after inflateView has already added the footer, because older
        // ListView versions accept footers only before setAdapter.
        mListView.setAdapter(chatRoomAdapter);
        mListView.setOnScrollListener(new AbsListView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {

            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount,
                                 int totalItemCount) {
                // The scroll numbers are dropped and the ListView itself is passed on, so any
                // next-page decision is made by the presenter.
                userListPresenter.onListScrolled(mListView);
            }
        });
    }

    private void refreshConversations() {
        loadConversations(true);
    }

    @Override
    public void onResume() {
        super.onResume();
        ToastHelper2.hideKeyboard(getHostActivity().getCurrentFocus());
        // Runs on every resume, including a return from an opened chat, so unread counts are
        // fetched again. Nothing is requested while logged out.
        if (AppPrefs.isLoggedIn()) {
            loadConversations(true);
        }
    }

    @Subscribe
    public void onGetNewQiscusComment(QiscusCommentReceivedEvent newCommentEvent) {
        // Comments that arrive while the fragment is started but not resumed are ignored. The
        // reload in onResume picks them up when the fragment comes back.
        if (this.isResumed()) {
            loadConversations(true);
        }
    }


    /**
     * Scans the rooms until it finds the first one with an unread count above zero. For example,
     * counts 0, 0, 3 stop at the third room and post hasUnread true. An empty adapter returns
     * early and posts nothing, so the last flag stays as it was.
     */
    private void postUnreadState() {
        if (chatRoomAdapter.isEmpty()) {
            return;
        }

        boolean hasUnread = false;
        for (int i = 0; i < chatRoomAdapter.getCount(); i++) {
            if (chatRoomAdapter.getItem(i).getUnreadCount() > 0) {
                hasUnread = true;
                break;
            }
        }

        // Only the first NotifEvent flag carries information here; the other four are always
        // false.
        EventBus.post(new NotifEvent(hasUnread, false, false, false, false));
    }

    @Override
    public void showEmpty() {
        mProgressBar.setVisibility(View.GONE);
        txtNoData.setVisibility(View.VISIBLE);
    }


    /**
     * Confirms before deleting the room at position and returns true to consume the press. The
     * dialog goes through AlertDialogFragment, so the fragment manager shows and keeps it.
     */
    @OnItemLongClick(R.id.lvContent)
    public boolean onItemConcersationClick(final int position) {
        // position == getCount() is the load-more footer row, which has no item behind it.
        if (chatRoomAdapter.getCount() == position) {
            return false;
        }

        LoadState conversation = new LoadState();
        GroupChat dataCon = new GroupChat();
        LoadState selected = chatRoomAdapter.getItem(position);
        MessageMemberAdapter tp =new MessageMemberAdapter(getContext());


        Log.d("qiscus", conversation.toString());
        Log.d("qiscuss", dataCon.toString());
        Log.d("qiscusss", dataCon.toString());


        // The room and its position are captured now. deleteConversation later removes by this
        // position, not by looking the room up again.
        final LoadState finalConversation = selected;
        final int finalPosition = position;

        AlertDialog.Builder alertDialog = new AlertDialog.Builder(getActivity());
        // Setting Dialog Message
        alertDialog.setMessage(getString(R.string.delete_conversation_caption));

        // Setting Negative "NO" Button
        alertDialog.setNegativeButton(R.string.no, null);

        alertDialog.setPositiveButton(R.string.yes, MessageListDialogClickListener.create(this, finalConversation, finalPosition));
        AlertDialogFragment fragment = AlertDialogFragment.newInstance();
        fragment.setDialog(alertDialog.create());
        fragment.show(getFragmentManagerCompat(), AlertDialogFragment.TAG);

        return true;
    }

    /**
     * Shows a loading dialog, then asks the server to delete the group using the room id converted
     * to a string. The callback dismisses the dialog and either removes the row or shows a
     * connection error message.
     */
    private void deleteConversation(final LoadState conversation, final int position, final DialogInterface dialog, int i) {

        final LoadingDialog loadingdialog = LoadingDialog.newInstance(getString(R.string.deleting)).display(getFragmentManagerCompat());

        chatRepository.deleteMessageGroup(String.valueOf(conversation.getId()), new EventHandler<Boolean>() {
            @Override
            public void onEvent(Boolean success) {
                loadingdialog.dismiss();
                if (success) {
                    // Removes the row at the position captured when the long press happened.
                    chatRoomAdapter.removeItem(position);
                } else {
                    showMessage(getString(R.string.error_connection));
                }
            }
        });
    }

    @OnItemClick(R.id.lvContent)
    public void onItemConversationClick(final int pos) {
        // Skips the footer row, whose position equals the item count. Opening a room clears its
        // unread count in the adapter before the bus is told.
        if (chatRoomAdapter.getCount() != pos) {
            final LoadState conversation = chatRoomAdapter.getItem(pos);
            ChatHelper.startChat(context, conversation);
            chatRoomAdapter.clearUnreadCount(pos);
            // The unread flag is set to false here without rescanning the rooms; postUnreadState
            // sets it again after the next load.
            EventBus.post(new NotifEvent(false, false, false, false, false));
        }
    }





    /**
     * The empty-state button and the floating button both open MessageRecipientAct.
     */
    @OnClick(R.id.btnSubmit)
    void onCreateMessage() {
        MessageRecipientAct.start(context);
    }

    @OnClick(R.id.fabMessageWrite)
    void onMessageWrite() {
        MessageRecipientAct.start(context);
    }



    // widgetType: 0 = all, 1 = load-more progress bar, 2 = swipe refresh layout
    @Override
    public void onStatusChanged(boolean state, int widgetType) {
        // Every status change first clears the error and empty views. For example, state true with
        // widgetType 1 shows only the footer spinner, and widgetType 2 starts only the pull
        // spinner.
        mErrorView.hide();
        txtNoData.setVisibility(View.GONE);
        if (widgetType == 0 || widgetType == 1) {
            mProgressLoadMore.setVisibility(state ? View.VISIBLE : View.INVISIBLE);
        }
        if (widgetType == 0 || widgetType == 2) {
            mSwipeRefreshLayout.setRefreshing(state);
        }

        // When state is false, widgetType is ignored, so a finished load turns off both spinners
        // and the main progress bar whatever type was passed.
        if (!state) {
            mSwipeRefreshLayout.setRefreshing(false);
            mProgressBar.setVisibility(View.GONE);
            mProgressLoadMore.setVisibility(View.INVISIBLE);
            txtNoData.setVisibility(View.GONE);
            mErrorView.hide();
        }
    }

    @Override
    public void onError(Exception e, String errorTypeMessage) {
        // The full error view appears only when there are no rows. Otherwise the popup error is
        // shown and the existing list stays visible.
        if (chatRoomAdapter.getCount() == 0) {
            mErrorView.show();
        } else {
            mPoppyErrorView.show();
        }

    }


    @Override
    public void onResult(List<LoadState> conversations, Bundle page) {
        // The page bundle goes to the adapter with the rows, and the unread flag is then
        // recomputed over all rows, not just the new ones.
        chatRoomAdapter.addItems(conversations, page);
        postUnreadState();
    }


    @Subscribe
    public void onEvent(StringValue event) {
        // Any StringValue on the bus triggers a reload, whatever its content and whether or not
        // the fragment is resumed.
        loadConversations(true);
    }

    /**
     * A static route into the private refreshConversations for code outside this class.
     */
    public static void triggerRefresh(MessageListFragment fragment) {
        fragment.refreshConversations();
    }

    /**
     * A static route into the private deleteConversation, passing the room, position, dialog and
     * button index unchanged.
     */
    public static void confirmDelete(MessageListFragment fragment, LoadState finalConversation, int finalPosition, DialogInterface dialog, int i) {
        fragment.deleteConversation(finalConversation, finalPosition, dialog, i);
    }
}
