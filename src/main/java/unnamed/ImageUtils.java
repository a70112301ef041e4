/*
 * Image helpers for captured photos. Two save methods cut a square from a bitmap, write it as JPEG
 * quality 100 into a file from FileUtils.createImageFile, broadcast a media-scan request and
 * return the file's Uri. decodeSampledBitmap reads the image bounds first, then decodes again with
 * a sample size chosen from the screen size. calculateInSampleSize rounds the raw estimate from
 * computeInitialSampleSize.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Point;
import android.media.ThumbnailUtils;
import android.net.Uri;
import android.os.Build;
import android.view.Display;
import android.view.WindowManager;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class ImageUtils {

    public static Uri saveThumbnail(Context context, Bitmap bitmap) {
        // The square side is the shorter edge. extractThumbnail centre-crops to it, and with
        // OPTIONS_RECYCLE_INPUT it may recycle the passed bitmap, so callers should not reuse it.
        int thumbnailSize = bitmap.getHeight() > bitmap.getWidth() ? bitmap.getWidth() : bitmap.getHeight();
        Bitmap ThumbImage = ThumbnailUtils.extractThumbnail(bitmap, thumbnailSize, thumbnailSize, ThumbnailUtils.OPTIONS_RECYCLE_INPUT);
        File imgFile = FileUtils.createImageFile(context);

        try {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            ThumbImage.compress(Bitmap.CompressFormat.JPEG, 100, bytes);
            FileOutputStream fo = new FileOutputStream(imgFile);
            try {
                fo.write(bytes.toByteArray());
            } finally {
                fo.close();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        Uri contentUri = Uri.fromFile(imgFile);
        mediaScanIntent.setData(contentUri);
        context.sendBroadcast(mediaScanIntent);
        return contentUri;
    }

    public static Uri saveCroppedSquare(Context context, Bitmap bitmap) {
        int thumbnailSize = bitmap.getHeight() > bitmap.getWidth() ? bitmap.getWidth() : bitmap.getHeight();
        // Unlike saveThumbnail, this takes the square from the top-left corner, not the centre,
        // and does not ask for the source to be recycled.
        Bitmap ThumbImage = Bitmap.createBitmap(bitmap, 0, 0, thumbnailSize, thumbnailSize);
        File imgFile = FileUtils.createImageFile(context);

        try {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            ThumbImage.compress(Bitmap.CompressFormat.JPEG, 100, bytes);
            FileOutputStream fo = new FileOutputStream(imgFile);
            try {
                fo.write(bytes.toByteArray());
            } finally {
                fo.close();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        Uri contentUri = Uri.fromFile(imgFile);
        mediaScanIntent.setData(contentUri);
        context.sendBroadcast(mediaScanIntent);
        return contentUri;
    }

    /**
     * Decodes the image bytes, subsampled to roughly the size of the device screen.
     *
     * @param context used to query the screen size
     * @param bytes   bytes of image to be evaluated
     * @return a compressed Bitmap.
     */
    public static Bitmap decodeSampledBitmap(Context context, byte[] bytes) {
        // get device screen size information
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        Point size = new Point();
        int screenWidth, screenHeight;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB_MR2) {
            display.getSize(size);
            screenWidth = size.x;
            screenHeight = size.y;
        } else {
            screenWidth = display.getWidth();  // Deprecated
            screenHeight = display.getHeight();  // Deprecated
        }

        // read the image bounds only
        BitmapFactory.Options options = new BitmapFactory.Options();
        // With inJustDecodeBounds set, the first decode only fills outWidth and outHeight and
        // returns null, so inBitmap ends up null.
        options.inJustDecodeBounds = true;
        options.inMutable = true;
        options.inBitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length, options);

        // round it then recreate
        options.inSampleSize = calculateInSampleSize(options, screenWidth, screenHeight);
        options.inJustDecodeBounds = false;
        options.inPurgeable = true;
        options.inInputShareable = true;
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.length, options);
    }

    public static int calculateInSampleSize(BitmapFactory.Options options,
                                            int reqWidth, int reqHeight) {
        // Estimates up to 8 round up to a power of two; larger ones round up to a multiple of 8.
        // For example, 3 becomes 4, 8 stays 8, 13 becomes 16 and 17 becomes 24.
        int initialSize = computeInitialSampleSize(options, reqWidth, reqHeight);
        int roundedSize;
        if (initialSize <= 8) {
            roundedSize = 1;
            while (roundedSize < initialSize) {
                roundedSize <<= 1;
            }
        } else {
            roundedSize = (initialSize + 7) / 8 * 8;
        }
        return roundedSize;
    }

    // The lower bound keeps the pixel count within the requested area, the upper bound
    // keeps both sides of the image at least as large as the shorter requested side.
    private static int computeInitialSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
        // Worked example: a 4000x3000 image on a 1080x1920 screen. lowerBound =
        // ceil(sqrt(12,000,000 / 2,073,600)) = ceil(2.41) = 3, and upperBound =
        // min(floor(4000/1080), floor(3000/1080)) = min(3, 2) = 2. Since 2 < 3 the result is 3,
        // which calculateInSampleSize turns into 4.
        double w = options.outWidth;
        double h = options.outHeight;
        long maxNumOfPixels = reqWidth * reqHeight;
        int minSideLength = Math.min(reqHeight, reqWidth);
        // A negative pixel budget or side length disables that bound, setting lowerBound to 1 or
        // upperBound to 128.
        int lowerBound = (maxNumOfPixels < 0) ? 1 :
                (int) Math.ceil(Math.sqrt(w * h / maxNumOfPixels));
        int upperBound = (minSideLength < 0) ? 128 :
                (int) Math.min(Math.floor(w / minSideLength), Math.floor(h / minSideLength));

        int initialSize;
        // When the bounds conflict, the larger lowerBound wins. Otherwise upperBound is used,
        // unless minSideLength is negative, in which case lowerBound is used, or 1 if both limits
        // are negative.
        if (upperBound < lowerBound) {
            initialSize = lowerBound;
        } else if ((maxNumOfPixels < 0) && (minSideLength < 0)) {
            initialSize = 1;
        } else if (minSideLength < 0) {
            initialSize = lowerBound;
        } else {
            initialSize = upperBound;
        }
        return initialSize;
    }
}
