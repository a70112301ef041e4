package unnamed;

/**
 * Stores what a successful sign-in returns: the user, session key and token, the profile and the
 * user's region, so the app starts as that user.
 */
public final class LoginHandler {

    private LoginHandler() {
    }

    public static void handleLogin(UserProfile3 profile) {
        AppPrefs.saveUser(String.valueOf(profile.getId()), profile.getUsername(), profile.getSex(), profile.getAvatar());
        AppPrefs.setSessionKey(profile.getPasskey());
        if (profile.getToken() != null) {
            AppPrefs.setTokenHeader(profile.getToken());
        }
        AppPrefs.saveProfile(profile);
        AppPrefs.setSelectedKel(profile.getAdmLvl4Code());
        AppPrefs.setKelurahanName(profile.getAdmLvl4());
        AppPrefs.setKelurahanJoined(profile.isKelurahanJoined());
        if (profile.getAdmLvl1() != null) {
            AppPrefs.setProvince(profile.getAdmLvl1());
        }
        if (profile.getAdmLvl2() != null) {
            AppPrefs.setCity(profile.getAdmLvl2());
        }
        AppPrefs.setSessionExpired(false);
    }
}
