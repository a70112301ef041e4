package unnamed;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * The app's file cache of downloaded media (videos), one file per URL under the cache directory.
 * Clearing it (settings, sign-out) deletes every stored file.
 */
public class CacheManager {

    private static CacheManager instance;

    private final File dir;

    private CacheManager(Context context) {
        dir = new File(context.getApplicationContext().getCacheDir(), "media");
    }

    public static synchronized CacheManager getInstance(Context context) {
        if (instance == null) {
            instance = new CacheManager(context);
        }
        return instance;
    }

    public static CacheManager get(Context context) {
        return getInstance(context);
    }

    private File fileFor(String key) {
        return new File(dir, Integer.toHexString(key.hashCode()) + "_" + key.length());
    }

    public synchronized void put(String key, byte[] bytes) {
        dir.mkdirs();
        try (OutputStream out = new FileOutputStream(fileFor(key))) {
            out.write(bytes);
        } catch (IOException e) {
            fileFor(key).delete();
        }
    }

    /** The stored copy of the key's data, or null when it is not cached. */
    public synchronized InputStream get(String key) {
        File file = fileFor(key);
        try {
            return file.isFile() ? new FileInputStream(file) : null;
        } catch (IOException e) {
            return null;
        }
    }

    public synchronized void clear() {
        File[] files = dir.listFiles();
        if (files != null) {
            for (File file : files) {
                file.delete();
            }
        }
    }
}
