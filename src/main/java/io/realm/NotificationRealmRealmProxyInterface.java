/*
 * Declares realmGet$ and realmSet$ pairs for a notification's nineteen fields. All but read are
 * strings, including timestamp, the like and comment counts, lat, lng and progress, so these
 * values are held as text rather than numbers, and each can hold null.
 */
package io.realm;

public interface NotificationRealmRealmProxyInterface {
    public String realmGet$id();
    public void realmSet$id(String value);
    public String realmGet$status();
    public void realmSet$status(String value);
    public String realmGet$timestamp();
    public void realmSet$timestamp(String value);
    /**
     * read is the only primitive field here, so unlike the string fields it cannot carry null.
     */
    public boolean realmGet$read();
    public void realmSet$read(boolean value);
    public String realmGet$userId();
    public void realmSet$userId(String value);
    public String realmGet$type();
    public void realmSet$type(String value);
    /**
     * The counts are typed as String, so setting one stores text, and no arithmetic or range check
     * applies at this level.
     */
    public String realmGet$like_count();
    public void realmSet$like_count(String value);
    public String realmGet$comment_count();
    public void realmSet$comment_count(String value);
    public String realmGet$avatar();
    public void realmSet$avatar(String value);
    public String realmGet$username();
    public void realmSet$username(String value);
    public String realmGet$userCommentInd();
    public void realmSet$userCommentInd(String value);
    public String realmGet$userComment();
    public void realmSet$userComment(String value);
    public String realmGet$labels();
    public void realmSet$labels(String value);
    public String realmGet$tags();
    public void realmSet$tags(String value);
    public String realmGet$lat();
    public void realmSet$lat(String value);
    public String realmGet$lng();
    public void realmSet$lng(String value);
    public String realmGet$progress();
    public void realmSet$progress(String value);
    public String realmGet$file();
    public void realmSet$file(String value);
    public String realmGet$forum_topic();
    public void realmSet$forum_topic(String value);
}
