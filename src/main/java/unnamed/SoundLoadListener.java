/*
 * Stateless singleton SoundPool load listener that forwards every load-complete callback, with
 * pool, sample id and status, to the static SoundPlayer.onLoadComplete.
 */
package unnamed;

import android.media.SoundPool;

final class SoundLoadListener implements SoundPool.OnLoadCompleteListener {
    
    private static final SoundLoadListener INSTANCE = new SoundLoadListener();
    
    private SoundLoadListener() {
    }
    
    public static SoundPool.OnLoadCompleteListener getInstance(){
        return INSTANCE;
    }

    @Override
    public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
        SoundPlayer.onLoadComplete(soundPool, sampleId, status);
    }
    
}
