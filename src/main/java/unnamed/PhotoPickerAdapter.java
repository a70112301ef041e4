/*
 * RecyclerView adapter for a photo grid. Each cell holds a rounded, centre-cropped Glide thumbnail
 * one column wide and a selection indicator. When isCameraShown is true, position 0 is a camera
 * tile of view type 100 and photo positions shift by one; photo cells are type 101. Selection
 * state, sources, selectedPaths and selectionMode come from SelectableAdapter.
 */
package unnamed;

import android.support.v4.graphics.drawable.RoundedBitmapDrawable;
import android.support.v4.graphics.drawable.RoundedBitmapDrawableFactory;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import android.content.Context;
import android.graphics.Bitmap;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.evriro.android.R;

public class PhotoPickerAdapter extends SelectableAdapter {

    public static class PhotoViewHolder extends RecyclerView.ViewHolder {
        private ImageView thumbnail;
        private View selectedIndicator;

        public PhotoViewHolder(View photoItem) {
            super(photoItem);
            thumbnail = (ImageView) photoItem.findViewById(R.id.iv_photo);
            selectedIndicator = photoItem.findViewById(R.id.v_selected);
        }
    }

    private RequestManager requestManager;
    /**
     * These callbacks are optional. Each dispatch checks for null, and a missing
     * selectionValidator allows every toggle.
     */
    private SelectionValidator selectionValidator = null;
    private ItemClickListener itemClickListener = null;
    private View.OnClickListener cameraClickListener = null;
    private boolean showCamera = true;
    private boolean previewEnabled = true;
    private Context context;
    private LayoutInflater inflater;
    /**
     * columnWidth is the screen width in pixels divided by columnCount, for example 1080 / 3 =
     * 360. Thumbnails are requested at that square size.
     */
    private int columnWidth;
    private int columnCount = 3;

    public PhotoPickerAdapter(Context context, RequestManager requestManager, List<PhotoSource> photos) {
        super();
        this.sources = photos;
        this.requestManager = requestManager;
        this.inflater = LayoutInflater.from(context);
        this.context = context;
        setColumnCount(context, columnCount);
    }

    public PhotoPickerAdapter(Context context, RequestManager requestManager, List<PhotoSource> photos, ArrayList<String> selectedPhotos, int columnCount) {
        this(context, requestManager, photos);
        setColumnCount(context, columnCount);
        // The selection is replaced by a copy of selectedPhotos; null leaves it empty.
        selectedPaths = new ArrayList<>();
        if (selectedPhotos != null) selectedPaths.addAll(selectedPhotos);
    }

    private void setColumnCount(Context context, int columnCount) {
        this.columnCount = columnCount;
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics metrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(metrics);
        columnWidth = metrics.widthPixels / columnCount;
    }


    @Override
    public int getItemViewType(int position) {
        // 100 marks the camera tile and 101 a photo cell; createPhotoViewHolder and
        // bindPhotoViewHolder branch on these values.
        return (showCamera && isCameraShown() && position == 0) ? 100 : 101;
    }

    public PhotoViewHolder createPhotoViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.list_item_photo_picker, parent, false);
        PhotoViewHolder holder = new PhotoViewHolder(view);

        // Camera tile: hide the indicator, show the icon centred rather than cropped, and send
        // taps to cameraClickListener. This happens at creation only, not on rebind.
        if (viewType == 100) {
            holder.selectedIndicator.setVisibility(View.GONE);
            holder.thumbnail.setScaleType(ImageView.ScaleType.CENTER);
            holder.thumbnail.setOnClickListener(v -> dispatchCameraClick(v));
        }

        return holder;
    }

    private void dispatchCameraClick(View v) {
        if (cameraClickListener != null) cameraClickListener.onClick(v);
    }

    public void bindPhotoViewHolder(PhotoViewHolder holder, int position) {

        if (getItemViewType(position) == 101) {

            List<PhotoItem> photos = this.getItems();
            // With the camera tile shown, adapter position 3 maps to getItems().get(2).
            PhotoItem photo = (isCameraShown() ? photos.get(position - 1) : photos.get(position));

            // Without permission no image load starts, but selection state and listeners below are
            // still bound.
            if (PermissionUtils.isGranted(holder.thumbnail.getContext())) {
                requestManager.load(new File(photo.getPath()))
                        .asBitmap()
                        .dontAnimate()
                        .centerCrop()
                        .override(columnWidth, columnWidth)
                        .error(R.drawable.__picker_ic_broken_image_black_48dp)
                        .into(new BitmapImageViewTarget(holder.thumbnail) {
                            // Overrides the default target so the loaded bitmap is shown with
                            // corners rounded to a 10-pixel radius.
                            @Override
                            protected void setResource(Bitmap bitmap) {
                                RoundedBitmapDrawable roundedDrawable = RoundedBitmapDrawableFactory.create(context.getResources(), bitmap);
                                roundedDrawable.setCornerRadius(10.0F);
                                holder.thumbnail.setImageDrawable(roundedDrawable);
                            }
                        });
            }

            // isSelected is captured at bind time for the validator. notifyItemChanged after a
            // toggle rebinds the cell, which refreshes it.
            final boolean isSelected = isSelected(photo);
            holder.selectedIndicator.setSelected(isSelected);
            holder.thumbnail.setSelected(isSelected);

            holder.thumbnail.setOnClickListener(v -> dispatchItemClick(holder, v));
            holder.selectedIndicator.setOnClickListener(v -> toggleSelection(holder, photo, isSelected, v));
            return;
        }


        holder.thumbnail.setImageResource(R.drawable.__picker_camera);
    }

    private void dispatchItemClick(PhotoViewHolder holder, View v) {
        if (itemClickListener != null) {
            // The position reported still counts the camera tile; isCameraShown is passed with it
            // and tells whether position 0 is that tile.
            int index = holder.getAdapterPosition();
            if (previewEnabled) {
                itemClickListener.onItemClick(v, index, isCameraShown());
                return;
            }

            // With preview disabled, a thumbnail tap clicks the indicator and runs
            // toggleSelection. This is inside the null check, so without an itemClickListener the
            // tap does nothing.
            holder.selectedIndicator.performClick();
        }
    }

    final void toggleSelection(PhotoViewHolder holder, PhotoItem photo, boolean isSelected, View v) {
        final int index = holder.getAdapterPosition();
        boolean canItem = true;
        // The validator gets the position, photo, bind-time selection state and current selection
        // count; returning false leaves the selection unchanged.
        if (selectionValidator != null)
            canItem = selectionValidator.validate(index, photo, isSelected, getSelectedItems().size());
        if (canItem) {
            toggleItem(photo);
            notifyItemChanged(index);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindPhotoViewHolder((PhotoViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createPhotoViewHolder(parent, viewType);
    }

    @Override
    public int getItemCount() {
        // An empty sources list counts no photos, but a shown camera tile still adds one cell.
        int count = (sources.size() == 0) ? 0 : getItems().size();
        return isCameraShown() ? count + 1 : count;
    }

    public void setSelectionValidator(SelectionValidator validator) {
        this.selectionValidator = validator;
    }

    public void setItemClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public void setCameraClickListener(View.OnClickListener cameraClickListener) {
        this.cameraClickListener = cameraClickListener;
    }

    public ArrayList<String> getSelectedPhotos() {
        // A new list is built here, so callers can change it without touching the adapter's
        // selection.
        ArrayList<String> selectedPhotos = new ArrayList<>(getSelectedCount());
        for (String photo : selectedPaths) selectedPhotos.add(photo);
        return selectedPhotos;
    }

    public void setShowCamera(boolean show) {
        showCamera = show;
    }

    public void setPreviewEnabled(boolean previewEnabled) {
        this.previewEnabled = previewEnabled;
    }

    public boolean isCameraShown() {
        return showCamera && (selectionMode == 0);
    }

    @Override
    public void onViewRecycled(RecyclerView.ViewHolder holder) {
        recyclePhotoViewHolder((PhotoViewHolder) holder);
    }

    public void recyclePhotoViewHolder(PhotoViewHolder viewHolder) {
        // Cancels any pending Glide load for this thumbnail, so a late result cannot land in the
        // cell after it is reused.
        Glide.clear(viewHolder.thumbnail);
        super.onViewRecycled(viewHolder);
    }
}
