package unnamed;

/**
 * Implemented by the sign-up host: the neighborhood step calls register once the region is
 * complete, and the host sends the registration.
 */
public interface RegisterUserListener {
    void register();
}
