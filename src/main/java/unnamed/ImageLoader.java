/*
 * Loads images from a source string into ImageViews through Glide, first checking that the owning
 * activity is still alive. Both full images and thumbnails cache with DiskCacheStrategy.ALL.
 * Thumbnails always drop the default animation, and full images keep it. It can also fetch a
 * Bitmap synchronously, and it offers the activity liveness check used by every loader.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Build;
import android.widget.ImageView;

import com.bumptech.glide.DrawableRequestBuilder;
import com.bumptech.glide.DrawableTypeRequest;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.util.concurrent.ExecutionException;

import org.evriro.android.R;
import org.evriro.android.ui.fragments.common.BaseSupportFragment;

public class ImageLoader {
    /**
     * The context must be an Activity, since the cast throws otherwise; only this overload sets a
     * placeholder drawable.
     */
    public static void loadImage(Context context, String src, ImageView target) {
        if (isActivityDead((Activity) context))
            return;

        buildRequest(Glide.with(context).load(src))
                .placeholder(R.drawable.placeholder)
                .into(target);
    }

    public static void loadImage(final BaseSupportFragment context, String src, ImageView target) {
        // Returns early when the fragment is null or detached from its activity, since the
        // liveness check needs that activity.
        if (null == context ||
                null == context.getActivity() ||
                isActivityDead(context.getActivity()))
            return;
        // Passing the fragment to Glide.with binds the request to the fragment's lifecycle rather
        // than the activity's.
        buildRequest(Glide.with(context).load(src)).into(target);
    }

    public static void loadImage(final BaseActivity2 context, String src, ImageView target) {
        if (isActivityDead(context))
            return;
        buildRequest(Glide.with(context).load(src)).into(target);
    }

    public static void loadThumbnail(Context context, String src, ImageView target) {
        if (isActivityDead((Activity) context))
            return;
        // Thumbnails pass false, so they get dontAnimate on top of the shared disk caching.
        buildThumbnailRequest(Glide.with(context).load(src), false).into(target);
    }

    public static void loadThumbnail(final BaseSupportFragment context, String src, ImageView target) {
        if (null == context ||
                null == context.getActivity() ||
                isActivityDead(context.getActivity()))
            return;
        buildThumbnailRequest(Glide.with(context).load(src), false).into(target);
    }

    public static void loadThumbnail(final BaseActivity2 context, String src, ImageView target) {
        if (isActivityDead(context))
            return;
        buildThumbnailRequest(Glide.with(context).load(src), false).into(target);
    }

    /**
     * The one-argument form always uses full, so loadImage results keep Glide's default animation.
     */
    private static DrawableRequestBuilder<String> buildRequest(DrawableTypeRequest<String> builder) {
        return buildRequest(builder, true);
    }

    /**
     * With full the default animation is kept; otherwise dontAnimate is added. Both cache with
     * DiskCacheStrategy.ALL.
     */
    private static DrawableRequestBuilder<String> buildRequest(DrawableTypeRequest<String> builder, boolean full) {
        return full
                ? builder.diskCacheStrategy(DiskCacheStrategy.ALL)
                : builder.dontAnimate().diskCacheStrategy(DiskCacheStrategy.ALL);
    }

    private static DrawableRequestBuilder<String> buildThumbnailRequest(DrawableTypeRequest<String> builder, boolean full) {
        return full
                ? builder.diskCacheStrategy(DiskCacheStrategy.ALL)
                : builder.dontAnimate().diskCacheStrategy(DiskCacheStrategy.ALL);
    }

    /**
     * Passes -1 for both width and height to the sized overload.
     */
    public static Bitmap fetchBitmap(Context context, String src) {
        return fetchBitmap(context, src, -1, -1);
    }

    public static Bitmap fetchBitmap(Context context, String src, int w, int h) {
        Bitmap result;
        try {
            // get() blocks the calling thread until Glide finishes loading and decoding the
            // bitmap.
            result = Glide.with(context).load(src).asBitmap().into(w, h).get();
        } catch (InterruptedException | ExecutionException e) {
            e.printStackTrace();
            // An interrupted or failed load yields null, so callers must check the result.
            result = null;
        }
        return result;
    }

    public static boolean isActivityDead(Activity a) {
        // Activity.isDestroyed exists only from Jelly Bean MR1 (API 17); older devices fall back
        // to isFinishing.
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR1 ? a.isFinishing() : a.isDestroyed();
    }
}
