package unnamed;

import android.view.View;

/**
 * Tap on a photo of the photo picker grid: the adapter position, and whether the camera tile
 * (position 0) is shown so the listener can offset it.
 */
public interface ItemClickListener {
    void onItemClick(View view, int position, boolean cameraShown);
}
