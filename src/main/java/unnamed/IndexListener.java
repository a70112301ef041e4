package unnamed;

/**
 * Callback reporting a new toolbar alpha (0-255) as the map screen's panel slides.
 */
public interface IndexListener {
    void onToolbarAlphaChanged(int alpha);
}
