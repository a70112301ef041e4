/*
 * Shows the user's group chat conversations as a paged list with pull-to-refresh, loads more as
 * the list scrolls, and deletes a conversation after a confirm dialog. loadConversations asks
 * MessageApi for one page of 25 at the paginator's current page. Its callback hides the loading
 * views and then picks the error, empty or append state. The paginator only advances when a
 * non-empty page comes back without the cache marker, and reloadConversations resets it first. The
 * static ...For methods let other classes reach the private reload and delete steps.
 */
package org.evriro.android.features.chat;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnItemClick;
import butterknife.OnItemLongClick;

import com.balysv.materialmenu.MaterialMenuDrawable;

import java.util.List;

import org.evriro.android.R;
import org.evriro.android.adapter.message.ConversationListAdapter;
import org.evriro.android.ui.dialog.common.AlertDialogFragment;
import org.evriro.android.ui.dialog.common.LoadingDialog;
import org.evriro.android.widgets.ErrorView;
import org.evriro.android.widgets.PoppyErrorView;

import unnamed.ActionBarHelper;
import unnamed.BaseActivity2;
import unnamed.Callback;
import unnamed.GroupChat;
import android.support.v4.content.ContextCompat;
import unnamed.Paginator;
import unnamed.FontProvider;
import unnamed.ListEndChecker;
import unnamed.MessageDialogClickListener;
import unnamed.MessageRefreshListener;
import unnamed.MessageApi;

public class MessageAct extends BaseActivity2 {

    private ConversationListAdapter conversationAdapter;
    private MessageApi conversationLoader;
    private Paginator paginator;
    private ProgressBar loadMoreProgressBar;

    @Bind(R.id.toolbar) Toolbar mToolbar;
    @Bind(R.id.lvContent) ListView mListView;
    @Bind(R.id.pbLoad) ProgressBar mProgressBar;
    @Bind(R.id.lyPtr) SwipeRefreshLayout mSwipeRefreshLayout;
    @Bind(R.id.txtNoData) TextView txtNoData;
    @Bind(R.id.errorView) ErrorView mErrorView;
    @Bind(R.id.poppyErrorView) PoppyErrorView mPoppyErrorView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_inbox);

        ButterKnife.bind(this);
        Log.d("chating activity", "success");

        setupToolbar(mToolbar);

        // style toolbars
        ActionBarHelper.setTitleBlue(this, R.string.chat);
        // The toolbar icon is shown as a back arrow tinted blue500; tapping it arrives as
        // android.R.id.home and finishes the activity.
        toolbarController.setState(MaterialMenuDrawable.IconState.ARROW);
        toolbarController.setColor(ContextCompat.getColor(this, R.color.blue500));

        this.paginator = Paginator.createDefault();
        this.conversationAdapter = new ConversationListAdapter(this);

        setupListView();
        // The footer must exist before any load or scroll handling runs, because hideLoadingViews
        // and loadMore use loadMoreProgressBar, which only addLoadMoreFooter assigns.
        addLoadMoreFooter();

        mListView.setAdapter(conversationAdapter);
        // This first load does not force a reload. onResume then runs a forced load as well, so a
        // fresh start sends two requests.
        loadConversations(false);
    }

    private void loadConversations(final boolean forceReload) {
        // Created lazily and then reused by later loads and by deleteConversation, which therefore
        // needs a load to have run first.
        if (conversationLoader == null) {
            conversationLoader = new MessageApi(this);
        }

        final int currentPage = paginator.getCurrentPage();
        conversationLoader.loadConversations(forceReload, currentPage, 25, new Callback<List<GroupChat>>() {
            @Override
            public void handle(List<GroupChat> inboxItems, Bundle bundle) {
                hideLoadingViews();
                // A null list means the load failed. With no rows shown, the full error view
                // appears; otherwise the poppy error is shown over the existing rows. An empty
                // list shows the no-data text only when the adapter is empty too, and an empty
                // page on top of existing rows changes nothing.
                if (inboxItems == null) {
                    if (conversationAdapter.getCount() == 0) {
                        mErrorView.show();
                    } else {
                        mPoppyErrorView.show();
                    }
                } else if (inboxItems.isEmpty() && conversationAdapter.getCount() == 0) {
                    txtNoData.setVisibility(View.VISIBLE);
                } else if (!inboxItems.isEmpty()) {
                    // Results carrying the ServiceCons.LoadFromCache key, or arriving with a null
                    // bundle, leave the paginator where it is, so the next load asks for the same
                    // page again.
                    if (bundle != null && !bundle.containsKey("ServiceCons.LoadFromCache")) {
                        paginator.nextPage();
                    }
                    conversationAdapter.addItems(inboxItems, bundle);
                }
            }
        });
    }

    private void hideLoadingViews() {
        mSwipeRefreshLayout.setRefreshing(false);
        mProgressBar.setVisibility(View.GONE);
        loadMoreProgressBar.setVisibility(View.INVISIBLE);
        txtNoData.setVisibility(View.GONE);
        mErrorView.hide();
    }

    private void loadMore() {
        // onScroll fires on every scroll step, so this check is the only gate: ListEndChecker,
        // given the list and the paginator, decides whether the next page is fetched.
        if (ListEndChecker.shouldLoadNextPage(mListView, paginator)) {
            loadMoreProgressBar.setVisibility(View.VISIBLE);
            paginator.startLoading();
            loadConversations(true);
        }
    }

    private void setupListView() {
        txtNoData.setTypeface(FontProvider.getDefaultTypeface(this));
        mSwipeRefreshLayout.setColorSchemeResources(R.color.primary);
        mSwipeRefreshLayout.setOnRefreshListener(MessageRefreshListener.create(this));
        mListView.
                setOnScrollListener(
                        new AbsListView.OnScrollListener() {
                            @Override
                            public void onScrollStateChanged(AbsListView view, int scrollState) {
                            }

                            @Override
                            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                                loadMore();
                            }
                        }
                );
    }

    private void reloadConversations() {
        // Resetting first makes the forced load start again from the paginator's initial page
        // instead of appending after the last one.
        paginator.reset();
        loadConversations(true);
    }

    private void addLoadMoreFooter() {
        View footer = getLayoutInflater().inflate(R.layout.footer_list_load_more, mListView, false);
        loadMoreProgressBar = (ProgressBar) footer.findViewById(R.id.pbLoadMore);
        loadMoreProgressBar.setVisibility(View.INVISIBLE);
        loadMoreProgressBar.getIndeterminateDrawable()
                .setColorFilter(ContextCompat.getColor(this, R.color.primary), PorterDuff.Mode.SRC_IN);
        // Passing false makes the footer unselectable. Because it sits after every row, row
        // positions still index conversationAdapter directly in the click handlers.
        mListView.addFooterView(footer, null, false);
    }

    @Override
    protected void onResume() {
        super.onResume();
        loadConversations(true);
    }

    @OnItemLongClick(R.id.lvContent)
    public boolean onItemConversationLongClick(int position) {
        GroupChat message = conversationAdapter.getItem(position);

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(getString(R.string.delete_conversation_caption));
        builder.setNegativeButton(R.string.no, null);
        builder.setPositiveButton(R.string.yes, MessageDialogClickListener.create(this, message, position));
        AlertDialogFragment fragment = AlertDialogFragment.newInstance();
        fragment.setDialog(builder.create());
        fragment.show(getFragmentManagerCompat(), AlertDialogFragment.TAG);
        // Returning true consumes the long press, so the row's normal click does not also open the
        // composer.
        return true;
    }

    private void deleteConversation(final GroupChat message, final int position, DialogInterface dialog, int which) {
        final LoadingDialog loadingDialog = LoadingDialog.newInstance(getString(R.string.deleting)).display(getFragmentManagerCompat());
        // The group id is sent as a string. On success, the row at the position captured when the
        // dialog opened is removed; otherwise a connection error toast is shown. The loading
        // dialog is dismissed in both cases.
        conversationLoader.deleteMessageGroup(String.valueOf(message.getGroupId()), new Callback<Boolean>() {
            @Override
            public void onEvent(Boolean resultOk) {
                loadingDialog.dismiss();
                if (resultOk) {
                    conversationAdapter.removeItem(position);
                } else {
                    showToast(getString(R.string.error_connection));
                }
            }
        });
    }

    @OnItemClick(R.id.lvContent)
    public void onItemConversationClick(int position) {
        MessageComposeAct.start(this, conversationAdapter.getItem(position));
        // Coming back to this screen later runs onResume, which forces a fresh load of the list.
        conversationAdapter.markAsRead(position);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.activity_inbox, menu);
        return super.onCreateOptionsMenu(menu);
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {

            case R.id.menu_create_message:
                MessageRecipientAct.start(this);
                break;

            case android.R.id.home:
                finish();
                break;
        }

        // Both handled items still fall through to super, so its return value is what the menu
        // system receives.
        return super.onOptionsItemSelected(item);
    }

    /**
     * Static entry into the private delete step for code outside this class; dialog and which are
     * passed through unchanged.
     */
    public static void deleteConversationFor(MessageAct messagesActivity, GroupChat message, int position, DialogInterface dialog, int which) {
        messagesActivity.deleteConversation(message, position, dialog, which);
    }

    public static void reloadConversationsFor(MessageAct messagesActivity) {
        messagesActivity.reloadConversations();
    }

}
