/*
 * Fills each row of the search result list. getView inflates a row or reuses one, gets its holder,
 * and writes two text views and one image from the ResultItem at that position. The image is a
 * placeholder drawable when there is no title, a Glide load with rounded corners for QLUE items,
 * and an ImageLoader thumbnail for all other types. SearchViewHolder keeps the bound views and can
 * center the title vertically.
 */
package org.evriro.android.features.search.detail.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import org.evriro.android.R;

import unnamed.BaseListAdapter;
import unnamed.BaseViewHolder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import unnamed.DensityUtils;
import unnamed.ImageLoader;
import com.bumptech.glide.Glide;
import unnamed.ResultItem;
import unnamed.ResultType;
import unnamed.RoundedCornersTransform;

public class SearchResultAdapter extends BaseListAdapter<ResultItem> {
    public SearchResultAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Passing the parent with attach set to false gives the row the parent's layout params
        // without adding it; the list adds the returned view itself.
        if (convertView == null)
            convertView = inflater.inflate(R.layout.list_item_search, parent, false);
        SearchViewHolder viewHolder = SearchViewHolder.from(convertView);
        ResultItem item = getItem(position);

        viewHolder.txtCaption.setText(item.getImageUrl());
        viewHolder.txtTitle.setText(item.getSubtitle());
        if (item.getTitle() == null)
            viewHolder.imgContent.setImageResource(R.drawable.ic_search_place);
        else {
            if (item.getType() == ResultType.QLUE) {
                viewHolder.imgContent.setScaleType(ImageView.ScaleType.CENTER_CROP);
                // The cast assumes the adapter was built with an Activity context. The load is
                // skipped when ImageLoader reports that activity dead, because Glide cannot start
                // a request for a destroyed activity.
                boolean isActivityDead = ImageLoader.isActivityDead((Activity) context);
                if (!isActivityDead) {
                    Glide.with(context)
                            .load(item.getTitle())
                            .transform(new RoundedCornersTransform(context, (int) DensityUtils.dpToPx(2.f), 0))
                            .centerCrop()
                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                            .into(viewHolder.imgContent);
                }
            } else
                ImageLoader.loadThumbnail(context, item.getTitle(), viewHolder.imgContent);
        }

        // Only PEOPLE results keep the title's layout position; every other type adds
        // CENTER_VERTICAL to the title's RelativeLayout params.
        if (item.getType() != ResultType.PEOPLE)
            viewHolder.centerTitleVertically();
        return convertView;
    }

    static class SearchViewHolder extends BaseViewHolder {
        @Bind(R.id.txtTitle)
        TextView txtTitle;

        @Bind(R.id.imgContent)
        ImageView imgContent;

        @Bind(R.id.txtCaption)
        TextView txtCaption;

        public SearchViewHolder(View view) {
            super(view);
        }

        public void centerTitleVertically() {
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) txtTitle.getLayoutParams();
            params.addRule(RelativeLayout.CENTER_VERTICAL);
        }

        /**
         * Returns the holder stored as the view's tag when there is one, so a recycled row reuses
         * its holder; otherwise it wraps the view in a new holder.
         */
        public static SearchViewHolder from(View view) {
            return (view.getTag() != null) ? (SearchViewHolder) view.getTag() : new SearchViewHolder(view);
        }
    }
}
