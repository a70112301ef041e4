/*
 * Shows a dialog listing the friends who have seen a post or forum entry, loaded one page at a
 * time. show puts the post id, the seen count and a forum flag into the arguments.
 * onActivityCreated sets the title and the adapter, then asks for the first page. Each page
 * request goes through loadSeenList with a SeenListHandler, which updates the list, the error view
 * and the paginator. Scrolling to the end of a list of at least 25 rows requests the next page,
 * unless the paginator is already loading.
 */
package org.evriro.android.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.Locale;

import org.evriro.android.R;
import org.evriro.android.features.profile.ProfileActivity;
import org.evriro.android.ui.dialog.common.BaseSupportDialogFragment;
import org.evriro.android.widgets.ErrorView;

import unnamed.BaseListAdapter;
import unnamed.Friend;
import unnamed.ImageLoader;
import unnamed.Paginator;
import unnamed.SeenListApi;

public class SeenListDialog extends BaseSupportDialogFragment
        implements AbsListView.OnScrollListener, AdapterView.OnItemClickListener {
    @Bind(R.id.txtTitle)
    TextView        mTxtTitle;
    @Bind(R.id.lvContent)
    ListView        mLvContent;
    @Bind(R.id.pbLoad)
    ProgressBar     mProgressBar;
    @Bind(R.id.errorView)
    ErrorView       mErrorView;
    /**
     * Holds the current page. The handler advances it when a non-empty page arrives, and it is
     * flagged as loading while a further page is requested.
     */
    Paginator       paginator;
    /**
     * Holds every loaded row. It is created in onActivityCreated, so it is null before then.
     */
    FriendAdapter   adapter;

    /**
     * Set in buildView. It is shown while a further page loads and hidden again by showList.
     */
    private ProgressBar loadMoreProgress; // in the footer list

    /**
     * Created on the first load and reused for every later page.
     */
    private SeenListApi seenApi;
    private String postId;

    //region Creation
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The paging state exists before onActivityCreated requests the first page.
        paginator = Paginator.createDefault();
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = new Dialog(context);
        // The title feature has to be requested before setContentView, which the window does not
        // allow the other way round.
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(buildView());
        return dialog;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        Bundle bundle = getArguments();
        // The seen count fills the number placeholder of the title string; a count of 12 shows 12
        // in the title.
        int seenCount = bundle.getInt(SEEN_LIST_DIALOG_KEY);
        mTxtTitle.setText(String.format(Locale.getDefault(), getString(R.string.seen_by_people), seenCount));

        // The post id must be stored before loadSeenList runs, because it reads this field.
        this.postId = getArguments().getString(SEEN_LIST_DIALOG_POST);
        adapter = new FriendAdapter(context);
        mLvContent.setAdapter(adapter);

        // The views are already bound at this point, because buildView ran in onCreateDialog.
        loadSeenList();
    }
    //endregion

    //region Updating
    private static final String SEEN_LIST_DIALOG_FORUM = "SeenListDialog.SeenIsForum";
    private static final String SEEN_LIST_DIALOG_POST  = "SeenListDialog.PostId";
    private static final String SEEN_LIST_DIALOG_KEY   = "SeenListDialog.SeenCount";
    final void loadSeenList() {
        // Arguments without the flag count as not a forum.
        boolean isSeenForum = getArguments().containsKey(SEEN_LIST_DIALOG_FORUM)
                            && getArguments().getBoolean(SEEN_LIST_DIALOG_FORUM);
        if (seenApi == null) {
            seenApi = new SeenListApi(context);
        }
        // The page size is fixed at 25, the same number as the row threshold in loadMoreIfNeeded.
        // The handler keeps this dialog so it can update it.
        seenApi.fetchSeenList(isSeenForum, postId, paginator.getCurrentPage(), 25,
                new SeenListHandler(this));
    }

    /**
     * The handler calls this on every response, so all progress indicators and the error view are
     * hidden before the result is applied.
     */
    final void showList() {
        mErrorView.hide();
        mLvContent.setVisibility(View.VISIBLE);
        mProgressBar.setVisibility(View.GONE);
        loadMoreProgress.setVisibility(View.GONE);
    }
    //endregion

    //region Handling
    //region Buttons
    @OnClick(R.id.btnSubmit)
    public void onOKClick() {
        dismissAllowingStateLoss();
    }
    //endregion

    //region ListView
    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // Runs on every scroll callback, so loadMoreIfNeeded decides whether a request is sent.
        loadMoreIfNeeded();
    }

    private void loadMoreIfNeeded() {
        int totalItemCount = mLvContent.getCount();
        // lastItem is one past the last visible position, so it equals the count when the end of
        // the list is on screen. getCount includes the footer row: 25 friends plus the footer give
        // 26, reached once position 25 is visible.
        int lastItem = (mLvContent.getCount() > 0 ? mLvContent.getLastVisiblePosition() + 1 : 0);
        // All three must hold: the end is on screen, there are at least 25 rows (footer included),
        // and no request is in flight.
        if (lastItem >= totalItemCount && mLvContent.getCount() >= 25 && !paginator.isLoading()) {
            mLvContent.setVisibility(View.VISIBLE);
            // Marking the paginator as loading before the request stops later scroll callbacks
            // from sending duplicate requests.
            paginator.startLoading();
            loadMoreProgress.setVisibility(View.VISIBLE);
            loadSeenList();
        }
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {}

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Opens the profile of the tapped friend by user id.
        Friend friend = adapter.getItem(position);
        ProfileActivity.start(context, friend.getUserId());
    }
    //endregion
    //endregion

    //region Destruction
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the four fields bound in buildView.
        ButterKnife.unbind(this);
    }
    //endregion

    //region Helper methods
    private View buildView() {
        View view = inflater.inflate(R.layout.dialog_seen_list, null);
        // Binding comes first because the footer below is attached to mLvContent.
        ButterKnife.bind(this, view);

        View footerView  = inflater.inflate(R.layout.footer_list_load_more, mLvContent, false);
        // The footer is added as not selectable, so it does not act as a list item.
        mLvContent.addFooterView(footerView, null, false);

        mLvContent.setOnItemClickListener(this);
        mLvContent.setOnScrollListener(this);

        loadMoreProgress = (ProgressBar) footerView.findViewById(R.id.pbLoadMore);
        // INVISIBLE keeps the footer's space while the spinner is hidden.
        loadMoreProgress.setVisibility(View.INVISIBLE);

        // The error view starts hidden; the handler shows it on a failure or an empty result.
        mErrorView.hide();
        return view;
    }

    /**
     * Adds the forum flag to the arguments built by the two-argument overload.
     */
    private static SeenListDialog newInstance(boolean forum, String postId, int seenCount) {
        SeenListDialog seenDialog = newInstance(postId, seenCount);
        Bundle bundle = seenDialog.getArguments();
        bundle.putBoolean(SEEN_LIST_DIALOG_FORUM, forum);
        seenDialog.setArguments(bundle);
        return seenDialog;
    }
    private static SeenListDialog newInstance(String postId, int seenCount) {
        Bundle bundle = new Bundle();
        bundle.putString(SEEN_LIST_DIALOG_POST, postId);
        bundle.putInt(SEEN_LIST_DIALOG_KEY, seenCount);

        SeenListDialog seenDialog = new SeenListDialog();
        seenDialog.setArguments(bundle);
        return seenDialog;
    }

    public static void showForum(FragmentManager manager, String postId, int seenCount) {
        show(true, manager, postId, seenCount);
    }

    public static void showPost(FragmentManager manager, String postId, int seenCount) {
        show(false, manager, postId, seenCount);
    }

    /**
     * The dialog is added under its class name as tag, and the commit allows state loss so this
     * works after the host's state is saved.
     */
    public static void show(boolean forum, FragmentManager manager, String postId, int seenCount) {
        SeenListDialog seenDialog = SeenListDialog.newInstance(forum, postId, seenCount);
        manager.beginTransaction()
                .add(seenDialog, SeenListDialog.class.getSimpleName())
                .commitAllowingStateLoss();
    }
    //endregion

    //region Adapter
    static class FriendViewHolder {
        @Bind(R.id.imgAvatar)
        ImageView   imgAvatar;
        @Bind(R.id.txtTitle)
        TextView    txtTitle;
        @Bind(R.id.indicator)
        View        mIndicator;

        /**
         * The holder stores itself as the row's tag so getView can reuse it for recycled rows. The
         * avatar is made unfocusable so that the whole row still takes the click.
         */
        FriendViewHolder(View view) {
            ButterKnife.bind(this, view);
            view.setTag(this);
            imgAvatar.setFocusable(false);
        }
    }

    class FriendAdapter extends BaseListAdapter<Friend> {
        public FriendAdapter(Context activity) {
            super(activity);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            FriendViewHolder holder;
            if (convertView == null) {
                // A row is inflated only when none is recycled; otherwise the holder is read back
                // from the tag.
                convertView = inflater.inflate(R.layout.list_item_user_create_message, parent, false);
                holder = new FriendViewHolder(convertView);
            }
            else {
                holder = (FriendViewHolder) convertView.getTag();
            }

            Friend item = items.get(position);

            holder.txtTitle.setText(item.getUsername());
            // The indicator is hidden on every row, recycled ones included.
            holder.mIndicator.setVisibility(View.GONE);
            ImageLoader.loadThumbnail(context, item.getAvatar(), holder.imgAvatar);

            return convertView;
        }
    }
    //endregion
}
