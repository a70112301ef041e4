/*
 * Wraps a platform AudioAttributes and defines hashCode, equals and toString only through it, so
 * audioAttributes must be set before hashCode or equals runs. legacyStreamType, which starts at
 * -1, takes no part in equality.
 */
package unnamed;

import android.annotation.TargetApi;
import android.media.AudioAttributes;
import android.os.Build;

@TargetApi(Build.VERSION_CODES.LOLLIPOP)
public class AudioAttributesCompat implements CameraCallback {
    int legacyStreamType = -1;
    AudioAttributes audioAttributes;

    @Override
    public int hashCode(){
        return this.audioAttributes.hashCode();
    }

    @Override
    public boolean equals(Object obj){
        if(!(obj instanceof AudioAttributesCompat)){
            return false;
        } else {
            AudioAttributesCompat aac = (AudioAttributesCompat)obj;
            return this.audioAttributes.equals(aac.audioAttributes);
        }
    }

    @Override
    public String toString(){
        return "AudioAttributesCompat: audioattributes=" + this.audioAttributes;
    }
}
