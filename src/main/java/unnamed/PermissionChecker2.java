package unnamed;

/**
 * What the signed-in user may do with a report: the owner may change it, an admin or moderator
 * manages (updates the progress of) any report.
 */
public class PermissionChecker2 {

    public static boolean isOwner(Post2 post, FollowResult user) {
        return post != null && user != null && String.valueOf(user.getId()).equals(post.getUserId());
    }

    public static boolean isAllowed(Post2 post, FollowResult user) {
        return isOwner(post, user);
    }

    public static boolean canManage(Post2 post, UserProfile3 user) {
        return post != null && user != null && user.getAuth() != null
                && (user.getAuth().isAdmin() || user.getAuth().isModerator());
    }
}
