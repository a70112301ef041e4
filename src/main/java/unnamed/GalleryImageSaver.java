/*
 * Saves an image from a URL to the device gallery. Glide loads it as a bitmap asynchronously. On
 * success the callback scales the bitmap, stamps a watermark in its bottom-right corner, writes it
 * as JPEG to a new gallery file and registers that file with MediaStoreQuery. saveImageFromItem
 * only forwards the item's file URL. A toast reports the outcome, and a load failure writes
 * nothing.
 */
package unnamed;

import android.support.v4.content.ContextCompat;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;

import java.io.File;
import java.io.FileOutputStream;

import org.evriro.android.R;

public class GalleryImageSaver {
    public static void saveImageFromItem(Context context, Post2 item) {
        saveImageFromUrl(context, item.getFile());
    }

    public static void saveImageFromUrl(final Context context, String fileUrl) {
        Glide.with(context)
                .load(fileUrl)
                .asBitmap()
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> animation) {
                        FileOutputStream fos = null;
                        try {
                            String photoName = "Snap_" + System.currentTimeMillis(); // put to gallery
                            File newPhoto = FileUtils.createGalleryFile(context, photoName);
                            fos = new FileOutputStream(newPhoto);
                            // Forces the bitmap to 480 by 480 whatever its aspect ratio; the false
                            // flag skips filtering.
                            resource = Bitmap.createScaledBitmap(resource, 480, 480, false);
                            resource = addWatermark(context, resource);
                            resource.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                            MediaStoreQuery.insertImage(newPhoto.getPath(), context);
                            ToastHelper.show("Saved to Gallery");
                        } catch (Exception e) {
                            ToastHelper.show("Save failed");
                        } finally {
                            // Runs on both success and failure; fos is still null if creating the
                            // gallery file threw.
                            StreamUtils.closeQuietly(fos);
                        }
                    }

                    @Override
                    public void onLoadFailed(Exception e, Drawable errorDrawable) {
                        ToastHelper.show("Save failed");
                    }
                });
    }

    private static Bitmap addWatermark(Context context, Bitmap bitmap){
        Canvas canvas = new Canvas(bitmap);
        Drawable watermark = ContextCompat.getDrawable(context, R.drawable.ic_watermark);
        // The watermark is drawn at its intrinsic size, 10 pixels in from the right and bottom
        // edges. For a 480-pixel bitmap and a 64-pixel watermark, it spans 406 to 470 on both
        // axes. It is drawn onto the passed bitmap, which is then returned.
        watermark.setBounds(bitmap.getWidth() - watermark.getIntrinsicWidth() - 10, bitmap.getHeight() - watermark.getIntrinsicHeight() - 10, bitmap.getWidth() - 10, bitmap.getHeight() - 10);
        watermark.draw(canvas);
        return bitmap;
    }
}
