package unnamed;

/**
 * One photo of the device's gallery in the photo picker: its media-store id and file path.
 */
public class PhotoItem {
    private final int id;
    private final String path;

    public PhotoItem(int id, String path) {
        this.id = id;
        this.path = path;
    }

    public int getId() {
        return id;
    }

    public String getPath() {
        return path;
    }
}
