package unnamed;

/**
 * Avatar of the post whose comments were opened last, kept for the comment screen.
 */
public class CommentAvatarHolder {
    public static String avatarUrl;
}
