package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * A gallery folder (media-store bucket) of the photo picker and the photos in it, newest first.
 */
public class PhotoSource {
    private final String name;
    private final List<PhotoItem> photos = new ArrayList<>();

    public PhotoSource(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public List<PhotoItem> getPhotos() {
        return photos;
    }

    public void addPhoto(int id, String path) {
        photos.add(new PhotoItem(id, path));
    }
}
