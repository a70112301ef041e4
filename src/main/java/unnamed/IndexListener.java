package unnamed;

/**
 * Callback reporting a changed position.
 */
public interface IndexListener {
    void onIndexChanged(int position);
}
