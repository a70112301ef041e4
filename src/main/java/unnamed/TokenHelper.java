package unnamed;

/**
 * State of the session's bearer token: valid while one is stored; refresh arms TokenAuthenticator
 * to fetch a new token on the next "Token Expired" answer.
 */
public class TokenHelper {

    public static boolean isTokenValid() {
        return !StringUtils.isNullOrEmpty(AppPrefs.getTokenHeader());
    }

    public static void refresh(boolean allowed) {
        TokenRefreshState.setRefreshing(allowed);
    }
}
