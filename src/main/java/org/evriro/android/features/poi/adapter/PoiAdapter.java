/*
 * Renders Post2 items as square cells, each a third of the screen wide. getView reuses a cell's
 * holder through the view tag. It shows a loader GIF while Glide fetches the post's file and falls
 * back to a placeholder when the post has no file. A status badge appears only for posts whose
 * icon has one particular file name.
 */
package org.evriro.android.features.poi.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;

import org.evriro.android.R;

import unnamed.BaseListAdapter;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.Glide;
import unnamed.Post2;
import com.bumptech.glide.request.RequestListener;
import unnamed.ScreenUtils;
import com.bumptech.glide.request.target.Target;
import unnamed.ToastHelper2;

public class PoiAdapter extends BaseListAdapter<Post2> {

    private final int itemSize;

    public PoiAdapter(Context context) {
        super(context);
        // On a 1080-pixel-wide screen each cell is 360×360; integer division drops any remainder.
        this.itemSize = ScreenUtils.getScreenSize().x / 3;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        PoiViewHolder holder;

        if (convertView == null) {
            convertView = inflater.inflate(R.layout.list_item_user_timeline, parent, false);
            holder = new PoiViewHolder(convertView);
            // The size is set only when a view is first inflated, and recycled views keep it.
            convertView.getLayoutParams().width = itemSize;
            convertView.getLayoutParams().height = itemSize;
        } else {
            holder = (PoiViewHolder) convertView.getTag();
        }

        // Runs on every bind, recycled or not, so the loader GIF is loaded into imgLoadingGif each
        // time.
        Glide.with(context)
                .load(R.drawable.new_loader)
                .asGif()
                .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                .into(holder.imgLoadingGif);

        Post2 post = items.get(position);
        if (post.getFile() != null) {
            holder.imgLoadingGif.setVisibility(View.VISIBLE);
            // Final copy that the anonymous listener can capture.
            final PoiViewHolder holderRef = holder;
            Glide.with(context).load(post.getFile()).listener(
                    new RequestListener<String, GlideDrawable>() {
                        @Override
                        public boolean onException(Exception e, String model, Target<GlideDrawable> target, boolean isFirstResource) {
                            holderRef.imgLoadingGif.setVisibility(View.GONE);
                            // Both outcomes hide the loader. Returning false lets Glide go on with
                            // its own handling of the result or the error on imgContent.
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(GlideDrawable resource, String model, Target<GlideDrawable> target, boolean isFromMemoryCache, boolean isFirstResource) {
                            holderRef.imgLoadingGif.setVisibility(View.GONE);
                            return false;
                        }
                    }).into(holder.imgContent);
        } else {
            // Clearing cancels any pending load left by an earlier post on this recycled view, so
            // a late result cannot overwrite the placeholder.
            Glide.clear(holder.imgContent);
            holder.imgLoadingGif.setVisibility(View.GONE);
            holder.imgContent.setImageResource(R.drawable.ic_placeholder);
        }

        // The file name returned must be non-null, because equals is called on it below.
        String icon = ToastHelper2.extractFileName(post.getIcon());
        // indicator is hidden for every post.
        holder.indicator.setVisibility(View.GONE);
        // The badge appears only for the icon name ic_1negt.png. A progress of "complete" picks
        // the complete drawable, and any other value picks the waiting one. getProgress is read
        // only for that icon and must then be non-null.
        holder.indicatorStatus.setImageResource(icon.equals("ic_1negt.png") && post.getProgress().equals("complete") ? R.drawable.ic_profile_indicator_complete : R.drawable.ic_profile_indicator_waiting);
        holder.indicatorStatus.setVisibility(icon.equals("ic_1negt.png") ? View.VISIBLE : View.GONE);

        return convertView;
    }

    static class PoiViewHolder {
        @Bind(R.id.imgContent) ImageView imgContent;
        @Bind(R.id.imgLoadingGif) ImageView imgLoadingGif;
        @Bind(R.id.indicator) View indicator;
        @Bind(R.id.indicatorStatus) ImageView indicatorStatus;

        /**
         * Binding the views and storing the holder as the tag here lets getView recover the holder
         * from a recycled convertView.
         */
        PoiViewHolder(View view) {
            ButterKnife.bind(this, view);
            view.setTag(this);
        }
    }
}
