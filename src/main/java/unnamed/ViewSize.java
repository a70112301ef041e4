package unnamed;

/**
 * A width and height in pixels, of a view or of a video's frames.
 */
public class ViewSize {
    final int width;
    final int height;

    public ViewSize(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
