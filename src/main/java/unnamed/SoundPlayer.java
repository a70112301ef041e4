/*
 * The constructor keeps the context and starts a thread that reads the notification volume,
 * creates the pool and queues four raw resources. getInstance keeps one player made on the first
 * call, so later calls ignore their context. soundIds maps each raw resource id to the sample id
 * that SoundPool returns.
 */
package unnamed;

import android.content.Context;
import android.media.AudioManager;
import android.media.SoundPool;
import android.util.Log;
import android.util.SparseIntArray;

import org.evriro.android.R;

// Pre-loads sound effects into the android SoundPool.
public class SoundPlayer
{
    private static SoundPlayer instance = null;

    private SoundPool soundPool;
    private SparseIntArray soundIds = new SparseIntArray();
    private float volume;
    private Context context;

    public SoundPlayer(Context c) {
        context = c;
        new Thread(SoundLoadTask.create(this)).start();
    }

    public static SoundPlayer getInstance(Context c) {
        if(instance == null)
        {
            instance = new SoundPlayer(c);
        }
        return instance;
    }

    final void loadSounds() {
        AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        // A fraction of the stream maximum; for example, level 5 of a maximum of 7 gives about
        // 0.71.
        volume = (float)audioManager.getStreamVolume(AudioManager.STREAM_NOTIFICATION) / audioManager.getStreamMaxVolume(AudioManager.STREAM_NOTIFICATION);
        // At most 10 streams play at once, on the notification stream.
        soundPool = new SoundPool(10, AudioManager.STREAM_NOTIFICATION, 0);
        soundPool.setOnLoadCompleteListener(SoundLoadListener.getInstance());

        loadSound(R.raw.key_return);
        loadSound(R.raw.camera_click);
        loadSound(R.raw.camera_focus);
        loadSound(R.raw.beep);
    }

    static void onLoadComplete(SoundPool pool, int sid, int status)
    {
        Logger.log(Log.DEBUG, "SampleID:" + sid + "\nStatus:" + status);
    }

    private void loadSound(int id) {
        soundIds.put(id, soundPool.load(context, id, 1));
    }
}
