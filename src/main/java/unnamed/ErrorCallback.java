package unnamed;

/**
 * Told when a piece of work fails, with the cause.
 */
public interface ErrorCallback {
    void onError(Throwable error);
}
