/*
 * Declares realmGet$ and realmSet$ pairs for a post's twenty-one fields: fourteen strings that can
 * hold null, and seven primitives (two ints, one long and four booleans) that always hold a value.
 */
package io.realm;

public interface PostRealmProxyInterface {
    public String realmGet$id();
    public void realmSet$id(String value);
    public String realmGet$uid();
    public void realmSet$uid(String value);
    public String realmGet$file();
    public void realmSet$file(String value);
    public String realmGet$thumbnail();
    public void realmSet$thumbnail(String value);
    /**
     * mediaType is a plain int, so it has no null state and any value in int range can be set.
     */
    public int realmGet$mediaType();
    public void realmSet$mediaType(int value);
    public String realmGet$videoMetadata();
    public void realmSet$videoMetadata(String value);
    public String realmGet$title();
    public void realmSet$title(String value);
    public int realmGet$fundation();
    public void realmSet$fundation(int value);
    public boolean realmGet$posting();
    public void realmSet$posting(boolean value);
    public String realmGet$labels();
    public void realmSet$labels(String value);
    public String realmGet$tags();
    public void realmSet$tags(String value);
    public String realmGet$desc();
    public void realmSet$desc(String value);
    public String realmGet$lat();
    public void realmSet$lat(String value);
    public String realmGet$lng();
    public void realmSet$lng(String value);
    public boolean realmGet$isShareToFacebook();
    public void realmSet$isShareToFacebook(boolean value);
    public boolean realmGet$isShareToTwitter();
    public void realmSet$isShareToTwitter(boolean value);
    /**
     * timestamp is a long here, unlike the String timestamp of the notification interface, so it
     * holds a number rather than text.
     */
    public long realmGet$timestamp();
    public void realmSet$timestamp(long value);
    /**
     * hashTags is a single String, not a list of HashTag objects, so all tags are kept in one text
     * value.
     */
    public String realmGet$hashTags();
    public void realmSet$hashTags(String value);
    /**
     * social, posting and the two share flags are primitive booleans, so none of them can be null.
     */
    public boolean realmGet$social();
    public void realmSet$social(boolean value);
    public String realmGet$accuracy();
    public void realmSet$accuracy(String value);
    public String realmGet$poiId();
    public void realmSet$poiId(String value);
}
