package unnamed;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.support.v4.app.FragmentManager;
import android.support.v4.content.FileProvider;
import android.text.TextUtils;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Shares a report or a forum thread to another app: its title and text with a link that opens it
 * in this app (http://share.example/post/#id, /disc/#id or /posting/#id, see SchemeReceiverAct),
 * and for a picture post the picture with the label or avatar drawn in its corner. platform is
 * the target app's package; without one the system chooser opens.
 */
public class TextFormatter {

    private static final String ROOT_URL = "http://share.example/";

    /** The link to a post, put after the text of a share. */
    public static String buildLink(String postId) {
        return " " + ROOT_URL + "post/#" + postId;
    }

    public static void share(Context context, FragmentManager fragmentManager, Drawable image, Drawable avatar, ForumThread forum) {
        shareThread(context, fragmentManager, image, avatar, forum, null);
    }

    public static void shareThread(Context context, FragmentManager fragmentManager, Drawable image, Drawable avatar,
            ForumThread forum, String platform) {
        String dir = TextUtils.isEmpty(forum.getKelurahan()) ? "disc/#" : "posting/#";
        String text = join(forum.getSubtitle(), forum.getDesc()) + " " + ROOT_URL + dir + forum.getId();
        send(context, text, image == null ? null : compose(context, image, avatar), platform);
    }

    public static void sharePost(Context context, Post2 post, FragmentManager fragmentManager) {
        shareMediaPost(context, post, fragmentManager, null);
    }

    public static void shareMediaPost(Context context, Post2 post, FragmentManager fragmentManager, String platform) {
        send(context, postText(post), null, platform);
    }

    public static void shareImage(Context context, FragmentManager fragmentManager, Drawable image, Drawable label, Post2 post) {
        shareImagePost(context, fragmentManager, image, label, post, null);
    }

    public static void shareImagePost(Context context, FragmentManager fragmentManager, Drawable image, Drawable label,
            Post2 post, String platform) {
        send(context, postText(post), compose(context, image, label), platform);
    }

    private static String postText(Post2 post) {
        return join(post.getTitle(), post.getDescription()) + buildLink(String.valueOf(post.getId()));
    }

    private static String join(String title, String text) {
        if (TextUtils.isEmpty(text)) return title == null ? "" : title;
        return TextUtils.isEmpty(title) ? text : title + " - " + text;
    }

    /** Draws the picture with the badge at a sixth of its width in the bottom-left corner, saved as a PNG. */
    private static File compose(Context context, Drawable image, Drawable badge) {
        int width = Math.max(image.getIntrinsicWidth(), 1), height = Math.max(image.getIntrinsicHeight(), 1);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        image.setBounds(0, 0, width, height);
        image.draw(canvas);
        if (badge != null) {
            int size = width / 6, margin = size / 4;
            badge.setBounds(margin, height - margin - size, margin + size, height - margin);
            badge.draw(canvas);
        }
        File file = new File(context.getExternalCacheDir() != null ? context.getExternalCacheDir() : context.getCacheDir(), "share.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            return file;
        } catch (Exception e) {
            return null;
        }
    }

    private static void send(Context context, String text, File picture, String platform) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.putExtra(Intent.EXTRA_TEXT, text);
        if (picture != null) {
            intent.setType("image/png");
            // A file:// address may not leave the app, so the picture goes as a readable content:// one.
            intent.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", picture));
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            intent.setType("text/plain");
        }
        if (platform != null) {
            intent.setPackage(platform);
        } else {
            intent = Intent.createChooser(intent, null);
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
