/*
 * Shows a user's posts as square thumbnail cells, each a third of the screen width. getView reuses
 * the cell and its tagged holder, and shows a looping loader GIF while Glide fetches the post
 * image. It then sets a marker for media type 2, a progress icon from the post's progress text,
 * and a status icon.
 */
package org.evriro.android.features.feed.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;

import org.evriro.android.R;

import unnamed.BaseListAdapter;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import unnamed.Post2;
import unnamed.ScreenUtils;
import unnamed.ToastHelper2;

public class PostingAdapter extends BaseListAdapter<Post2> {

    private final int itemSize;

    public PostingAdapter(Context context) {

        super(context);

        // Integer division drops the remainder: a 1080-px screen gives 360 per cell, and so does
        // 1081.
        itemSize = ScreenUtils.getScreenSize().x / 3;
    }


    @Override
    public View getView(int position, View view, ViewGroup parent) {

        // Size is set only when inflating; recycled views keep it. Inflating with parent and
        // attachToRoot false gives the view layout params to change.
        if (view == null) {
            view = inflater.inflate(R.layout.list_item_user_timeline, parent, false);
            view.getLayoutParams().width = itemSize;
            view.getLayoutParams().height = itemSize;
        }

        final ImageUserViewHolder holder = ImageUserViewHolder.from(view);
        Post2 latest = items.get(position);

        // Media type 2 shows its thumb instead of the file; the same check shows the indicator
        // below.
        String imageUrl = latest.getMediaType() == 2 ? latest.getThumb() : latest.getFile();

        holder.imgLoadingGif.setVisibility(View.VISIBLE);
        Glide.with(context)
                .load(Integer.valueOf(R.drawable.new_loader))
                .asGif()
                .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                .into(holder.imgLoadingGif);


        // Both callbacks hide the loader and return false, so Glide still delivers the image or
        // error to imgContent itself.
        Glide.with(context)
                .load(imageUrl)
                .listener(new RequestListener<String, GlideDrawable>() {
                    @Override
                    public boolean onException(Exception e, String model, Target<GlideDrawable> target, boolean isFirstResource) {
                        holder.imgLoadingGif.setVisibility(View.GONE);

                        return false;
                    }

                    @Override
                    public boolean onResourceReady(GlideDrawable resource, String model, Target<GlideDrawable> target, boolean isFromMemoryCache, boolean isFirstResource) {
                        holder.imgLoadingGif.setVisibility(View.GONE);
                        return false;
                    }
                })
                .into(holder.imgContent);


        holder.indicator.setVisibility(latest.getMediaType() == 2 ? View.VISIBLE : View.GONE);
        int indicatorIcon = indicatorIconFor(latest.getProgress());
        String statusIcon = ToastHelper2.resolveIcon(latest.getIcon());
        holder.indicatorStatus.setImageResource(indicatorIcon);
        // The status icon only toggles visibility: it shows when the resolved name equals that one
        // file name.
        holder.indicatorStatus.setVisibility(statusIcon.equals("ic_1lois.png") ? View.VISIBLE : View.GONE);

        return view;
    }

    static class ImageUserViewHolder {
        @Bind(R.id.imgContent) ImageView imgContent;
        @Bind(R.id.imgLoadingGif) ImageView imgLoadingGif;
        @Bind(R.id.indicator) View indicator;
        @Bind(R.id.indicatorStatus) ImageView indicatorStatus;

        ImageUserViewHolder(View view) {

            ButterKnife.bind(this, view);
            view.setTag(this);
        }

        /**
         * The first call binds and tags the view, and later calls reuse the tagged holder, so the
         * view lookup runs once per cell view.
         */
        static ImageUserViewHolder from(View view) {

            return view.getTag() == null ? new ImageUserViewHolder(view) : (ImageUserViewHolder) view.getTag();
        }
    }

    /**
     * Matching ignores case: "process" and "COMPLETE" pick their icons, while null or any other
     * text keeps the waiting icon.
     */
    private int indicatorIconFor(String progress) {

        int res = R.drawable.ic_profile_indicator_waiting;
        if (progress != null) {
            if (progress.equalsIgnoreCase("process"))
                res = R.drawable.ic_profile_indicator_progress;
            else if (progress.equalsIgnoreCase("complete"))
                res = R.drawable.ic_profile_indicator_complete;
        }
        return res;
    }
}
