/*
 * Built once through its Builder and read by LoginManager, which uses the package-private fields
 * directly: appId sets up the SDK, permissions become the read permissions asked for at login,
 * enabled gates login, and loginBehavior is handed to Facebook's login manager.
 */
package unnamed;

import com.facebook.login.LoginBehavior;

/**
 * Settings of the app's Facebook sign-in: app id and name, the permissions asked for, whether it
 * is on, and how the login dialog is shown.
 */
public class LoginConfig {

    final String appId;
    final String appName;
    final FacebookFriend[] permissions;
    final boolean enabled;
    final LoginBehavior loginBehavior;

    /**
     * Takes the builder's values at build time, so setters called afterwards do not change this
     * config.
     */
    private LoginConfig(Builder builder) {
        appId = builder.appId;
        appName = builder.appName;
        permissions = builder.permissions;
        enabled = builder.enabled;
        loginBehavior = builder.loginBehavior;
    }

    /** Collects the settings. */
    public static class Builder {
        private String appId;
        private String appName;
        /**
         * Defaults when a setter is not called: no permissions, login off, and native login with
         * fallback.
         */
        private FacebookFriend[] permissions = new FacebookFriend[0];
        private boolean enabled;
        private LoginBehavior loginBehavior = LoginBehavior.NATIVE_WITH_FALLBACK;

        public Builder setAppId(String appId) {
            this.appId = appId;
            return this;
        }

        public Builder setAppName(String appName) {
            this.appName = appName;
            return this;
        }

        public Builder setPermissions(FacebookFriend[] permissions) {
            this.permissions = permissions;
            return this;
        }

        public Builder setEnabled(boolean enabled) {
            this.enabled = enabled;
            return this;
        }

        public Builder setLoginBehavior(LoginBehavior loginBehavior) {
            this.loginBehavior = loginBehavior;
            return this;
        }

        public LoginConfig build() {
            return new LoginConfig(this);
        }
    }
}
