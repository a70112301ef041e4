/*
 * Both constructors end in the four-argument one. That constructor takes the context from the grid
 * and installs its own scroll listener on it, so a caller's listener must be passed in: setting
 * another one on the grid later would replace the pausing. The camera offset is applied alike in
 * getCount, getItem and getMedia, and getPhoto, getPhotoPath and getImagePath all go through
 * getMedia. Cells are sized in code as cellSize squares. A recycled view is reused only if it has
 * the right kind: a TextView for the camera tile, an ImageView for a photo.
 */
package org.evriro.android.adapter;

import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import java.io.File;
import java.util.List;

import org.evriro.android.R;

import unnamed.BaseListAdapter;
import unnamed.LocationInfo;

/**
 * Square thumbnails of the phone's photos in a grid. Unless hidden, a camera tile comes first,
 * so adapter position n is photo n - 1 and the getters take adapter positions. Thumbnail loading
 * pauses while the grid flings; the grid's scroll events are passed on to the given listener.
 * Selected photos show dimmed.
 */
public class PhoneGalleryAdapter extends BaseListAdapter<LocationInfo> {

    private final int cellSize;
    private final boolean hideCamera;

    public PhoneGalleryAdapter(GridView gridView, int cellSize, AbsListView.OnScrollListener scrollListener) {
        this(gridView, false, cellSize, scrollListener);
    }

    public PhoneGalleryAdapter(GridView gridView, boolean hideCamera, int cellSize,
            final AbsListView.OnScrollListener scrollListener) {
        super(gridView.getContext());
        this.hideCamera = hideCamera;
        this.cellSize = cellSize;
        gridView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                // Glide requests pause only during a fling and resume on any other state, idle or
                // touch scroll, so thumbnails keep loading while the user drags slowly.
                if (scrollState == SCROLL_STATE_FLING) {
                    Glide.with(context).pauseRequests();
                } else {
                    Glide.with(context).resumeRequests();
                }
                if (scrollListener != null) scrollListener.onScrollStateChanged(view, scrollState);
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                if (scrollListener != null) {
                    scrollListener.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
                }
            }
        });
    }

    public void setPhotos(List<LocationInfo> photos) {
        setItems(photos);
    }

    /**
     * With the camera tile shown, adapter position 3 reads items[2]. Position 0 would read index
     * -1 and throw, so callers must not pass the camera position here.
     */
    public LocationInfo getMedia(int position) {
        return items.get(hideCamera ? position : position - 1);
    }

    public LocationInfo getPhoto(int position) {
        return getMedia(position);
    }

    public LocationInfo getPhotoPath(int position) {
        return getMedia(position);
    }

    public String getImagePath(int position) {
        return getMedia(position).getDisplayAddress();
    }

    /** Unselects every photo. */
    public void clearSelection() {
        // Only each item's selected flag changes and the list stays as it is; the notify redraws
        // every cell at full opacity.
        for (LocationInfo photo : items) photo.setSelected(false);
        notifyDataSetChanged();
    }

    public void reset() {
        clearSelection();
    }

    private boolean isCameraRow(int position) {
        return !hideCamera && position == 0;
    }

    @Override
    public int getCount() {
        // One extra row holds the camera tile, so an empty photo list still shows a single camera
        // cell unless the tile is hidden.
        return hideCamera ? items.size() : items.size() + 1;
    }

    @Override
    public LocationInfo getItem(int position) {
        // Returns null for the camera tile, which is why getView handles that row before it reads
        // any photo.
        return isCameraRow(position) ? null : items.get(hideCamera ? position : position - 1);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (isCameraRow(position)) {
            // The camera tile: its icon over its word, the two in the middle of the cell.
            TextView camera = convertView instanceof TextView ? (TextView) convertView : new TextView(context);
            camera.setLayoutParams(new AbsListView.LayoutParams(cellSize, cellSize));
            camera.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.TOP);
            Drawable icon = ContextCompat.getDrawable(context, R.drawable.ic_camera);
            camera.setCompoundDrawablesWithIntrinsicBounds(null, icon, null, null);
            camera.setText(R.string.ctl_camera);
            camera.setTextColor(ContextCompat.getColor(context, R.color.black_text));
            // The top padding centres the icon plus one text line vertically. With a 300 px cell,
            // a 96 px icon and a 40 px line, it is (300 - 96 - 40) / 2 = 82 px.
            camera.setPadding(0, (cellSize - icon.getIntrinsicHeight() - camera.getLineHeight()) / 2, 0, 0);
            return camera;
        }
        ImageView cell = convertView instanceof ImageView ? (ImageView) convertView : new ImageView(context);
        cell.setLayoutParams(new AbsListView.LayoutParams(cellSize, cellSize));
        // Cancels any load still pending for a recycled cell, so an older photo cannot land in it
        // after the new one is set.
        Glide.clear(cell);
        LocationInfo photo = getItem(position);
        cell.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // Selected photos are drawn at 40% opacity.
        cell.setAlpha(photo.isSelected() ? 0.4f : 1f);
        // Loads the file at getDisplayAddress, cropped and sized to exactly cellSize square, so
        // the decoded bitmaps are no larger than a cell.
        Glide.with(context).load(new File(photo.getDisplayAddress())).centerCrop()
                .override(cellSize, cellSize).into(cell);
        return cell;
    }
}
