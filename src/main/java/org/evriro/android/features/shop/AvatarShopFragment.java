/*
 * Shows a paged, pull-to-refresh list of shop avatars and lets the player pick a bought one as
 * their profile picture. onCreateView inflates and binds the layout and adds a loading footer.
 * onActivityCreated creates the paginator, reads the stored profile, attaches the adapter and
 * loads the current page through ShopService. Scrolling to the footer requests the next page while
 * the paginator is not loading. The fragment and the adapter share the player field: the adapter
 * compares its avatar with each row, and refreshData rereads it from AppPrefs and redraws after a
 * select, a seen mark, an activity result or a resume.
 */
package org.evriro.android.features.shop;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnItemClick;

import java.util.List;

import org.json.JSONArray;
import org.evriro.android.R;
import org.evriro.android.ui.dialog.InfoAvatarDialog;
import org.evriro.android.ui.dialog.ShopAvatarDetailDialog;
import org.evriro.android.ui.dialog.common.LoadingDialog;
import org.evriro.android.ui.fragments.common.BaseSupportFragment;

import unnamed.AppContext;
import unnamed.AppPrefs;
import unnamed.Avatar;
import unnamed.AvatarService;
import unnamed.AvatarShopClickListener;
import unnamed.AvatarShopRefreshListener;
import unnamed.BaseListAdapter;
import unnamed.Callback;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import unnamed.FontProvider;
import unnamed.IconResolver;
import com.bumptech.glide.Glide;
import unnamed.Logger;
import unnamed.Paginator;
import unnamed.ShopService;
import unnamed.UserProfile3;

/**
 * Implements OnScrollListener itself so that onScroll can trigger loading of further pages.
 */
public class AvatarShopFragment extends BaseSupportFragment implements AbsListView.OnScrollListener {

    // bind view
    @Bind(R.id.txtContent)
    TextView mTxtContent;
    @Bind(R.id.lvContent)
    ListView mLvContent;
    @Bind(R.id.lyPtr)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @Bind(R.id.pbLoad)
    ProgressBar mProgressBar;

    // data
    private ShopService shopLoader;
    /**
     * Created in onActivityCreated and null before that, which refreshData and onScroll check for.
     */
    private AvatarShopAdapter adapter;
    /**
     * Progress bar inside the list footer, shown while a further page loads and hidden again by
     * hideLoadingIndicators.
     */
    private ProgressBar loadMoreProgress;

    /**
     * Tracks which page to request and whether a load is in flight; loadAvatars moves it forward
     * only after a non-empty page.
     */
    private Paginator paginator;

    /**
     * Profile snapshot from AppPrefs that getView reads for the selected-avatar check and the
     * level lock; refreshData replaces it.
     */
    private UserProfile3 player;


    public static AvatarShopFragment newInstance() {
        return new AvatarShopFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = layoutInflater.inflate(R.layout.fragment_avatar_shop, container, false);
        ButterKnife.bind(this, rootView);
        // Must follow ButterKnife.bind, since the footer setup uses mLvContent, and it runs before
        // onActivityCreated sets the adapter.
        setupLoadMoreFooter();
        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        this.paginator = Paginator.createDefault();
        this.player = AppPrefs.getProfile();
        adapter = new AvatarShopAdapter(context);
        mLvContent.setAdapter(adapter);
        mSwipeRefreshLayout.setColorSchemeResources(R.color.primary);
        mSwipeRefreshLayout.setOnRefreshListener(AvatarShopRefreshListener.create(this));

        mTxtContent.setTypeface(FontProvider.getTypeface(context));

        // Loads the page paginator currently points at. paginator must be created before this
        // call.
        loadAvatars();
    }



    /**
     * Adapter over the loaded avatars; it reads the fragment's player field, so rows reflect
     * whatever profile refreshData last stored.
     */
    public class AvatarShopAdapter extends BaseListAdapter<Avatar> {

        public AvatarShopAdapter(Context context) {
            super(context);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            AvatarShopViewHolder viewHolder;
            // A recycled row already carries its holder as its tag, set in the
            // AvatarShopViewHolder constructor, so only new rows are inflated and bound.
            if (convertView == null) {
                convertView = this.inflater.inflate(R.layout.list_item_avatar_shop, parent, false);
                viewHolder = new AvatarShopViewHolder(convertView);
            } else {
                viewHolder = (AvatarShopViewHolder) convertView.getTag();
            }
            Avatar avato = this.items.get(position);
            // load image
            Glide.with(context).load(avato.getFile()).diskCacheStrategy(DiskCacheStrategy.ALL).centerCrop()
                    .into(viewHolder.mImgContent);
            viewHolder.mTxtTitle.setText(avato.getAvatarName());
            viewHolder.mTxtCaption.setText(avato.getType());
            viewHolder.mTxtGem.setText(String.valueOf(avato.getDiamond()));
            viewHolder.mImgLabel.setVisibility(avato.isNew() ? View.VISIBLE : View.INVISIBLE);
            viewHolder.mTxtTitle.setTypeface(FontProvider.getTypeface(context));

            // A bought avatar hides the price block and shows the select button; an unbought one
            // does the reverse. Each branch sets every property it touches, because recycled rows
            // keep the previous row's state.
            if (avato.isBuyed()) {
                viewHolder.mLyContent.setVisibility(View.GONE);
                viewHolder.mBtnSelect.setVisibility(View.VISIBLE);
                // Compares the profile avatar with the row file after
                // IconResolver.stripServiceUrl, ignoring case; a match shows the button as
                // selected and makes it non-clickable.
                if (IconResolver.stripServiceUrl(player.getAvatar()).equalsIgnoreCase(
                        IconResolver.stripServiceUrl(avato.getFile()))) {
                    viewHolder.mBtnSelect.setBackgroundResource(R.drawable.bg_blue_rounded);
                    viewHolder.mBtnSelect.setTextColor(Color.WHITE);
                    viewHolder.mBtnSelect.setText(R.string.selected);
                    viewHolder.mBtnSelect.setClickable(false);
                } else {
                    viewHolder.mBtnSelect.setBackgroundResource(R.drawable.bg_white_rounded);
                    viewHolder.mBtnSelect.setTextColor(getResources().getColor(R.color.black_text));
                    viewHolder.mBtnSelect.setText(R.string.select);
                    viewHolder.mBtnSelect.setClickable(true);
                }
            } else {
                viewHolder.mLyContent.setVisibility(View.VISIBLE);
                viewHolder.mBtnSelect.setVisibility(View.GONE);
            }
            // show lock avatar if level > player.level
            if (Integer.valueOf(avato.getLevel()) > player.getLevel()) {
                viewHolder.txtOverlay.setVisibility(View.VISIBLE);
                viewHolder.txtOverlay.setText("Avatar unlocked at level " + avato.getLevel());
            } else {
                viewHolder.txtOverlay.setVisibility(View.GONE);
            }
            // The listener is reattached on every bind so that a recycled button acts on the
            // avatar now in its row; it is set even when the button is hidden.
            viewHolder.mBtnSelect.setOnClickListener(AvatarShopClickListener.create(this, avato));
            return convertView;
        }

        /**
         * Shows a loading dialog and asks AvatarService to change the profile avatar to this file.
         * On the reply it stores the first element of the returned JSON array as the profile and
         * redraws, so the selected state moves to this row. Any parse or storage error is logged
         * and reported as a connection error.
         */
        private void sendSelectAvatar(final Avatar avato, View view) {
            final LoadingDialog loadingDialog = LoadingDialog.newDefaultInstance()
                    .display(getFragmentManagerCompat());
            AvatarService loader = new AvatarService(context);
            loader.changeAvatar(avato.getFile(), new Callback<String>() {
                @Override
                public void onEvent(String response) {
                    // Dismissing first closes the dialog on both success and failure; the
                    // state-loss variant allows dismissal after the fragment state has been saved.
                    loadingDialog.dismissAllowingStateLoss();
                    try {
                        JSONArray jsonArray = new JSONArray(response);
                        AppPrefs.setProfileJson(jsonArray.get(0).toString());
                        refreshData();
                    } catch (Exception e) {
                        Logger.logThrowable(e);
                        showMessage(R.string.error_connection);
                    }
                }
            });
        }

        /**
         * Replaces the item in place without notifying; onActivityResult calls refreshData
         * afterwards, which redraws when the list is not empty.
         */
        public void replaceItem(int position, Avatar item) {
            this.items.set(position, item);
        }

        /**
         * Static entry point that forwards a select click to sendSelectAvatar of the given
         * adapter.
         */
        public static void onSelectClicked(AvatarShopAdapter adapter, Avatar avato,
                View view) {
            adapter.sendSelectAvatar(avato, view);
        }

    }

    /**
     * Holds one row's views; it is bound once per inflated row and kept as that row's tag for
     * reuse.
     */
    static class AvatarShopViewHolder {
        @Bind(R.id.imgContent)
        ImageView mImgContent;
        @Bind(R.id.imgLabel)
        ImageView mImgLabel;
        @Bind(R.id.lyTop)
        RelativeLayout mLyTop;
        @Bind(R.id.txtTitle)
        TextView mTxtTitle;
        @Bind(R.id.txtCaption)
        TextView mTxtCaption;
        @Bind(R.id.lyContent)
        LinearLayout mLyContent;
        @Bind(R.id.btnSubmit)
        Button mBtnSelect;
        @Bind(R.id.txtGem)
        TextView mTxtGem;
        @Bind(R.id.txtDescription)
        TextView txtOverlay;

        AvatarShopViewHolder(View view) {
            ButterKnife.bind(this, view);
            view.setTag(this);
            // A focusable button inside a list row would take focus from the row, so it is made
            // non-focusable to let item clicks still reach the list.
            mBtnSelect.setFocusable(false);
        }
    }

    /**
     * Resets the paginator, then loads the page it now points at.
     */
    private void resetAndReload() {
        this.paginator.reset();
        loadAvatars();
    }


    @Override
    public void onResume() {
        super.onResume();
        // Rereads the profile on each resume so that profile changes made elsewhere show in the
        // rows.
        refreshData();
    }


    /**
     * Reloads player from AppPrefs and redraws the rows; notification is skipped when the adapter
     * is missing or empty, since no row depends on player then.
     */
    private void refreshData() {
        this.player = AppPrefs.getProfile();
        if (adapter != null && adapter.getCount() > 0) {
            adapter.notifyDataSetChanged();
        }
    }


    /**
     * Requests the paginator's current page, creating the service once and reusing it. On the
     * reply the indicators are hidden and a null list is ignored. A non-empty list moves the
     * paginator on, and every non-null list, even an empty one, goes to adapter.replaceItems with
     * the response bundle.
     */
    private void loadAvatars() {
        if (shopLoader == null) {
            shopLoader = new ShopService(context);
        }
        shopLoader.loadShopAvatars(paginator.getCurrentPage(), new Callback<List<Avatar>>() {
            @Override
            public void handle(List<Avatar> avatars, Bundle responseBundle) {
                hideLoadingIndicators();
                if (avatars == null) {
                    return;
                }
                if (avatars.size() != 0) {
                    paginator.nextPage();
                }
                adapter.replaceItems(avatars, responseBundle);
            }
        });
    }

    private void hideLoadingIndicators() {
        // The reply can arrive after the fragment is detached and its views are unbound, so
        // nothing is touched then.
        if (!isAdded())
            return;
        mSwipeRefreshLayout.setRefreshing(false);
        mProgressBar.setVisibility(View.GONE);
        loadMoreProgress.setVisibility(View.GONE);
    }

    /**
     * Inflates the footer with the list as parent for layout params but without attaching it. It
     * tints the footer's progress bar with the primary colour, adds the footer as a non-selectable
     * row and registers the fragment as scroll listener.
     */
    private void setupLoadMoreFooter() {
        View footer = layoutInflater.inflate(R.layout.footer_list_load_more, mLvContent, false);
        this.loadMoreProgress = (ProgressBar) footer.findViewById(R.id.pbLoadMore);
        loadMoreProgress.setVisibility(View.INVISIBLE);
        loadMoreProgress.getIndeterminateDrawable().setColorFilter(
                AppContext.getColor(R.color.primary), PorterDuff.Mode.SRC_IN);
        mLvContent.addFooterView(footer, null, false);
        mLvContent.setOnScrollListener(this);
    }

    @OnItemClick(R.id.lvContent)
    public void onItemAvatarClicked(int position) {
        final Avatar item = adapter.getItem(position);
        final ShopAvatarDetailDialog dialog = ShopAvatarDetailDialog.newInstance(item);
        dialog.setTargetFragment(this, 0);
        dialog.show(getFragmentManager(), "ShopAvatarDetailDialog.TAG");

        if (item.isNew()) {
            new AvatarService(context).markAvatarSeen(item.getAvatarId(), new Callback<String>() {
                @Override
                public void onEvent(String response) {
                    try {
                        loadAvatars();
                        refreshData();
                    } catch (Exception e) {
                        Logger.logThrowable(e);
                        showMessage(R.string.error_connection);
                    }
                }
            });
        }

    }

    @OnClick(R.id.menu_info_point)
    public void onInfoPointClicked() {
        InfoAvatarDialog dialog = InfoAvatarDialog.newInstance();
        dialog.show(getFragmentManager(), "Dialog");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // The list count includes the footer, so loading starts only when the footer row is on
        // screen. For example, with 25 avatars the count is 26, and the footer at index 25 gives a
        // count of 26, which is not below the threshold. Nothing loads with fewer than 25 adapter
        // items or while the paginator reports a load in flight.
        int threshold = mLvContent.getCount();
        int count = mLvContent.getCount() > 0 ? mLvContent.getLastVisiblePosition() + 1 : 0;
        if (adapter == null || count < threshold || adapter.getCount() < 25 || paginator.isLoading()) {
            return;
        }
        loadMoreProgress.setVisibility(View.VISIBLE);
        // Marking the paginator as loading before the request stops further scroll events from
        // starting a second request for the same page.
        paginator.startLoading();
        loadAvatars();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // On RESULT_OK the intent carries the bought avatar as a parcelable keyed by the Avatar
        // class simple name. It is marked bought and put back at the index found by indexOf, and
        // the host activity, cast to ShopAct, refreshes its gem count.
        if (resultCode == Activity.RESULT_OK) {
            final Avatar avato = data.getExtras().getParcelable(Avatar.class.getSimpleName());
            int index = adapter.getItems().indexOf(avato);
            avato.setBuyed(true);
            adapter.replaceItem(index, avato);
            ((ShopAct) getActivity()).refreshGemCount();
        }
        // Runs for every result code, so a cancelled dialog still picks up profile changes.
        refreshData();
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Static entry that resets paging and reloads the list for the given fragment.
     */
    public static void reloadFor(AvatarShopFragment fragment) {
        fragment.resetAndReload();
    }
}
