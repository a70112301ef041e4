package unnamed;

import android.support.v7.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Base of the photo picker grid: the gallery folders, the shown folder (selectionMode, 0 = all
 * photos) and the paths of the selected photos.
 */
public abstract class SelectableAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    protected List<PhotoSource> sources = new ArrayList<>();
    protected List<String> selectedPaths = new ArrayList<>();
    protected int selectionMode = 0;

    /** The photos of the shown folder. */
    public List<PhotoItem> getItems() {
        return sources.get(selectionMode).getPhotos();
    }

    public boolean isSelected(PhotoItem photo) {
        return selectedPaths.contains(photo.getPath());
    }

    /** Selects the photo, or unselects it when it is selected. */
    public void toggleItem(PhotoItem photo) {
        if (!selectedPaths.remove(photo.getPath())) selectedPaths.add(photo.getPath());
    }

    public List<String> getSelectedItems() {
        return selectedPaths;
    }

    public int getSelectedCount() {
        return selectedPaths.size();
    }
}
