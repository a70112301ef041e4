package unnamed;

/**
 * Process-wide flag of TokenAuthenticator: true while a "Token Expired" answer may still start a
 * token refresh. The authenticator clears it before asking for a new token and sets it again only
 * when that request fails for another reason than a still-valid token.
 */
public class TokenRefreshState {

    private static volatile boolean refreshing = true;

    public static boolean isRefreshing() {
        return refreshing;
    }

    public static void setRefreshing(boolean refreshing) {
        TokenRefreshState.refreshing = refreshing;
    }
}
