/*
 * Lists categories for a just-created place, each row showing a title over a wrapping set of place
 * tiles, and passes the chosen place on to SocialImageChooserAct. The POI id, title and
 * coordinates arrive as extras and are kept in public fields until openImageChooser copies them
 * into the next screen's extras. Loading waits for the first pre-draw of the content view, which
 * fixes iconSize from the view width before loadIcons fills the adapter. reload reruns the same
 * load on a given instance. openImageChooser finishes this activity after starting the image
 * chooser.
 */
package org.evriro.android.features.social;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.BindDimen;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.wefika.flowlayout.FlowLayout;

import java.util.List;

import org.evriro.android.R;

import unnamed.BaseActivity2;
import unnamed.BaseListAdapter;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import unnamed.FontProvider;
import unnamed.ImageLoader;
import com.bumptech.glide.Glide;
import unnamed.ItemClickListenerFactory;
import unnamed.EventHandler;
import unnamed.Logger;
import unnamed.Place;
import unnamed.RefreshListenerFactory;
import unnamed.Region;
import unnamed.SuggestLabelLoader;
import unnamed.ToastHelper2;

public class SocialCategoryChooserAct extends BaseActivity2 {
    @Bind(R.id.txtTitle) TextView mTxtTitle;
    @Bind(R.id.pbLoad) ProgressBar mProgressBar;
    @Bind(R.id.lyPtr) SwipeRefreshLayout mSwipeRefreshLayout;
    @Bind(R.id.lvContent) ListView mListView;
    /**
     * Pixel size taken from R.dimen.view_padding_tiny and set by the binder. It is subtracted from
     * each tile image's height.
     */
    @BindDimen(R.dimen.view_padding_tiny) int mTinyPadding;

    /**
     * These four come straight from the launching extras and are null if a key is missing.
     * openImageChooser forwards them unchanged.
     */
    public String poiId;
    public String title;
    public String latitude;
    public String longitude;

    /**
     * Tile edge in pixels. It stays zero until the first pre-draw computes it, which is why
     * loading is started from there.
     */
    private int iconSize;
    private SuggestLabelLoader loader;
    private IconAdapter adapter;

    /**
     * True whenever the launching extras contain ForumIconListAct.IsSocial, whatever its value. It
     * is passed to requestSuggestLabels.
     */
    private boolean isSocial;


    public static void start(Context context, Bundle args) {
        Intent intent = new Intent(context, SocialCategoryChooserAct.class);
        intent.putExtras(args);
        context.startActivity(intent);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        overridePendingTransition(R.anim.slide_in_from_bottom, R.anim.zoom_out_fade);
        // inflateContent binds the views and registers the pre-draw listener before the view is
        // attached, so the first drawing pass starts the icon load.
        setContentView(inflateContent());
        ButterKnife.bind(this);

        // The refresh spinner shows from the start and is turned off only when a load succeeds.
        mSwipeRefreshLayout.setRefreshing(true);
        mSwipeRefreshLayout.setColorSchemeResources(R.color.primary);
        mSwipeRefreshLayout.setOnRefreshListener(RefreshListenerFactory.create(this));
        mListView.setDivider(null);
        mListView.setDividerHeight(0);
        mTxtTitle.setTypeface(FontProvider.getTitleTypeface(this));

        adapter = new IconAdapter(this);
        mListView.setAdapter(adapter);

        Bundle extras = getIntent().getExtras();
        // isSocial tolerates a missing bundle, but the getString calls below do not: a null bundle
        // throws there, so start must always be given a Bundle.
        isSocial = extras != null && extras.containsKey("ForumIconListAct.IsSocial");
        poiId = extras.getString("MapsSocial.PoiID");
        title = extras.getString("MapsSocial.Title");
        latitude = extras.getString("MapsSocial.Latitude");
        longitude = extras.getString("MapsSocial.Longitude");
    }


    private void reloadIcons() {
        loadIcons();
    }

    private View inflateContent() {
        // The view is inflated with no parent, so the root's XML layout params are not applied.
        View view = getLayoutInflater().inflate(R.layout.dialog_wall_icon_list, null);
        ButterKnife.bind(this, view);

        // The listener removes itself on the first pre-draw, so it runs once, at a point when the
        // view already has its real width.
        view.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                view.getViewTreeObserver().removeOnPreDrawListener(this);

                final int MAX_DP = 78;
                // Example: 78 dp at density 2.0 is 156 px. With a 1080 px wide view and 32 px
                // padding, the width share is (1080 - 96) / 3 = 328, so iconSize becomes the
                // smaller value, 156.
                final int iconWidth = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, MAX_DP, getResources().getDisplayMetrics());
                final int padding = getResources().getDimensionPixelSize(R.dimen.view_padding_horizontal);

                iconSize = Math.min(iconWidth, (view.getWidth() - padding * 3) / 3);
                loadIcons();

                // Returning false skips this one drawing pass; drawing resumes on the next pass.
                return false;
            }
        });

        return view;
    }

    @OnClick(R.id.imgBack)
    public void onClick() {
        onBackPressed();
    }



    private void loadIcons() {
        // The loader is created once and reused by every later reload.
        if (loader == null) {
            loader = new SuggestLabelLoader(this);
        }

        loader.requestSuggestLabels(isSocial, new EventHandler<List<Region>>() {
            @Override
            public void onEvent(List<Region> result) {
                // The progress bar hides on any reply. On a null result the refresh spinner keeps
                // turning and the list keeps its previous items.
                mProgressBar.setVisibility(View.GONE);
                if (result != null) {
                    mSwipeRefreshLayout.setRefreshing(false);

                    adapter.setItems(result);
                } else {
                    ToastHelper2.showToast(getApplicationContext(), getString(R.string.error_connection));
                }
            }
        });
    }

    /**
     * Static hook that lets code outside the class rerun loadIcons on a given instance.
     */
    public static void reload(SocialCategoryChooserAct activity) {
        activity.reloadIcons();
    }


    /// ==================================================================================
    // Inner and Anonymous Classes
    /// ==================================================================================


    static class IconViewHolder {
        @Bind(R.id.lyContent) FlowLayout mLyContent;
        @Bind(R.id.txtTitle) TextView mTxtTitle;

        /**
         * The tag lets getView recover this holder from a recycled row. The title typeface is
         * applied once here rather than on each bind.
         */
        IconViewHolder(View view) {
            ButterKnife.bind(this, view);
            view.setTag(this);
            mTxtTitle.setTypeface(FontProvider.getTitleTypeface(view.getContext()));
        }
    }

    /**
     * Inner class; it reads iconSize, mTinyPadding and the POI fields of the enclosing activity.
     */
    public class IconAdapter extends BaseListAdapter<Region> {
        public IconAdapter(Context context) {
            super(context);
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            IconViewHolder holder;

            if (convertView == null) {
                convertView = this.inflater.inflate(R.layout.list_item_forum_icon, parent, false);
                holder = new IconViewHolder(convertView);
            } else {
                holder = (IconViewHolder) convertView.getTag();
                // A recycled row still holds the previous region's tiles. Removing them stops
                // tiles from piling up, since the loop below adds one tile per place.
                holder.mLyContent.removeAllViews();
            }

            final Region data = items.get(position);
            holder.mTxtTitle.setText(data.getTitle());

            List<Place> levels = data.getItems();


            // Passes the place count as text to Logger, together with level Log.ERROR and the
            // string LEVEL2.
            Logger.logWithTag(Log.ERROR, "" + levels.size(), "LEVEL2");

            for (final Place item : levels) {
                // Inflating against mLyContent with attach false gives the tile FlowLayout's
                // layout params, which the width assignment below relies on. addView attaches the
                // tile at the end of the loop body.
                final ViewGroup view = (ViewGroup) inflater.inflate(R.layout.list_item_forum_icon_item, holder.mLyContent, false);

                // The tile layout must keep the image as child 0 and the label as child 1.
                final ImageView img = (ImageView) view.getChildAt(0);

                // No Glide request is made when ImageLoader.isActivityDead reports true for the
                // context. The tile then shows no image.
                if (!ImageLoader.isActivityDead((Activity) context)) {
                    // The slug is the image model. It is resized to iconSize square and
                    // center-cropped, and DiskCacheStrategy.ALL keeps both the source and the
                    // resized result on disk.
                    Glide.with(context)
                            .load(item.getSlug())
                            .override(iconSize, iconSize)
                            .centerCrop()
                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                            .into(img);
                }

                TextView tv = (TextView) view.getChildAt(1);
                tv.setTypeface(FontProvider.getItemTypeface(view.getContext()));
                tv.setText(item.getLabel());
                // The label has not been laid out yet, so its getHeight() is 0 here and the image
                // ends up iconSize minus mTinyPadding tall. For example, 156 - 8 = 148 px.
                img.getLayoutParams().height = iconSize - tv.getHeight() - mTinyPadding;
                img.getLayoutParams().width = iconSize;
                view.getLayoutParams().width = iconSize;

                // The listener receives this adapter, the row's region and the tile's place.
                view.setOnClickListener(ItemClickListenerFactory.create(this, data, item));
                holder.mLyContent.addView(view);
            }


            return convertView;
        }

        private void openImageChooser(final Region region, final Place item, View v) {

            // The keys match the ones AddNewPlaceAct sent, plus the region and place as
            // parcelables stored under their class simple names, Region and Place.
            Bundle extras = new Bundle();

            extras.putString("MapsSocial.PoiID", poiId);
            extras.putString("MapsSocial.Latitude", latitude);
            extras.putString("MapsSocial.Longitude", longitude);
            extras.putString("MapsSocial.Title", title);
            extras.putParcelable(Region.class.getSimpleName(), region);
            extras.putParcelable(Place.class.getSimpleName(), item);
            SocialImageChooserAct.start(SocialCategoryChooserAct.this, extras);

            // Finishing here removes the category list from the back stack, so leaving the image
            // chooser does not return to it.
            finish();
        }

        // Entry point for the click listener created in getView.
        public static void callOpenImageChooser(IconAdapter adapter, Region region, Place item, View v) {
            adapter.openImageChooser(region, item, v);
        }
    }
}
