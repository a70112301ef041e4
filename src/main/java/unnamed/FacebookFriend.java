package unnamed;

/**
 * A Facebook permission the app asks for at sign-in, with its Graph API name; publish_actions is
 * the one asked for publishing.
 */
public enum FacebookFriend {
    USER_BIRTHDAY("user_birthday"),
    USER_ABOUT_ME("user_about_me"),
    EMAIL("email"),
    PUBLISH_ACTION("publish_actions"),
    READ_CUSTOM_FRIENDLISTS("read_custom_friendlists"),
    USER_FRIENDS("user_friends");

    private final String value;

    FacebookFriend(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }

    /** The permission with this Graph API name, or null. */
    static FacebookFriend fromValue(String value) {
        for (FacebookFriend permission : values()) {
            if (permission.value.equals(value)) {
                return permission;
            }
        }
        return null;
    }
}
