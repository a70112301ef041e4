/*
 * Stores the Twitter token and secret as two strings under the keys "token" and "secret". load
 * fills this same instance and returns it, or null when either key is missing.
 */
package unnamed;

import android.content.SharedPreferences;

/**
 * The Twitter access token and secret of the signed-in user, kept under PrefKey.TwitterData.
 */
public class TwitterTokenStore implements TokenStore {
    private String token;
    private String secret;

    /**
     * Builds an empty store that load fills in.
     */
    public TwitterTokenStore() {
    }

    public TwitterTokenStore(String token, String secret) {
        this.token = token;
        this.secret = secret;
    }

    public String getToken() {
        return token;
    }

    public String getSecret() {
        return secret;
    }

    @Override
    public void save(SharedPreferences prefs) {
        prefs.edit().putString("token", token).putString("secret", secret).apply();
    }

    @Override
    public TokenStore load(SharedPreferences prefs) {
        token = prefs.getString("token", null);
        secret = prefs.getString("secret", null);
        // A half-stored pair counts as nothing stored, so TwitterManager treats the user as signed
        // out.
        return token == null || secret == null ? null : this;
    }
}
