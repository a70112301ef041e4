package unnamed;

import android.content.Context;
import android.os.Environment;
import android.util.Base64;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * The post media files of FileHelper under the names the post screens use, plus copying a picked
 * photo in their place, gallery files and the Base64 text a queued post keeps its media in.
 */
public class FileUtils extends FileHelper {

    public static File getPhotoFile(Context context) {
        return getImageFile(context);
    }

    public static File getCaptureLocation(Context context) {
        return getImageFile(context);
    }

    public static File createImageFile(Context context) {
        return getImageFile(context);
    }

    /** The folder of the captured photo. */
    public static File getMediaDir(Context context) {
        return getImageFile(context).getParentFile();
    }

    public static File getMediaDirectory(Context context) {
        return getMediaDir(context);
    }

    /**
     * Copies a photo picked from the gallery into dir as the captured photo ("capture.jpg"),
     * which the post screens read; null when the copy fails.
     */
    public static File copyToDir(File source, File dir) {
        File dest = new File(dir, "capture.jpg");
        InputStream in = null;
        OutputStream out = null;
        try {
            in = new FileInputStream(source);
            out = new FileOutputStream(dest);
            StreamUtils.copyStream(in, out, null);
            return dest;
        } catch (IOException e) {
            return null;
        } finally {
            StreamUtils.closeQuietly(in);
            StreamUtils.closeQuietly(out);
        }
    }

    public static File copyFile(File source, File dir) {
        return copyToDir(source, dir);
    }

    public static File copyToDirectory(File source, File dir) {
        return copyToDir(source, dir);
    }

    /** A new JPEG file named name in the public Pictures folder, for saving to the gallery. */
    public static File createGalleryFile(Context context, String name) {
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        if (dir == null || !(dir.isDirectory() || dir.mkdirs())) {
            dir = getMediaDir(context);
        }
        return new File(dir, name + ".jpg");
    }

    /** Writes Base64 text, as encodeFile gives it, to the file; null when it cannot be written. */
    public static File decodeFile(String data, File file) {
        OutputStream out = null;
        try {
            out = new FileOutputStream(file);
            out.write(Base64.decode(data, Base64.DEFAULT));
            return file;
        } catch (IOException e) {
            return null;
        } finally {
            StreamUtils.closeQuietly(out);
        }
    }

    /** The file's bytes as Base64 text; null when it cannot be read. */
    public static String encodeFile(String path) {
        InputStream in = null;
        try {
            in = new FileInputStream(path);
            java.io.ByteArrayOutputStream bytes = new java.io.ByteArrayOutputStream();
            StreamUtils.copyStream(in, bytes, null);
            return Base64.encodeToString(bytes.toByteArray(), Base64.DEFAULT);
        } catch (IOException e) {
            return null;
        } finally {
            StreamUtils.closeQuietly(in);
        }
    }
}
