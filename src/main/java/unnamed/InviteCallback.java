package unnamed;

import java.util.List;

/**
 * Result of a Facebook invite: the invited friends' ids and the same ids as a JSON array, a
 * message (e.g. when the user cancels), or an error.
 */
public interface InviteCallback {

    void onSuccess(List<String> friendIds, String friendsJson);

    void onMessage(String message);

    void onError(Throwable throwable);
}
