/*
 * Shows a community's feed as a list of groups. Each row has a title, a strip of thumbnails and a
 * badge for unseen activity. loadGroups fetches all groups in one request and swaps in a fresh
 * GroupAdapter for each non-empty result. Tapping a row opens the forum, a report detail screen or
 * a point-of-interest list, and first stores that group's latest timestamp in AppPrefs.
 * hasNewItems compares the community's timestamps with those stored values to decide whether a
 * row's badge shows. mItemWidth is computed once in onActivityCreated and sizes every thumbnail.
 */
package org.evriro.android.features.kelurahan;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnItemClick;

import java.util.List;

import org.evriro.android.R;
import org.evriro.android.features.forum.ForumListAct;
import org.evriro.android.features.poi.PoiListAct;
import org.evriro.android.ui.fragments.common.BaseSupportFragment;

import unnamed.AppPrefs;
import unnamed.BaseListAdapter;
import unnamed.BaseViewHolder;
import unnamed.BundleUtil;
import unnamed.Community;
import unnamed.DensityUtils;
import unnamed.EventHandler;
import unnamed.FontProvider;
import unnamed.ImageLoader;
import unnamed.KelurahanApi;
import unnamed.KelurahanFeedGroupRefreshListener;
import unnamed.Post2;
import unnamed.ScreenUtils;
import unnamed.ToastHelper2;

public class KelurahanFeedGroupFragment extends BaseSupportFragment {
    private Community mKelurahan;

    private KelurahanApi mFeedLoader;
    private GroupAdapter mAdapter;
    /**
     * Usable row width in pixels, set in onActivityCreated before any row is drawn and used for
     * both thumbnail dimensions.
     */
    private int mItemWidth;

    @Bind(R.id.lvContent) ListView mListView;
    @Bind(R.id.pbLoad) ProgressBar mProgressBar;
    @Bind(R.id.lyPtr) SwipeRefreshLayout mSwipeRefreshLayout;
    @Bind(R.id.txtNoData) TextView txtNoData;

    public static KelurahanFeedGroupFragment newInstance(Community kelurahan) {
        KelurahanFeedGroupFragment fmnt = new KelurahanFeedGroupFragment();
        // The arguments hold only the community, in the BundleUtil format that onCreate reads
        // back.
        fmnt.setArguments(BundleUtil.toBundle(kelurahan));
        return fmnt;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mKelurahan = BundleUtil.getParcelable(getArguments(), Community.class);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = layoutInflater.inflate(R.layout.fragment_kelurahan_group_timeline, container, false);
        ButterKnife.bind(this, view);

        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // The refresh spinner's end offset is 72dp converted to pixels, so the spinner settles
        // that far down from the top.
        int toolbarHeight = (int) DensityUtils.dpToPx(72.0F);
        int spacing = (int) DensityUtils.dpToPx(12.0F);
        // Screen width minus the view padding on both sides and a 12dp gap. For example, a 1080px
        // screen with 16px padding and 36px spacing gives 1080 - 32 - 36 = 1012.
        mItemWidth = ScreenUtils.getScreenSize().x - getResources().getDimensionPixelSize(R.dimen.view_padding) * 2 - spacing;

        mSwipeRefreshLayout.setProgressViewOffset(false, 0, toolbarHeight);
        mSwipeRefreshLayout.setColorSchemeResources(R.color.primary);
        mSwipeRefreshLayout.setOnRefreshListener(KelurahanFeedGroupRefreshListener.create(this));

        addLoadMoreFooter();

        mAdapter = new GroupAdapter(context);

        mListView.setAdapter(mAdapter);
        mListView.setDivider(null);
        mListView.setDividerHeight(0);

        loadGroups();
    }

    private void addLoadMoreFooter() {
        View rootView = layoutInflater.inflate(R.layout.footer_list_load_more, mListView, false);
        ProgressBar pbLoadMore = (ProgressBar) rootView.findViewById(R.id.pbLoadMore);
        pbLoadMore.setVisibility(View.INVISIBLE);

        // The footer is not selectable, so taps on it do not reach onItemClick.
        mListView.addFooterView(rootView, null, false);
    }

    private void loadGroups() {
        // Created lazily on the first load and reused on every reload.
        if (mFeedLoader == null) {
            mFeedLoader = new KelurahanApi(context);
        }

        txtNoData.setVisibility(View.GONE);

        // There is no paging here: one call returns every group, each a list of posts.
        mFeedLoader.listMyQlueKelurahan(mKelurahan, new EventHandler<List<List<Post2>>>() {
            @Override
            public void onEvent(List<List<Post2>> data) {
                mProgressBar.setVisibility(View.GONE);
                mSwipeRefreshLayout.setRefreshing(false);

                // A non-empty result gets a new adapter, so a refresh replaces the rows instead of
                // adding to them. An empty result while rows are shown keeps them. A null result
                // only stops the spinners and shows no message.
                if (data != null && !data.isEmpty()) {
                    mAdapter = new GroupAdapter(context);
                    mListView.setAdapter(mAdapter);
                    mAdapter.addItems(data);
                } else if (data != null && mAdapter.getCount() == 0) {
                    txtNoData.setVisibility(View.VISIBLE);
                }
            }
        });
    }


    @OnItemClick(R.id.lvContent) public void onItemClick(int pos) {
        // The raw list position is shifted by the header count to index into the adapter.
        List<Post2> currentFeed = mAdapter.getItem(pos - mListView.getHeaderViewsCount());
        // Both category and title come from the first post of the group, so every group is
        // expected to hold at least one post.
        String category = ToastHelper2.getFileName(currentFeed.get(0).getIcon());
        String title = currentFeed.get(0).getLabel();
        // Only the exact uppercase label is reordered to "CHAT NEIGHBORHOOD" before it is passed
        // as the title.
        if(title.equalsIgnoreCase("NEIGHBORHOOD CHAT")){
            title = title.replace("NEIGHBORHOOD CHAT", "CHAT NEIGHBORHOOD");
        }
        // This checks the raw position, not the header-adjusted one. The forum opens only when the
        // community is non-null, and its discussion time is stored first so the badge clears.
        if(pos == 2) {
            if (mKelurahan != null) {
                AppPrefs.setLastDiscussionTime(mKelurahan.getLastDiscussion());
                ForumListAct.startWithArguments(context, mKelurahan);
                Log.e("masuk","ForumListAct");
            }
        }else{
            // An icon file named ic_1lois.png opens the report detail screen after storing the
            // government report time. Any other icon opens the point-of-interest list after
            // storing the business report time.
            if(category.equals("ic_1lois.png")){
                AppPrefs.setLastGovReportTime(mKelurahan.getLastReportGov());
                KelurahanFeedDetailAct.start(getActivity(),mKelurahan,category,title);
                Log.e("masuk","KelurahanFeedDetailAct");
            }else {
                AppPrefs.setLastBussReportTime(mKelurahan.getLastReportBuss());
                PoiListAct.launch(context, mKelurahan, category, title);
                Log.e("masuk","PoiListAct");
            }
        }




        // Redrawing the rows runs updateNotif again with the timestamps just stored, so the tapped
        // row's badge disappears.
        mAdapter.notifyDataSetChanged();
    }


    private void updateNotif(ViewHolder holder, int position) {
        // The badge is visible only when hasNewItems reports unseen activity for this row.
        holder.notif.setVisibility(hasNewItems(position) ? View.VISIBLE : View.GONE);
    }

    /**
     * Row 0 compares the government report time, row 1 the business report time, and every other
     * row the discussion time. A row counts as new only when the community's time is strictly
     * greater than the stored one. For example, 200 against a stored 150 shows the badge, while
     * 150 against 150 does not.
     */
    private boolean hasNewItems(int position) {
        boolean hasNew = true;
        if (position == 0) {
            if (mKelurahan.getLastReportGov() > AppPrefs.getLastGovReportTime()) {
                hasNew = true;
            } else {
                hasNew = false;
            }
        } else if (position == 1) {
            if (mKelurahan.getLastReportBuss() > AppPrefs.getLastBussReportTime()) {
                hasNew = true;
            } else {
                hasNew = false;
            }
        } else {
            if (mKelurahan.getLastDiscussion() > AppPrefs.getLastDiscussionTime()) {
                hasNew = true;
            } else {
                hasNew = false;
            }
        }

        return hasNew;
    }

    /**
     * Adapter
     */
    static class ViewHolder extends BaseViewHolder {
        @Bind(R.id.txtTitle) TextView txtTitle;
        @Bind(R.id.lyContent) LinearLayout mContent;
        @Bind(R.id.imgNotif) ImageView notif;

        ViewHolder(View v) {
            // txtTitle is used right after super(v), so the base constructor is relied on to have
            // bound the annotated fields.
            super(v);
            txtTitle.setTypeface(FontProvider.getTypeface(v.getContext()));
        }

        public static ViewHolder from(View view) {
            // Reuses the holder found in the view's tag when there is one; otherwise it builds and
            // binds a new one.
            return view.getTag() != null ? (ViewHolder) view.getTag() : new ViewHolder(view);
        }
    }

    /**
     * An inner, non-static class, so rows can read mItemWidth and call updateNotif on the
     * fragment.
     */
    class GroupAdapter extends BaseListAdapter<List<Post2>> {
        public GroupAdapter(Context c) {
            super(c);
        }

        @Override
        public View getView(int position, View view, ViewGroup parent) {
            if (view == null) {
                view = inflater.inflate(R.layout.list_item_kelurahan_group, parent, false);
            }

            ViewHolder holder = ViewHolder.from(view);

            List<Post2> group = items.get(position);

            holder.txtTitle.setText(group.get(0).getLabel());

            // Loops over the fixed slots in the row layout. Each slot is a RelativeLayout with the
            // thumbnail at child 0 and the video badge at child 1.
            for (int i = 0; i < holder.mContent.getChildCount(); i++) {
                // init content frame
                RelativeLayout rlContent = (RelativeLayout) holder.mContent.getChildAt(i);
                // init thumb
                ImageView imageView = (ImageView) rlContent.getChildAt(0);
                // Width is the row width split evenly among the group's posts, and height is a
                // third of the row width. For example, with mItemWidth 900, three posts give 300
                // by 300 and two posts give 450 by 300.
                imageView.getLayoutParams().width = columnWidth(group.size());
                imageView.getLayoutParams().height = mItemWidth / 3;
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                // init video badge
                ImageView imgBadge = (ImageView) rlContent.getChildAt(1);

                // Slots beyond the group's size are hidden, so a row shows at most as many
                // thumbnails as the group has posts.
                if (i < group.size()) {
                    imageView.setVisibility(View.VISIBLE);

                    // The third slot never shows a post's image. It always becomes a dark tile
                    // with a next arrow and no video badge.
                    if(i==2){
                        imageView.setBackgroundColor(Color.parseColor("#37474F"));
                        imageView.setImageResource(R.drawable.ic_navigate_next);
                        imgBadge.setVisibility(View.GONE);
                    }else {


                    // Clearing the drawable first stops a recycled row from showing an old image
                    // until the new thumbnail loads.
                    imageView.setImageDrawable(null);

                    Post2 item = group.get(i);
                    // media type 2 is a video
                    boolean video = item.getMediaType() == 2;
                    // Videos load their thumb URL and show the badge; any other media type loads
                    // the file URL with the badge hidden.
                    String url = video ? item.getThumb() : item.getFile();
                    ImageLoader.loadThumbnail(context, url, imageView);
                    imgBadge.setVisibility(video ? View.VISIBLE : View.GONE);
                    }
                } else {
                    imageView.setVisibility(View.GONE);
                }
            }

            // The badge is reset to hidden before updateNotif decides its final state, so recycled
            // rows start from a known state.
            holder.notif.setVisibility(View.GONE);
            updateNotif(holder, position);

            return view;
        }

        private int columnWidth(int size) {
            // Integer division by the group's post count; rows with fewer posts get wider
            // thumbnails.
            return mItemWidth / size;
        }
    }

    /**
     * Listener
     */
    public static void reload(KelurahanFeedGroupFragment fragment) {
        // A reload fetches every group again, and a non-empty result replaces the current adapter.
        fragment.loadGroups();
    }
}
