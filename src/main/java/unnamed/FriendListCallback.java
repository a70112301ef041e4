package unnamed;

import java.util.List;

/**
 * Result of a Facebook sign-in: the access token with the granted and the declined permissions,
 * a message (e.g. when the user cancels), or an error.
 */
public interface FriendListCallback {

    void onResults(String accessToken, List<FacebookFriend> granted, List<FacebookFriend> declined);

    void onMessage(String message);

    void onError(Throwable throwable);
}
