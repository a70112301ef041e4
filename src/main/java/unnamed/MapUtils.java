/*
 * Static map helpers: converting between Post2 and FeedDetail, checking for the Google Maps app,
 * building geo, navigation, directions and Street View intents or URLs, moving a GoogleMap camera,
 * and choosing marker bitmaps through IconResolver. The conversions store post fields under
 * FeedDetail setters with other names, so toPost can only read back the id that toPlaceRecord put
 * in kelurahan. Icon lookups treat a resource id of 0 as not found and fall back to bundled
 * drawables.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.util.Log;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;

import org.evriro.android.R;

public class MapUtils {
    public static boolean isGoogleMapsInstalled(Context context) {

        boolean app_installed = false;
        try {
            // getApplicationInfo throws NameNotFoundException when the package is absent, so
            // reaching the next line means it is installed.
            context.getPackageManager().getApplicationInfo("com.google.android.apps.maps", 0 );
            app_installed = true;
        }
        catch (PackageManager.NameNotFoundException e) {
            app_installed = false;
        }
        return app_installed;
    }
    
    /**
     * Only the id is filled, from kelurahan, where toPlaceRecord keeps the post id (postType holds
     * the icon).
     */
    public static Post2 toPost(FeedDetail placeRecord) {
        Post2 post = new Post2();
        // Long.parseLong throws NumberFormatException when kelurahan is null or not a number.
        post.setId(Long.parseLong(placeRecord.getKelurahan()));
        return post;
    }

    public static FeedDetail toPlaceRecord(Post2 post) {
        // Uses a comment count of -1 and a like count of 2; the two-argument overload uses the
        // same like count.
        return toPlaceRecord(post, -1, 2);
    }

    public static FeedDetail toPlaceRecord(Post2 post, int commentCount) {
        return toPlaceRecord(post, commentCount, 2);
    }

    /**
     * Fields land under other names: lat goes to userId as text, lng to description, id to
     * kelurahan, username to kecamatan, mediaType to viewCount, address to username and icon2 to
     * postType.
     */
    public static FeedDetail toPlaceRecord(Post2 post, int commentCount, int likeCount) {
        FeedDetail placeRecord = new FeedDetail();
        placeRecord.setUserId(String.valueOf(post.getLat()));
        placeRecord.setDescription(String.valueOf(post.getLng()));
        placeRecord.setKelurahan(String.valueOf(post.getId()));
        placeRecord.setKecamatan(post.getUsername());
        placeRecord.setCommentCount(commentCount);
        placeRecord.setVideoMetadata(post.getVideoMetadata());
        placeRecord.setViewCount(post.getMediaType());
        placeRecord.setUserLevel(post.getKelurahan());
        placeRecord.setBadge(post.getKecamatan());
        placeRecord.setUsername(post.getAddress());
        placeRecord.setTimestamp(post.getTimestamp());
        placeRecord.setPostType(post.getIcon2());
        placeRecord.setLikeCount(likeCount);
        // When thumb is null or empty, the avatar falls back to the full file.
        placeRecord.setAvatar(StringUtils.isNullOrEmpty(post.getThumb()) ? post.getFile() : post.getThumb());
        placeRecord.setFile(post.getFile());

        // Address is the last tag when tags exist, so tags [a, b] give b; otherwise it is the
        // description, and otherwise an empty string.
        if (post.getTags() != null && !post.getTags().isEmpty()) {
            placeRecord.setAddress(post.getTags().get(post.getTags().size() - 1));
        } else if (post.getDescription() != null) {
            placeRecord.setAddress(post.getDescription());
        } else {
            placeRecord.setAddress("");
        }

        // icon name gets a suffix for the progress state (wait, process, complete)
        if (post.getIcon2() != null) {
            if (post.getProgress() != null) {
                // Progress is matched ignoring case, so icon2 "pin" with progress "Process" gives
                // "pin_p"; any other progress leaves the name without a suffix.
                if (post.getProgress().equalsIgnoreCase("wait")) {
                    placeRecord.setFullName(post.getIcon2() + "_w");
                } else if (post.getProgress().equalsIgnoreCase("process")) {
                    placeRecord.setFullName(post.getIcon2() + "_p");
                } else if (post.getProgress().equalsIgnoreCase("complete")) {
                    placeRecord.setFullName(post.getIcon2() + "_c");
                } else {
                    placeRecord.setFullName(post.getIcon2());
                }
            } else {
                placeRecord.setFullName(post.getIcon2());
            }
        } else if (post.getImages() != null && post.getImages().size() > 1) {
            if (post.getImages().get(1) != null) {
                if (post.getProgress() != null) {
                    if (post.getProgress().equalsIgnoreCase("wait")) {
                        placeRecord.setFullName(post.getImages().get(1) + "_w");
                    } else if (post.getProgress().equalsIgnoreCase("process")) {
                        placeRecord.setFullName(post.getImages().get(1) + "_p");
                    } else if (post.getProgress().equalsIgnoreCase("complete")) {
                        placeRecord.setFullName(post.getImages().get(1) + "_c");
                    } else {
                        placeRecord.setFullName(post.getImages().get(1));
                    }
                } else {
                    placeRecord.setFullName(post.getImages().get(1));
                }
            } else {
                // A null second image gets a fixed default file name.
                placeRecord.setFullName("ic_qlue.png");
            }
        }
        return placeRecord;
    }
    
    public static void moveCameraTo(GoogleMap map, LatLng pos) {
        CameraPosition cameraPosition;

        if (map != null && pos != null) {
            // Jumps at once, without animation, to zoom 15, facing north and looking straight
            // down.
            cameraPosition = new CameraPosition.Builder().target(pos).bearing(0).tilt(0).zoom(15).build();
            map.moveCamera(CameraUpdateFactory.newCameraPosition(cameraPosition));
        } else {
            // A null map or position is only logged, and the camera stays where it was.
            Logger.log(Log.WARN, "Google Map or Position is null");
        }
    }

    public static String getStreetViewUrl(Post2 post) {
        // Returns null for a null post or when either coordinate is exactly 0; otherwise it
        // returns a 600x200 Street View image URL.
        return post != null && post.getLat() != 0 && post.getLng() != 0 ?
                "https://maps.googleapis.com/maps/api/streetview?size=600x200&location=" +
                post.getLat() +
                "," +
                post.getLng() +
                "&key=YOUR_GOOGLE_MAPS_API_KEY" :
                null;
    }

    public static Intent geoIntent(LatLng pos, String title) {
        // The geo URI centres on the point and also queries it, with the title in parentheses as
        // the label.
        return new Intent(Intent.ACTION_VIEW,
                Uri.parse("geo:" + pos.latitude + "," + pos.longitude + "?q=" + pos.latitude + "," + pos.longitude + "(" + title + ")"));
    }

    public static BitmapDescriptor getIconDescriptor(String pictureId) {
        int icon = IconResolver.getAvatarDrawableId(AppContext.getAppContext(), pictureId);

        // A 0 id means no avatar was found, so the default placemark depends on session sex: "m"
        // in any case gives the male one, and anything else the female one.
        return icon != 0 ?
            BitmapDescriptorFactory.fromResource(icon) :
                Session.getSex().equalsIgnoreCase("m") ?
                        BitmapDescriptorFactory.fromResource(R.drawable.placemark_m001) :
                        BitmapDescriptorFactory.fromResource(R.drawable.placemark_f004);
    }

    public static BitmapDescriptor getStatusIcon(String id, String status) {
        BitmapDescriptor result = null;

        // Tries a status-specific marker first, then a general marker drawable; only when both
        // return 0 is the miss logged and the generic mark used.
        int icon = IconResolver.getStatusMarkerId(AppContext.getAppContext(), id, status);

        if (icon != 0) {
            result = BitmapDescriptorFactory.fromResource(icon);
        } else {
            icon = IconResolver.getMarkerDrawableId(AppContext.getAppContext(), id, status);
            if (icon == 0) {
                Log.e("DATA ICON NA", "-> " + id + " - " + status);
            }
            result = icon != 0 ? BitmapDescriptorFactory.fromResource(icon)
                    : BitmapDescriptorFactory.fromResource(R.drawable.ic_mark_qlue);
        }

        return result;
    }

    public static Intent getNavigationIntent(String address) {
        // With Google Maps installed this opens navigation to the address; otherwise it opens the
        // app's store listing.
        return new Intent(Intent.ACTION_VIEW, isGoogleMapsInstalled(AppContext.getAppContext()) ?
                Uri.parse("google.navigation:q=" +
                        address) :
                Uri.parse("market://details?id=com.google.android.apps.maps"));
    }

    public static Intent getDirectionsIntent(LatLng start, LatLng end) {
        return new Intent(Intent.ACTION_VIEW,
                Uri.parse("http://maps.google.com/maps?saddr=" + start.latitude + "," + start.longitude + "&daddr=" + end.latitude + "," + end.longitude));
    }
}
