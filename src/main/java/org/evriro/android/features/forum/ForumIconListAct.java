/*
 * Shows a list of icon groups and returns the chosen icon to the caller as an activity result.
 * onCreate wires the toolbar, swipe-refresh layout and adapter, computes a square tile size from
 * the screen width, reads the social flag from the intent, then calls loadIcons; pull to refresh
 * calls loadIcons again through the same loader. The loader's callback stops the progress
 * indicators and either hands the regions to the adapter or shows a connection toast. Each row
 * lays out one region's places as fixed-size tiles, and tapping a tile finishes with that region
 * and place as extras.
 */
package org.evriro.android.features.forum;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Point;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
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

import unnamed.ActionBarHelper;
import unnamed.BaseActivity2;
import unnamed.BaseListAdapter;
import unnamed.Callback;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import android.support.v4.content.ContextCompat;
import unnamed.FontProvider;
import unnamed.ImageLoader;
import com.bumptech.glide.Glide;
import com.balysv.materialmenu.MaterialMenuDrawable;
import unnamed.Place;
import unnamed.Region;
import unnamed.SuggestLabelLoader;
import unnamed.ToastHelper2;
import com.balysv.materialmenu.extras.toolbar.MaterialMenuIconToolbar;

public class ForumIconListAct extends BaseActivity2 {
	@Bind(R.id.toolbar)        Toolbar  mToolbar;
	@Bind(R.id.pbLoad)         ProgressBar mProgressBar;
	@Bind(R.id.lyPtr)          SwipeRefreshLayout mSwipeRefreshLayout;
	@Bind(R.id.lvContent)      ListView mListView;
	@BindDimen(R.dimen.view_padding_tiny) int mTinyPadding;

	private boolean           isSocial;
	/**
	 * Side length in pixels of each tile, shared by the Glide override, the label measurement and
	 * the tile layout params.
	 */
	private int iconSize;
	private IconListAdapter   adapter;
	/**
	 * Created lazily on the first loadIcons and reused on every refresh.
	 */
	private SuggestLabelLoader iconLoader;

	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_wall_icon_list);
		// Binding must follow setContentView, since the bound views are looked up in the inflated
		// layout.
		ButterKnife.bind(this);
		setupToolbar(mToolbar);

		ActionBar actionBar = getSupportActionBar();
		assert actionBar != null;
		ActionBarHelper.setTitleBlue(this, R.string.select_title_icon);

		// Toolbar navigation
		int colorBlue = ContextCompat.getColor(this, R.color.blue500);
		toolbarController = new MaterialMenuIconToolbar(this, colorBlue, MaterialMenuDrawable.Stroke.THIN) {
			@Override
			public int getToolbarViewId() { return mToolbar.getId(); }
		};
		toolbarController.setState(MaterialMenuDrawable.IconState.ARROW);

		// Swipe-to-refresh icon list
		mSwipeRefreshLayout.setRefreshing(true);
		mSwipeRefreshLayout.setColorSchemeResources(R.color.primary);
		// The refresh listener and the initial load share loadIcons, and the callback stops the
		// spinner on both the success and the failure path.
		mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
			@Override
			public void onRefresh() {
				loadIcons();
			}
		});

		// Listview
		mListView.setDivider(null);
		mListView.setDividerHeight(0);
		adapter = new IconListAdapter(this);
		mListView.setAdapter(adapter);

		// Icon size
		Point point = new Point();
		getWindowManager().getDefaultDisplay().getSize(point);
		int numColumns = 3;
		int dp96 = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 96,
				getResources().getDisplayMetrics());
		// Three columns: screen width minus one horizontal padding per column, split three ways;
		// e.g. a 1080 px screen with 16 px padding gives (1080 - 48) / 3 = 344 px.
		int width = ((point.x - getResources().getDimensionPixelSize(
				R.dimen.view_padding_horizontal) * numColumns) / numColumns);
		// Tiles are capped at 96 dp; at density 3 that is 288 px, so min(288, 344) = 288.
		iconSize = Math.min(dp96, width);

		// Intent data
		@Nullable Bundle extras = getIntent().getExtras();
		// Only whether the key exists counts; any value stored under it, even false, makes
		// isSocial true.
		isSocial = extras != null && extras.containsKey(ForumIconListAct.class.getSimpleName() + ".IsSocial");

		loadIcons();
	}

	private void loadIcons() {
		if (iconLoader == null) {
			iconLoader = new SuggestLabelLoader(this);
		}
		// The callback receives null on failure; the progress bar is hidden on both paths, so a
		// failed first load leaves an empty list with the toast.
		iconLoader.requestSuggestLabels(isSocial, new Callback<List<Region>>() {
			@Override
			public void onEvent(List<Region> items) {
				mProgressBar.setVisibility(View.GONE);
				mSwipeRefreshLayout.setRefreshing(false);
				if (items != null) {
					adapter.setItems(items);
				} else {
					ToastHelper2.showToast(ForumIconListAct.this, R.string.error_connection);
				}
			}
		});
	}

	/**
	 * Stores itself as the row view's tag so getView can recover it when the row is recycled.
	 */
	static class IconViewHolder {
		@Bind(R.id.txtTitle)   TextView   mTxtTitle;
		@Bind(R.id.lyContent)  FlowLayout mLyContent;

		IconViewHolder(@NonNull View view) {
			ButterKnife.bind(this, view);
			view.setTag(this);
			mTxtTitle.setTypeface(FontProvider.getTypeface(view.getContext()));
		}
	}

	/**
	 * One row per region; each row holds a flow layout with one tile per place in that region.
	 */
	class IconListAdapter extends BaseListAdapter<Region> {
		public IconListAdapter(Context context) {
			super(context);
		}

		@Override
		public View getView(int position, @Nullable View convertView, ViewGroup parent) {
			final @NonNull IconViewHolder holder;
			if (convertView == null) {
				convertView = inflater.inflate(R.layout.list_item_forum_icon, parent, false);
				holder = new IconViewHolder(convertView);
			} else {
				holder = (IconViewHolder) convertView.getTag();
				// A recycled row still holds the previous region's tiles, so they are removed
				// first; without this, tiles would pile up on each reuse.
				holder.mLyContent.removeAllViews();
			}

			final @NonNull Region region = items.get(position);

			// Title
			holder.mTxtTitle.setText(region.getTitle());

			// Content
			for (@NonNull final Place place : region.getItems()) {
				// The tile layout is expected to hold the image at child 0 and the label at child
				// 1.
				ViewGroup itemView = (ViewGroup) inflater.inflate(R.layout.list_item_forum_icon_item, holder.mLyContent, false);

				// Icon
				ImageView imageView = (ImageView) itemView.getChildAt(0);
				// Glide is skipped when the activity is reported dead, leaving that tile without
				// an image; the cast relies on the adapter's context being this activity.
				if (!ImageLoader.isActivityDead(((Activity) context))) {
					Glide.with(ForumIconListAct.this)
							.load(place.getSlug())
							.fitCenter()
							.diskCacheStrategy(DiskCacheStrategy.ALL)
							.override(iconSize, iconSize)
							.into(imageView);
				}

				// Label
				TextView textView = (TextView) itemView.getChildAt(1);
				textView.setText(place.getLabel());
				// Measured with width capped at iconSize and unlimited height, so the wrapped
				// label height is known before the image is sized.
				textView.measure(View.MeasureSpec.makeMeasureSpec(iconSize, View.MeasureSpec.AT_MOST),
						View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));

				// Size
				imageView.getLayoutParams().width  = iconSize;
				// The image gets what is left of the square after the label and a tiny padding;
				// e.g. 288 - 40 - 8 = 240 px tall.
				imageView.getLayoutParams().height = iconSize - textView.getMeasuredHeight() - mTinyPadding;
				itemView.getLayoutParams().width   = iconSize;

				// Listener
				itemView.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						@NonNull Intent intent = new Intent();
						// Region goes under its class's simple name and place under a fixed key;
						// the caller must read them with the same keys.
						intent.putExtra(Region.class.getSimpleName(), region);
						intent.putExtra("WallIconList.Icon", place);
						setResult(RESULT_OK, intent);
						finish();
					}
				});

				holder.mLyContent.addView(itemView);
			}

			return convertView;
		}
	}

}
