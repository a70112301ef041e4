/*
 * Declares the getter and setter pairs, named realmGet$ and realmSet$ plus a field name, for a
 * forum post's eleven fields. Nine are strings, which can hold null, while isFromMain and
 * isForumComment are primitive booleans, so they always hold true or false.
 */
package io.realm;

public interface ForumPostRealmProxyInterface {
    public String realmGet$votes();
    public void realmSet$votes(String value);
    public String realmGet$categoryId();
    public void realmSet$categoryId(String value);
    public String realmGet$title();
    public void realmSet$title(String value);
    public String realmGet$titleIcon();
    public void realmSet$titleIcon(String value);
    public String realmGet$file();
    public void realmSet$file(String value);
    public boolean realmGet$isFromMain();
    public void realmSet$isFromMain(boolean value);
    public boolean realmGet$isForumComment();
    public void realmSet$isForumComment(boolean value);
    public String realmGet$desc();
    public void realmSet$desc(String value);
    public String realmGet$lat();
    public void realmSet$lat(String value);
    public String realmGet$lng();
    public void realmSet$lng(String value);
    public String realmGet$id();
    public void realmSet$id(String value);
}
