package unnamed;

/**
 * Listener of LoginManager.publishPhoto: told when publishing starts, then either the id of the
 * new Facebook post or the reason it failed.
 */
public interface FacebookCallback {

    void onStart();

    void onSuccess(Object response);

    void onFailure(String reason);
}
