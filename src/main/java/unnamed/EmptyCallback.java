/*
 * Implements FriendListCallback with empty bodies, so it can be passed where a callback is
 * required but nothing needs handling.
 */
package unnamed;

import java.util.List;

public class EmptyCallback implements FriendListCallback {
    @Override
    public void onError(Throwable throwable) {

    }

    @Override
    public void onMessage(String s) {

    }

    @Override
    public void onResults(String s, List<FacebookFriend> list, List<FacebookFriend> list1) {

    }
}
