package unnamed;

import android.provider.Settings;

/**
 * What a sign-in sends: the name (a username, or an e-mail address), the MD5 password hash, and
 * which device and app ask.
 */
public class LoginCredentials {

    private final String username;
    private final String passwordHash;

    public LoginCredentials(String username, String passwordHash) {
        this.username = username;
        this.passwordHash = passwordHash;
    }

    public String getUsername() {
        return username;
    }

    public String getPasswordHash() {
        return passwordHash;
    }

    public String getPassword() {
        return passwordHash;
    }

    /** The e-mail address when the user typed one instead of a username, else empty. */
    public String getEmail() {
        return username != null && username.contains("@") ? username : "";
    }

    public String getClientId() {
        return getEmail();
    }

    public String getDeviceId() {
        return Settings.Secure.getString(AppContext.getAppContext().getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    public String getSource() {
        return "android";
    }
}
