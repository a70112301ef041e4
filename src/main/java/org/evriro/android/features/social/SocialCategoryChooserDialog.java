/*
 * Shows a near-full-screen dialog listing regions, each with a wrapping grid of place icons, and
 * reports the tapped place to the host activity. The content view is inflated and bound, then the
 * first pre-draw sizes icons from the measured width and starts loading. onActivityCreated sets up
 * the adapter, the refresh gesture and the social flag that the loader call reads. Loaded regions
 * replace the adapter's items, and each row inflates one icon view per place at the shared icon
 * size.
 */
package org.evriro.android.features.social;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Point;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.BindDimen;
import butterknife.ButterKnife;

import com.wefika.flowlayout.FlowLayout;

import java.util.List;

import org.evriro.android.R;
import org.evriro.android.ui.dialog.common.BaseDialogFragment;

import unnamed.BaseListAdapter;
import unnamed.Callback;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import unnamed.FontProvider;
import unnamed.ImageLoader;
import com.bumptech.glide.Glide;
import unnamed.Place;
import unnamed.Region;
import unnamed.SuggestLabelLoader;
import unnamed.ToastHelper2;

public class SocialCategoryChooserDialog extends BaseDialogFragment {

    /**
     * Must be implemented by the host activity, since onAttach casts the activity to it and throws
     * otherwise.
     */
    public interface CategoryListener {

        void onIconChosen(Region region, Place place);
    }

    private CategoryListener listener;

    @Bind(R.id.txtTitle)
    TextView mTxtTitle;

    @Bind(R.id.pbLoad)
    ProgressBar mProgressBar;

    @Bind(R.id.lyPtr)
    SwipeRefreshLayout mSwipeRefreshLayout;

    @Bind(R.id.lvContent)
    ListView mListView;

    @BindDimen(R.dimen.view_padding_tiny)
    int mTinyPadding;

    private SuggestLabelLoader categoryLoader;

    private IconAdapter adapter;

    private boolean isSocial;

    private int iconSize;

    @Override public void onAttach(Activity activity) {
        super.onAttach(activity);
        listener = (CategoryListener) activity;
    }

    @Override public Dialog onCreateDialog(Bundle savedInstanceState) {
        WindowManager wm = (WindowManager)context.getSystemService(Context.WINDOW_SERVICE);
        Point size = new Point();
        wm.getDefaultDisplay().getSize(size);

        Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(createContentView());
        // The window takes the full display width and seven eighths of its height, e.g. a 1080 by
        // 1920 display gives a 1080 by 1680 window.
        dialog.getWindow().setLayout(size.x, size.y * 7 / 8);

        return dialog;
    }

    private View createContentView() {
        final View view = inflater.inflate(R.layout.dialog_wall_icon_list, null);
        ButterKnife.bind(this, view);
        // The icon size depends on the measured width, so loading waits for the first layout pass
        view.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override public boolean onPreDraw() {
                // Removing the listener first makes sizing and loading run once, not on every
                // frame.
                view.getViewTreeObserver().removeOnPreDrawListener(this);
                int prefSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 78,
                        getResources().getDisplayMetrics());
                // At most three icons per row
                iconSize = Math.min(prefSize, (view.getWidth() - 3 * getResources().getDimensionPixelSize(R.dimen.view_padding_horizontal)) / 3);
                loadCategories();
                // Returning false cancels this one draw pass; later passes draw normally.
                return false;
            }
        });
        return view;
    }

    @Override public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        mSwipeRefreshLayout.setRefreshing(true);
        mSwipeRefreshLayout.setColorSchemeResources(R.color.primary);
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override public void onRefresh() {
                loadCategories();
            }
        });

        mListView.setDivider(null);
        mListView.setDividerHeight(0);

        adapter = new IconAdapter(context);
        mListView.setAdapter(adapter);

        mTxtTitle.setTypeface(FontProvider.getTitleTypeface(context));

        Bundle args = this.getArguments();
        // Only the key's presence matters; its stored value is ignored.
        isSocial = args != null && args.containsKey("ForumIconListAct.IsSocial");
    }

    private void loadCategories() {
        // Created on the first load and reused by later pull-to-refresh calls.
        if(categoryLoader == null) {
            categoryLoader = new SuggestLabelLoader(context);
        }
        categoryLoader.requestSuggestLabels(isSocial, new Callback<List<Region>>() {
            @Override public void onEvent(List<Region> result) {
                // The progress bar is hidden on both outcomes, but the refresh indicator is
                // stopped and the items replaced only when a list arrives; a null result keeps the
                // old items and shows a connection error toast.
                mProgressBar.setVisibility(View.GONE);
                if(result != null) {
                    mSwipeRefreshLayout.setRefreshing(false);
                    adapter.setItems(result);
                } else {
                    ToastHelper2.show(context, context.getString(R.string.error_connection));
                }
            }
        });
    }

    static class IconViewHolder {

        @Bind(R.id.txtTitle)
        TextView mTxtTitle;

        @Bind(R.id.lyContent)
        FlowLayout mLyContent;

        IconViewHolder(View itemView) {
            ButterKnife.bind(this, itemView);
            // Storing the holder as the row's tag lets getView recover it when the row is
            // recycled.
            itemView.setTag(this);
            mTxtTitle.setTypeface(FontProvider.getTitleTypeface(itemView.getContext()));
        }
    }

    class IconAdapter extends BaseListAdapter<Region> {

        public IconAdapter(Context context) {
            super(context);
        }

        @Override public View getView(int position, View convertView, ViewGroup parent) {
            IconViewHolder holder;

            if(convertView == null) {
                convertView = this.inflater.inflate(R.layout.list_item_forum_icon, parent, false);
                holder = new IconViewHolder(convertView);
            } else {
                holder = (IconViewHolder)convertView.getTag();
                // A recycled row still holds the previous region's icons, so they are removed
                // before new ones are added.
                holder.mLyContent.removeAllViews();
            }

            final Region region = items.get(position);
            holder.mTxtTitle.setText(region.getTitle());

            for(final Place place : region.getItems()) {
                ViewGroup view = (ViewGroup) this.inflater.inflate(R.layout.list_item_forum_icon_item, holder.mLyContent, false);

                // The icon layout must hold the image at child 0 and the label at child 1.
                ImageView iconImg = (ImageView) view.getChildAt(0);
                // The context is cast to Activity here, so the adapter needs an activity context;
                // image loading is skipped once that activity is gone.
                if(!ImageLoader.isActivityDead((Activity) context)) {
                    Glide.with(context).load(place.getSlug())
                            .override(iconSize, iconSize).centerCrop().diskCacheStrategy(DiskCacheStrategy.ALL)
                            .into(iconImg);
                }
                TextView iconLabel = (TextView) view.getChildAt(1);
                iconLabel.setText(place.getLabel());

                // The image fills the square cell minus the label and tiny padding, e.g. 234 - 40
                // - 6 = 188 px high and 234 px wide.
                iconImg.getLayoutParams().height = iconSize - iconLabel.getHeight() - mTinyPadding;
                iconImg.getLayoutParams().width= iconSize;
                view.getLayoutParams().width = iconSize;

                view.setOnClickListener(new View.OnClickListener() {
                    @Override public void onClick(View v) {
                        listener.onIconChosen(region, place);
                        // Allowing state loss lets the dismissal go through even after the
                        // fragment's state has been saved.
                        dismissAllowingStateLoss();
                    }
                });
                holder.mLyContent.addView(view);
            }

            return convertView;
        }
    }
}
