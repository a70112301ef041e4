/*
 * Declares realmGet$ and realmSet$ pairs for a message post's five string fields (message,
 * groupId, file, rid and id), each of which can hold null.
 */
package io.realm;

public interface MessagePostRealmProxyInterface {
    public String realmGet$message();
    public void realmSet$message(String value);
    public String realmGet$groupId();
    public void realmSet$groupId(String value);
    public String realmGet$file();
    public void realmSet$file(String value);
    public String realmGet$rid();
    public void realmSet$rid(String value);
    public String realmGet$id();
    public void realmSet$id(String value);
}
