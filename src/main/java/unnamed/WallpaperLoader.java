/*
 * Picks a wallpaper drawable from the profile avatar's file name: it strips the avatar URL
 * prefixes, drops ".png" and appends the last two characters to "wallpaper_".
 */
package unnamed;

import android.content.Context;

public class WallpaperLoader {

    private Context context;
    private String avatarUrl;

    public static WallpaperLoader createDefault() {
        return new WallpaperLoader(AppContext.getAppContext());
    }

    /**
     * An override set here skips the prefix stripping the constructor applies.
     */
    public WallpaperLoader withAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
        return this;
    }

    public WallpaperLoader(Context context) {
        this.context = context;
        avatarUrl= AppPrefs.getProfile().getAvatarUrl();
        avatarUrl = avatarUrl.replace("http://services.app.example/avatar/av_","avg_");
        avatarUrl = avatarUrl.replace("http://services.app.example/staging_avatar/av_","avg_");
    }

    public int getWallpaperResId() {
        // For example, "avg_12.png" becomes "avg_12", whose last two characters give
        // "wallpaper_12"; names shorter than two characters are used whole.
        return getDrawableId(context,"wallpaper_" + avatarUrl.replace(".png","").substring(Math.max(avatarUrl.replace(".png","").length() - 2, 0)));
    }

    private static int getDrawableId(Context context, String fileName) {
        int resId;
        try {
            fileName = fileName.replace(".png", "");
            // getIdentifier returns 0 when no drawable has that name, and the catch also falls
            // back to 0.
            resId = context.getResources().getIdentifier(
                    fileName
                    , "drawable"
                    , context.getPackageName()
            );
        } catch (Exception e) {
            Logger.logThrowable(e);
            resId = 0;
        }

        return resId;
    }
}
