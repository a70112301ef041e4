/*
 * Getter and setter pairs for a hash tag's text and its nullable Boolean selection flag.
 */
package io.realm;

public interface HashTagRealmProxyInterface {
    public String realmGet$hashTag();
    public void realmSet$hashTag(String value);
    public Boolean realmGet$mSelected();
    public void realmSet$mSelected(Boolean value);
}
