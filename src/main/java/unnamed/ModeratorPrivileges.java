package unnamed;

/**
 * The "auth" object of a profile as the moderation screens and the push registration read it:
 * the same flags as Auth, so it can be stored on the profile with setAuth.
 */
public class ModeratorPrivileges extends Auth {
}
