/*
 * Shows a paged, pull-to-refresh list of the members of one forum wall. onCreate reads the forum
 * from the intent, starts the first load and attaches a load-more footer and the adapter. Each
 * loadMembers call asks ForumRepository for 25 members from the pager's current page, and its
 * handler updates the spinners, the empty text and the rows, then advances the pager. Reaching the
 * end of a full list loads the next page, and a refresh resets the pager first. Each row opens the
 * member's profile from the avatar and toggles the member's block state through the same
 * repository.
 */
package org.evriro.android.features.forum;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.Toolbar;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import java.util.List;

import org.evriro.android.R;
import org.evriro.android.features.profile.ProfileActivity;

import unnamed.BaseActivity2;
import unnamed.BaseListAdapter;
import android.support.v4.content.ContextCompat;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import unnamed.EventHandler;
import unnamed.ForumRepository;
import unnamed.ForumThread;
import unnamed.ImageLoader;
import com.bumptech.glide.Glide;
import com.balysv.materialmenu.MaterialMenuDrawable;
import unnamed.Paginator;
import unnamed.ActionBarHelper;
import unnamed.ProximaNoSpan;
import unnamed.ToastHelper2;
import unnamed.UserProfile2;
import unnamed.ViewTinter;

public class ForumMemberAct extends BaseActivity2 implements AbsListView.OnScrollListener {

    /**
     * Created on the first load and kept, so paging and the block requests share one repository
     * instance.
     */
    private ForumRepository memberLoader;
    private ForumThread forum;

    private ProgressBar footerProgressBar;

    @Bind(R.id.toolbar) Toolbar mToolbar;
    @Bind(R.id.pbLoad) ProgressBar mProgressBar;
    @Bind(R.id.txtNoData) TextView txtNoData;
    @Bind(R.id.lvContent) ListView mListView;
    @Bind(R.id.lyPtr) SwipeRefreshLayout mSwipeRefreshLayout;

    /**
     * Holds the page to request next; it starts at page 0 and is reset to it on pull-to-refresh.
     */
    private Paginator pager;
    private ForumMemberAdapter adapter;

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forum_member);
        ButterKnife.bind(this);

        pager = Paginator.createFrom(0);
        // The intent must carry the forum under this key, or this line throws before anything is
        // shown.
        forum = getIntent().getExtras().getParcelable("ForumMemberAct.Forum");

        setupToolbar(mToolbar);
        SpannableString s = new SpannableString(getResources().getString(R.string.member));
        // The span covers the whole title, from index 0 to its length, so all of the text uses the
        // bold font.
        s.setSpan(new ProximaNoSpan(this, "proxima-nova-soft-bold.otf"), 0, s.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ActionBarHelper.setTitle(this, s);
        toolbarController.setState(MaterialMenuDrawable.IconState.ARROW);
        toolbarController.setColor(ContextCompat.getColor(this, R.color.blue500));

        mSwipeRefreshLayout.setColorSchemeResources(R.color.primary);
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The pager is reset before reloading so the refresh asks for the first page
                // again.
                pager.reset();
                loadMembers();
            }
        });
        // This first load is started before the footer and adapter exist, so its handler relies on
        // them being set up by the time it runs.
        loadMembers();

        initFooter();
        adapter = new ForumMemberAdapter(this);
        mListView.setOnScrollListener(this);
        mListView.setAdapter(adapter);
    }

    private void initFooter() {
        // The list is passed as the parent only for layout params. The footer is attached below
        // and its spinner starts hidden.
        View footer = getLayoutInflater().inflate(R.layout.footer_list_load_more, mListView, false);
        mListView.addFooterView(footer, null, false);
        footerProgressBar = (ProgressBar) footer.findViewById(R.id.pbLoadMore);
        footerProgressBar.setVisibility(ViewGroup.INVISIBLE);
    }


    /**
     * Asks for one page of 25 members using the forum id and the pager's current page; the handler
     * below applies the result.
     */
    private void loadMembers() {
        if(this.memberLoader == null) {
            this.memberLoader = new ForumRepository(this);
        }
        memberLoader.loadWallMembers(forum.getId(), pager.getCurrentPage(), 25, new EventHandler<List<UserProfile2>>() {
            @Override public void handle(List<UserProfile2> members, Bundle extras) {
                // Every response hides the refresh indicator and both spinners' states, so the
                // screen never stays in a loading state whether the call fails or succeeds.
                mSwipeRefreshLayout.setRefreshing(false);
                mProgressBar.setVisibility(View.GONE);
                txtNoData.setVisibility(View.GONE);

                // A null list means the request failed: a connection error toast is shown and the
                // pager is left on the same page, so the next attempt asks for that page again.
                if (members == null) {
                    Toast.makeText(getApplication(), getString(R.string.error_connection), Toast.LENGTH_SHORT).show();
                    return;
                }

                // A non-empty page fills the adapter and moves the pager on, so the next
                // scroll-triggered load asks for the following page.
                if(!members.isEmpty()) {
                    adapter.setItems(members);
                    pager.nextPage();
                    footerProgressBar.setVisibility(ViewGroup.INVISIBLE);
                } else if(adapter.getCount() == 0){
                    txtNoData.setVisibility(View.VISIBLE);
                }
            }
        });
        // The empty text is hidden as soon as the request is issued; only the handler can show it
        // again.
        txtNoData.setVisibility(View.GONE);
    }


    @Override public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                // There is no break or return here, so after finish() the call still falls through
                // to the superclass handler.
                finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override public void onScrollStateChanged(AbsListView view, int scrollState) {
    }

    @Override public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // Fires when the last visible position reaches the total count, for example 10 + 15 >= 25,
        // and only while the pager reports no load in progress.
        if (firstVisibleItem + visibleItemCount >= totalItemCount && !pager.isLoading()) {
            // Further pages are requested only once the list holds at least one full page of 25,
            // so a list shorter than a page never triggers a load-more request.
            if(adapter.getCount() >= 25) {
                footerProgressBar.setVisibility(ViewGroup.VISIBLE);
                // The loading state is set before the request starts, so later scroll events
                // cannot start a second request for the same page.
                pager.startLoading();
                loadMembers();
            }
        }
    }

    /** Static bridges to the adapter's row actions, for the click listener classes. */
    public static void onMemberClicked(ForumMemberAdapter adapter, UserProfile2 member, View view) {
        adapter.openProfile(member, view);
    }

    public static void onButtonClicked(ForumMemberAdapter adapter, Button button, UserProfile2 member, int position, View view) {
        adapter.blockMember(button, member, position, view);
    }

    /**
     * Caches a row's views in the row's tag, so a recycled row is rebound without looking up its
     * views again.
     */
    static class ForumMemberViewHolder {
        @Bind(R.id.txtTitle) TextView txtTitle;
        @Bind(R.id.btnSubmit) Button btnBlock;
        @Bind(R.id.imgAvatar) ImageView imgAvatar;

        ForumMemberViewHolder(View view) {
            ButterKnife.bind(this, view);
            view.setTag(this);
            // The button and avatar are made non-focusable so that these clickable children do not
            // take focus away from the list row.
            btnBlock.setFocusable(false);
            imgAvatar.setFocusable(false);
        }
    }

    public class ForumMemberAdapter extends BaseListAdapter<UserProfile2> {
        /**
         * This color is applied as a tint to every block button in bindBlockButton.
         */
        private final int buttonColor = Color.parseColor("#111111");

        public ForumMemberAdapter(Context context) {
            super(context);
        }

        @Override public View getView(final int position, View convertView, ViewGroup parent) {
            final ForumMemberViewHolder holder;
            // A new row is inflated only when there is no view to recycle; otherwise the holder
            // stored in the recycled view's tag is reused.
            if (convertView == null) {
                convertView = inflater.inflate(R.layout.list_item_friend, parent, false);
                holder = new ForumMemberViewHolder(convertView);
            } else {
                holder = (ForumMemberViewHolder) convertView.getTag();
            }
            final UserProfile2 member = items.get(position);
            holder.txtTitle.setText(member.getUsername());
            // The listener is replaced on each bind, so a recycled row opens the profile of the
            // member it currently shows.
            holder.imgAvatar.setOnClickListener(view -> openProfile(member, view));

            ImageLoader.loadImage(context, member.getAvatar(), holder.imgAvatar);
            //avatar override :(
            if(!ImageLoader.isActivityDead((Activity) context)) {
                Glide.with(context)
                        .load(member.getAvatar())
                        .dontAnimate()
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .centerCrop()
                        .into(holder.imgAvatar);
            }
            bindBlockButton(position, member, holder.btnBlock);

            return convertView;
        }

        private void openProfile(UserProfile2 member, View view) {
            ProfileActivity.start(context, member.getUserId());
        }

        private void bindBlockButton(int position, UserProfile2 member, Button button) {
            // The button is hidden when the forum is not the user's own wall; when the forum is
            // null, the hiding step is skipped.
            if(forum != null && !forum.getMywall()) {
                button.setVisibility(View.INVISIBLE);
            }
            // Both the label and the background follow the member's current blocked flag, so the
            // button always offers the opposite action.
            button.setText(member.isBlocked() ? "Unblock" : "Block");
            button.setBackgroundResource(member.isBlocked() ? R.drawable.bg_green_rounded : R.drawable.indicator_red_round);
            button.setOnClickListener(view -> blockMember(button, member, position, view));

            ViewTinter.tint(button, buttonColor);
        }

        private void blockMember(final Button button, final UserProfile2 member, final int position, View view) {
            // The button stays disabled until the response arrives, so repeated taps cannot send
            // overlapping requests.
            button.setEnabled(false);
            // The member's current blocked flag is sent with the request, and the response carries
            // the updated profile.
            memberLoader.setWallBlocked(forum.getId(), member.getUserId(), member.isBlocked(), new EventHandler<UserProfile2>() {
                @Override
                public void onEvent(UserProfile2 event) {
                    button.setEnabled(true);
                    if (event != null) {
                        UserProfile2 user = items.get(position);
                        // The returned profile replaces the row only if the same user is still at
                        // that position, so the update never lands on a different member after the
                        // list has changed.
                        if (event.getUserId().equals(user.getUserId())) {
                            items.set(position, event);
                            notifyDataSetChanged();
                        }
                    } else {
                        ToastHelper2.show(context, getString(R.string.error_connection));
                    }
                }
            });
        }
    }
}
