package unnamed;

/**
 * A user's profile as the profile, login and follow screens receive it; the fields are those of
 * UserProfile3, with the avatar and level also under the names these screens read.
 */
public class FollowResult extends UserProfile3 {

    public String getAvatarUrl() {
        return getAvatar();
    }

    public String getImageUrl() {
        return getAvatar();
    }

    public String getUserLevel() {
        return getCurrLevel();
    }
}
