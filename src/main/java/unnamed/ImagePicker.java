/*
 * Launches image selection through the system document or content pickers and keeps access to the
 * picked Uri afterwards. pickDocument prefers the document picker and falls back to a chooser over
 * GET_CONTENT. persistUriPermission is meant for the Intent delivered back with the result.
 */
package unnamed;

import android.content.ActivityNotFoundException;
import android.content.ContentResolver;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;

public class ImagePicker {

    public static Uri persistUriPermission(Intent data) {
        Uri result = data.getData();
        // Persistable permissions exist only from KitKat; on older versions the Uri is returned
        // without any grant being taken.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            int flags = data.getFlags();
            // Keeps only the read and write grant bits of the returned intent; e.g. flags carrying
            // read plus unrelated bits yield just the read flag, which is then persisted.
            int takeFlags = (flags & (Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION));

            ContentResolver contentResolver = AppContext.getAppContext().getContentResolver();
            contentResolver.takePersistableUriPermission(result, takeFlags);
        }

        return result;
    }

    public static Intent createGetContentIntent(String type) {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType(type);
        intent.addCategory(Intent.CATEGORY_OPENABLE);

        return intent;
    }

    public static void startPicker(ActivityResultStarter starter, int requestCode) {
        // Wrapping in a chooser lets the user pick among apps each time; if no activity can handle
        // it, the exception is swallowed and nothing is started.
        final Intent intent = Intent.createChooser(createGetContentIntent("image/*"), "Choose a photo");
        try {
            starter.startActivityForResult(intent, requestCode);
        } catch (ActivityNotFoundException ignored) {
        }
    }

    public static void pickDocument(ActivityResultStarter starter, int requestCode) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // Any failure starting the document picker, not only a missing handler, routes to the
            // GET_CONTENT chooser with the same request code.
            try {
                Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT);
                intent.setType("image/*");
                intent.addCategory(Intent.CATEGORY_OPENABLE);
                starter.startActivityForResult(intent, requestCode);
            } catch (Exception e) {
                // fallback
                startPicker(starter, requestCode);
            }
        } else {
            // below KitKat - fallback
            startPicker(starter, requestCode);
        }
    }
}
