/*
 * Names preference entries. Each constant carries a storage key string and the type of value
 * stored under it, and PrefsHelper uses the key as the SharedPreferences file name.
 */
package unnamed;

public enum PrefKey {
    Test("test", String.class),
    WELCOME("welcome", String.class),
    UserJson("user_json", String.class),
    AccessToken("access_token", String.class),
    CoverImage("coverImage", String.class),

    TwitterData("twitter_data", TwitterTokenStore.class)
    ;

    private String key;
    private Class valueType;

    PrefKey(String key, Class valueType) {
        this.key = key;
        this.valueType = valueType;
    }

    public String getKey() {
        return key;
    }

}
