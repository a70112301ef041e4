/*
 * Reads images from external MediaStore storage into LocationInfo objects, looks up thumbnail
 * paths and adds new images. The query methods walk the cursor from its last row backwards, so the
 * returned list reverses the cursor's order. They reuse LocationInfo fields for image columns:
 * DATA goes to address, _ID to name, BUCKET_ID to secondaryName, ORIENTATION to rank, and a date
 * column to radius. Every cursor is closed before returning.
 */
package unnamed;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.provider.MediaStore;
import android.util.Log;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class MediaStoreQuery {

    public static List<LocationInfo> queryAllImages(Context context) {
        final String[] PROJECTION = new String[]{
                MediaStore.Images.ImageColumns.DATA,
                MediaStore.Images.Media._ID,
                MediaStore.Images.Media.BUCKET_ID,
                MediaStore.Images.Media.ORIENTATION,
                MediaStore.Images.ImageColumns.DATE_TAKEN
        };
        String selection;
        // The empty sort order leaves the row order to the provider, and there are no selection
        // arguments.
        final String sortOrder = "";

        selection = "";
        Cursor cursor = context.getContentResolver().query(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                PROJECTION,
                selection,
                null,
                sortOrder);

        // A null cursor gives an empty list here, unlike queryRecentImages, which returns null.
        if (cursor == null)
            return new ArrayList<>();

        Logger.log(Log.INFO, "query count:" + cursor.getCount());

        List<LocationInfo> coordinateList = new ArrayList<>();

        if (cursor.moveToLast()) {
            do {
                LocationInfo info = new LocationInfo();
                info.setAddress(cursor.getString(0));
                info.setName(cursor.getString(1));
                info.setSecondaryName(cursor.getString(2));
                info.setRank(cursor.getInt(3));
                // Column 4 is DATE_TAKEN, stored through setRadius.
                info.setRadius(cursor.getLong(4));
                coordinateList.add(info);
            } while (cursor.moveToPrevious());
        }
        cursor.close();
        return coordinateList;
    }

    public static List<LocationInfo> queryRecentImages(Context context) {
        final String[] PROJECTION = new String[]{
                MediaStore.Images.ImageColumns.DATA,
                MediaStore.Images.Media._ID,
                MediaStore.Images.Media.BUCKET_ID,
                MediaStore.Images.Media.ORIENTATION,
                MediaStore.Images.ImageColumns.DATE_ADDED,
                MediaStore.Images.ImageColumns.LATITUDE,
                MediaStore.Images.ImageColumns.LONGITUDE
        };
        String selection;
        final String LATITUDE = MediaStore.Images.Media.LATITUDE;
        final String sortOrder = "";
        // Cutoff ten hours back, in seconds to match DATE_ADDED: a clock of 100,000,000 ms minus
        // 36,000,000 ms gives 64,000,000, divided by 1000 is 64,000.
        int latestTime = (int) ((System.currentTimeMillis() - TimeUnit.HOURS.toMillis(10)) / 1000);

        // Keeps images with a non-zero latitude added since the cutoff; longitude is not filtered
        // here.
        selection = LATITUDE + "!=0 AND " + MediaStore.Images.ImageColumns.DATE_ADDED + ">=" + latestTime;
        Cursor cursor = context.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, PROJECTION, selection, null, sortOrder);

        if (cursor == null)
            return null;

        Logger.log(Log.INFO, "Query:" + selection);
        Logger.log(Log.INFO, "Query Count:" + cursor.getCount());

        List<LocationInfo> coordinateList = new ArrayList<>();

        if (cursor.moveToLast()) {
            do {
                LocationInfo info = new LocationInfo();
                info.setAddress(cursor.getString(0));
                info.setName(cursor.getString(1));
                info.setSecondaryName(cursor.getString(2));
                info.setRank(cursor.getInt(3));
                // Column 4 here is DATE_ADDED in seconds, read as an int.
                info.setRadius(cursor.getInt(4));

                double latitude = cursor.getDouble(5);
                double longitude = cursor.getDouble(6);

                // Rows whose longitude is zero get no Location attached, even though the query
                // already passed their latitude.
                if (latitude != 0 && longitude != 0) {
                    // The Location is tagged with the passive provider and a fixed accuracy of 10
                    // metres.
                    Location location = new Location(LocationManager.PASSIVE_PROVIDER);
                    location.setAccuracy(10);
                    location.setLatitude(latitude);
                    location.setLongitude(longitude);
                    info.setLocation(location);
                }

                coordinateList.add(info);
            } while (cursor.moveToPrevious());
        }
        cursor.close();
        return coordinateList;
    }

    public static String queryThumbnailPath(final Context context, String imageId, String defaultPath) {
        final String[] PROJECTION = new String[]{
                MediaStore.Images.ImageColumns.DATA
        };
        String path;
        // Matches thumbnail rows by the image id, bound as a selection argument.
        String selection = MediaStore.Images.Thumbnails.IMAGE_ID + "=?";
        String[] selectionArgs = new String[]{String.valueOf(imageId)};
        String sortOrder = "";
        Uri uri = MediaStore.Images.Thumbnails.EXTERNAL_CONTENT_URI;
        Cursor cursor = context.getContentResolver().query(uri, PROJECTION, selection, selectionArgs, sortOrder);

        if (cursor == null)
            return null;

        // An empty result is passed to StreamUtils.closeAndReturnNull, and its value is returned.
        if (cursor.getCount() == 0)
            return StreamUtils.closeAndReturnNull(cursor);

        // When several thumbnails exist for the image, the last row's path is used.
        cursor.moveToLast();

        // The finally block closes the cursor even if reading the column throws.
        try {
            path = cursor.getString(0);
        } finally {
            StreamUtils.closeQuietly(cursor);
        }

        return path;
    }

    public static void insertImage(String filePath, Context context) {
        ContentValues values = new ContentValues();
        // DATE_TAKEN is stored in milliseconds; the MIME type and orientation 0 are fixed for
        // every inserted file.
        values.put(MediaStore.Images.Media.DATE_TAKEN, System.currentTimeMillis());
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
        values.put(MediaStore.MediaColumns.DATA, filePath);
        values.put(MediaStore.Images.ImageColumns.ORIENTATION, 0);
        context.getContentResolver().insert(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
    }

    // Update media store
    public static Uri scanFile(Context context, File path) {
        Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        Uri contentUri = Uri.fromFile(path);
        mediaScanIntent.setData(contentUri);
        context.sendBroadcast(mediaScanIntent);
        return contentUri;
    }

}
